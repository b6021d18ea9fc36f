/*
 * Robolectric tests that drive the "My" screens the way a user would: points, online and in-store
 * orders, appeals, invites and favourites. Each test reaches its screen through open(), which taps
 * the My tab and then an entry on MainActivity and returns the Intent that tap started. Ui.launch
 * starts the screen from that Intent. The backend Store is read and edited directly, both to seed
 * balances and to check what the taps changed. Helpers below drain started intents (next), read
 * list rows (count, row, assertHasRow) and walk the view tree of the latest dialog (pick,
 * clickText, find).
 */
package com.example.yld;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.yld.ui.EntityConsumption.activity.BusinessDeActivity;
import com.example.yld.ui.Main.MainActivity;
import com.example.yld.ui.Main.agent.AgentWebActivity;
import com.example.yld.ui.My.activity.ExchangeJlActivity;
import com.example.yld.ui.My.activity.InvitetoShareActivity;
import com.example.yld.ui.My.activity.MyEntotyOrderDeActivity;
import com.example.yld.ui.My.activity.MyIntegralActivity;
import com.example.yld.ui.My.activity.MyOrderActivity;
import com.example.yld.ui.My.activity.MyOrderDeActivity;
import com.example.yld.ui.My.activity.OrderAppealActivity;
import com.example.yld.ui.My.collect.MyCollectActivity;
import com.example.yld.util.SpManager;
import com.google.android.material.tabs.TabLayout;
import com.liulishuo.filedownloader.services.FileDownloadService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Calendar;

import backend.Store;

/**
 * “我的”里用户的积分、订单和申诉、邀请分享、收藏：从主界面的“我的”进去，像用户一样点。
 */
@RunWith(RobolectricTestRunner.class)
public class MyOrdersJobsTest {
    /**
     * Backend records (accounts, orders, onlineOrders, collects), used to seed data before a
     * screen opens and to check the server side after a tap.
     */
    private Store store;

    @Before
    public void setUp() throws Exception {
        // Ui.fresh() runs first, so store is fetched from Ui.server() again for every test.
        Ui.fresh();
        store = Ui.server().store;
    }

    @Test
    public void pointsShowTheBalanceAndTheEarnAndExchangeRecords() {
        Ui.loginUser();
        Activity a = Ui.launch(MyIntegralActivity.class, open(R.id.my_rl_jf));
        Ui.untilText(a, "累计获得");
        // Compared as strings, so the shown balance must match the stored Integral's string form
        // exactly.
        assertEquals(store.find("accounts", "ID", "1").get("Integral").getAsString(), text(a, R.id.myintegral_tvjfnum));

        Ui.click(a.findViewById(R.id.myintegral_rlhdjl));
        Activity hd = Ui.launch(ExchangeJlActivity.class, next(a, ExchangeJlActivity.class));
        assertHasRow(hd.findViewById(R.id.exchangejl_rcv), "订单号：YD5011|消费板块：实体消费|商家名称：乐多多超市|获取方式：订单奖励|");
        // The exchange-records entry opens the same ExchangeJlActivity class as the earned-records
        // entry, so the two lists are told apart only by the row text asserted.
        Ui.click(a.findViewById(R.id.myintegral_rldhjl));
        Activity dh = Ui.launch(ExchangeJlActivity.class, next(a, ExchangeJlActivity.class));
        assertHasRow(dh.findViewById(R.id.exchangejl_rcv), "积分兑换 已到账|");
    }

    @Test
    public void anExchangeRequestTakesThePointsAndIsListed() throws Exception {
        String phone = Ui.newUser();
        // The balance is written into the store before the points screen opens, so the screen
        // loads 300 (balance 300, earned 300, exchanged 0).
        store.find("accounts", "Phone", phone).addProperty("Integral", 300);
        Activity a = Ui.launch(MyIntegralActivity.class, open(R.id.my_rl_jf));
        Ui.untilText(a, "300|兑换|300|累计获得|0|已兑换|");
        Ui.click(a.findViewById(R.id.myintegral_tvjfdh));
        Ui.until("申请成功的提示", () -> ShadowDialog.getShownDialogs().stream()
                .anyMatch(d -> d.isShowing() && Ui.text(d.getWindow().getDecorView()).contains("积分兑换申请成功|请耐心等待处理|")));
        // One request exchanges the whole balance: 300 moves to exchanged and the balance drops to
        // 0, as the store check below confirms.
        Ui.untilText(a, "0|兑换|300|累计获得|300|已兑换|");
        assertEquals(0, store.find("accounts", "Phone", phone).get("Integral").getAsInt());

        Ui.click(a.findViewById(R.id.myintegral_rldhjl));
        Activity dh = Ui.launch(ExchangeJlActivity.class, next(a, ExchangeJlActivity.class));
        Ui.untilText(dh, "积分兑换 待处理|");
        Ui.untilText(dh, "|-300|");
    }

    @Test
    public void onlineOrdersFilterByTypeAndOpenTheDetail() {
        Ui.loginUser();
        MyOrderActivity a = Ui.launch(MyOrderActivity.class, open(R.id.my_rl_dd));
        RecyclerView rv = a.findViewById(R.id.onlineorder_rcv);
        Ui.until("近 14 天的 4 张网购订单", () -> count(rv) == 4);
        Ui.click(a.findViewById(R.id.onlineorder_tvtype));
        // Selects the third entry of the order-type picker, which narrows the 4 orders to the
        // single PDD5042 order.
        pick(2);
        Ui.until("拼多多的订单", () -> count(rv) == 1);
        assertTrue(Ui.text(rv).contains("PDD5042|"));

        Ui.click(row(rv, 0).findViewById(R.id.onlineoder_item_tvxq));
        Activity de = Ui.launch(MyOrderDeActivity.class, next(a, MyOrderDeActivity.class));
        Ui.untilText(de, "订单号：|PDD5042|");
        Ui.untilText(de, "订单类型：|拼多多|订单状态：|已奖励|预估积分：|4|积分到账时间：|");
    }

    @Test
    public void storeOrdersFilterByDateOpenOnTheFirstTapAndCancel() {
        Ui.loginUser();
        MyOrderActivity a = Ui.launch(MyOrderActivity.class, open(R.id.my_rl_dd));
        ((TabLayout) a.findViewById(R.id.myorder_tablayout)).getTabAt(1).select();
        RecyclerView rv = a.findViewById(R.id.entotyorder_rcv);
        Ui.until("近 14 天的 5 张实体店订单", () -> count(rv) == 5);
        Ui.click(a.findViewById(R.id.entotyorder_tvstarttime));
        Calendar from = Calendar.getInstance();
        // Calendar.add carries into the month and year, so a date 40 days back is valid across
        // month boundaries; moving the start date back grows the list from 5 to 6 orders.
        from.add(Calendar.DAY_OF_MONTH, -40);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(from.get(Calendar.YEAR), from.get(Calendar.MONTH), from.get(Calendar.DAY_OF_MONTH));
        Ui.click(date.getButton(DialogInterface.BUTTON_POSITIVE));
        Ui.until("近 40 天的 6 张", () -> count(rv) == 6);
        EditText name = a.findViewById(R.id.entoryorder_etname);
        name.onEditorAction(EditorInfo.IME_ACTION_SEARCH); // 两次接连搜索：只留后一次的回答
        name.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Waits for at least 6 and then checks exactly 6 after idling: if both search responses
        // were applied, rows would be added twice (12) and the equality fails.
        Ui.until("搜索的回答", () -> count(rv) >= 6);
        Ui.idle();
        assertEquals(6, count(rv));

        Ui.until("最新的一张", () -> Ui.text(row(rv, 0)).contains("YD5013|"));
        // Clears intents started so far, so the lookup after the detail tap only sees what that
        // tap started.
        next(a, null);
        Ui.click(row(rv, 0).findViewById(R.id.onlineoder_item_tvxq));
        Activity de = Ui.launch(MyEntotyOrderDeActivity.class, next(a, MyEntotyOrderDeActivity.class));
        Ui.untilText(de, "等待商家确认|");
        Ui.untilText(de, "橙汁|￥6.50|x|2|小计：|13.00|");
        Ui.click(de.findViewById(R.id.entotyorderde_tvqxorder));
        Ui.untilText(de, "订单取消|");
        // The cancel is checked on the server record as well as on screen.
        assertEquals("3", store.find("orders", "OrderNo", "YD5013").get("State").getAsString());
    }

    @Test
    public void anOnlineOrderIsClaimedByItsNumber() throws Exception {
        // A new user starts with no orders, so the list shows the empty text before the claim.
        String phone = Ui.newUser();
        MyOrderActivity a = Ui.launch(MyOrderActivity.class, open(R.id.my_rl_dd));
        Ui.untilText(a, "暂无订单");
        ((EditText) a.findViewById(R.id.onlineorder_etnum)).setText("TB5105");
        Ui.click(a.findViewById(R.id.onlineorder_tvtj));
        Ui.until("提交成功", () -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        Ui.untilText(a, "TB5105|");
        // The claimed order's UserId must be the new account's ID, tying the order to the user who
        // submitted its number.
        assertEquals(store.find("accounts", "Phone", phone).get("ID").getAsString(),
                store.find("onlineOrders", "OrderNumber", "TB5105").get("UserId").getAsString());
    }

    @Test
    public void anAppealIsSentListedAndFoundByItsNumber() {
        Ui.loginUser();
        MyOrderActivity o = Ui.launch(MyOrderActivity.class, open(R.id.my_rl_dd));
        Ui.click(o.findViewById(R.id.title_tvorder));
        OrderAppealActivity a = Ui.launch(OrderAppealActivity.class, next(o, OrderAppealActivity.class));
        RecyclerView rv = a.findViewById(R.id.orderappeal_rcv);
        Ui.until("申诉列表", () -> count(rv) >= 3);
        int before = count(rv);
        // A number from System.nanoTime() differs on every run, so the later search can expect
        // exactly one match.
        String no = "TB" + System.nanoTime();

        Ui.click(a.findViewById(R.id.orderappeal_tvnews));
        // form keeps the appeal dialog even after the type picker opens its own dialog on top, so
        // the submit button below is still found on the right window.
        View form = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((EditText) form.findViewById(R.id.newsappeal_etnum)).setText(no);
        ((EditText) form.findViewById(R.id.newsappeal_etsm)).setText("确认收货后没有奖励积分");
        Ui.click(form.findViewById(R.id.newsappeal_tvtype));
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "淘宝");
        Ui.click(form.findViewById(R.id.newsappeal_tvyes));
        Ui.until("申诉已提交", () -> "申诉已提交".equals(ShadowToast.getTextOfLatestToast()));
        // The new appeal must appear as row 0 and raise the count by exactly one.
        Ui.until("新的申诉在最前", () -> count(rv) == before + 1 && Ui.text(row(rv, 0)).contains(no + "|"));
        assertTrue(Ui.text(row(rv, 0)).contains("订单类型：|淘宝订单|状态：|待处理|申诉说明：|确认收货后没有奖励积分|"));

        EditText search = a.findViewById(R.id.onlineorder_etdh);
        search.setText(no);
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Ui.until("按订单号找到它", () -> count(rv) == 1);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // 保存海报时 MediaStore 要真的解码图片
    public void inviteListsTheInvitedSavesAPosterAndShares() throws Exception {
        Ui.loginUser();
        // Bound before the invite screen opens, so a bind to the download service finds the
        // in-process instance.
        bindDownloadService();
        Activity a = Ui.launch(InvitetoShareActivity.class, open(R.id.my_rl_shear));
        Ui.untilText(a, "小明|13800005001|");
        Ui.untilText(a, "小红|13800005002|");
        Ui.untilText(a, "阿强|13800005003|");
        Ui.click(a.findViewById(R.id.llMenu));
        // Picker index 1 is the one-month range, which leaves only the first invitee listed.
        pick(1);
        Ui.until("一月内只有小明", () -> Ui.text(a).contains("一月内|小明|") && !Ui.text(a).contains("小红"));

        Ui.click(a.findViewById(R.id.invitetoshare_tvxz));
        View posters = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(Ui.text(posters), Ui.text(posters).contains("红色海报|蓝色海报|绿色海报|"));
        // Tapping the first poster starts its download.
        Ui.click(row(posters.findViewById(R.id.hb_rcv), 0));
        // 下载的进度和结果经主线程的延时消息送回，要让主线程的时钟走起来
        Ui.until("下载完成", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return "下载完成".equals(ShadowToast.getTextOfLatestToast());
        });

        Ui.click(a.findViewById(R.id.share_tvshareapp));
        Ui.click(ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewById(R.id.share_tvwx));
        // The started intent wraps the share intent under EXTRA_INTENT; its text must end with the
        // inviter's phone and the jumpType parameter.
        Intent share = next(a, null).getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT),
                share.getStringExtra(Intent.EXTRA_TEXT).endsWith("inviter=13800000001&jumpType=5"));
    }

    @Test
    public void collectionsListOpenAndUncollectBySwipe() {
        Ui.loginUser();
        MyCollectActivity a = Ui.launch(MyCollectActivity.class, open(R.id.my_rl_collect));
        Ui.untilText(a, "羊毛大衣|399.00|返利8%|");
        Ui.untilText(a, "红心猕猴桃|35.80|返利20%|");
        // Fragment 0 is the goods tab; the index assumes the fragment manager keeps fragments in
        // tab order, as fragment 2 below does for shops.
        RecyclerView goods = (RecyclerView) a.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.rv);
        Ui.click(row(goods, 0).findViewById(R.id.clItem));
        assertTrue(next(a, AgentWebActivity.class).getStringExtra("url").endsWith("productDetail?goodsType=2&goodsId=3203"));
        ((TabLayout) a.findViewById(R.id.tl)).getTabAt(2).select();
        Ui.untilText(a, "老街面馆|奖励比例：8%|");
        Ui.untilText(a, "潮衣坊|奖励比例：6%|");
        RecyclerView rv = (RecyclerView) a.getSupportFragmentManager().getFragments().get(2).getView().findViewById(R.id.rv);

        Ui.click(row(rv, 0).findViewById(R.id.clItem));
        Intent shop = next(a, BusinessDeActivity.class);
        assertEquals("103", shop.getStringExtra("id"));
        assertEquals("ms", shop.getStringExtra("type"));
        // The menu icon shows the row's delete button.
        Ui.click(row(rv, 0).findViewById(R.id.ivMenu));
        String token = SpManager.getToken();
        // The token is restored before the second delete, so that delete runs logged in and
        // removes the row and the collect record 5075.
        SpManager.setToken(""); // 服务器不认这次取消：行留着
        Ui.click(row(rv, 0).findViewById(R.id.tvDelete));
        Ui.until("请先登录", () -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2, count(rv));
        SpManager.setToken(token);
        Ui.click(row(rv, 0).findViewById(R.id.tvDelete));
        Ui.until("已取消收藏", () -> "已取消收藏".equals(ShadowToast.getTextOfLatestToast()) && count(rv) == 1);
        assertNull(store.find("collects", "ID", "5075"));
    }

    /** 从主界面的“我的”点一个入口，返回它要打开的界面 */
    private static Intent open(int entry) {
        MainActivity main = Ui.launch(MainActivity.class);
        Ui.click(main.findViewById(R.id.my_layout));
        // Drains whatever the tab tap started, so the final next() returns only what the entry tap
        // started.
        next(main, null);
        Ui.click(main.findViewById(entry));
        return next(main, null);
    }

    /** 最近要打开的界面（cls 为 null 时取最后一个并清空） */
    private static Intent next(Activity a, Class<?> cls) {
        // Queue [A, B] with cls A returns A and leaves B queued; with cls null it returns B and
        // leaves the queue empty, or returns null if nothing was started.
        Intent last = null;
        for (Intent i = shadowOf(a).getNextStartedActivity(); i != null; i = shadowOf(a).getNextStartedActivity()) {
            last = i;
            // Intents without a component never match cls, though a null cls can still return one.
            if (cls != null && i.getComponent() != null && cls.getName().equals(i.getComponent().getClassName())) return i;
        }
        // Fails with the class name when the queue ran out without a match.
        assertTrue("没有打开 " + cls, cls == null);
        return last;
    }

    /** FileDownloader 的下载服务（Robolectric 里没有另一个进程，就在本进程里起来并绑上） */
    private static void bindDownloadService() {
        // setupService creates the service in this process; its onBind binder is then registered
        // for that component, so the app's bindService calls receive it.
        FileDownloadService service = Robolectric.setupService(FileDownloadService.SeparateProcessService.class);
        ComponentName name = new ComponentName(RuntimeEnvironment.getApplication(), FileDownloadService.SeparateProcessService.class);
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(name,
                service.onBind(new Intent().setComponent(name)));
    }

    private static String text(Activity a, int id) {
        // Throws ClassCastException if the id is not a TextView.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static int count(RecyclerView rv) {
        // A hidden list counts as 0 whatever its adapter holds, so the empty state reads as no
        // rows; a visible list is assumed to have an adapter.
        return rv.getVisibility() == View.VISIBLE ? rv.getAdapter().getItemCount() : 0;
    }

    /** 列表里（滚动着找）有一行显示这段字 */
    private static void assertHasRow(RecyclerView rv, String text) {
        Ui.until("列表", () -> count(rv) > 0);
        for (int i = 0; i < count(rv); i++) {
            // Scrolling first lays out the holder at i, since row() only finds holders that are
            // laid out.
            rv.scrollToPosition(i);
            if (Ui.text(row(rv, i)).contains(text)) return;
        }
        // Reached only when no row contains the text.
        throw new AssertionError("没有一行是 " + text);
    }

    private static View row(RecyclerView rv, int position) {
        // Idling first applies pending layout; an unlaid position yields a null holder and a
        // NullPointerException.
        Ui.idle();
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** 在最近弹出的选择器里选第 index 项并确认 */
    private static void pick(int index) {
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The first NumberPicker found, depth first, in the latest dialog is set; the confirm tap
        // is what applies it.
        find(root, NumberPicker.class).setValue(index);
        clickText(root, "确认");
    }

    private static void clickText(View root, String text) {
        View v = find(root, View.class, text);
        // On failure the message includes the dialog's text, showing what labels were there.
        assertNotNull("没有 " + text + "：" + Ui.text(root), v);
        Ui.click(v);
    }

    private static <T> T find(View v, Class<T> cls) {
        return find(v, cls, null);
    }

    /** 第一个 cls 类的视图（text 不为 null 时要是显示这段字的 TextView） */
    private static <T> T find(View v, Class<T> cls, String text) {
        // Pre-order depth-first: the view itself is tested before its children. With text set only
        // a TextView whose text equals it exactly matches, whatever cls is.
        if (cls.isInstance(v) && (text == null || v instanceof TextView && text.contentEquals(((TextView) v).getText()))) return cls.cast(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T f = find(((ViewGroup) v).getChildAt(i), cls, text);
                if (f != null) return f;
            }
        }
        // No match anywhere in this subtree.
        return null;
    }
}

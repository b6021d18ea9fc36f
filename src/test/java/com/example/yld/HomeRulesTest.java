/*
 * Checks the rules and branches behind the home-screen tasks: city choice, pull to refresh, tab
 * rebuilds, version comparison, where grid and deal items lead, search platforms, empty results
 * and paging, authorisation, web pages, QR kinds, category events, nearby shops and one-article
 * classes. It reuses HomeJobsTest's helpers through static imports and resets through Ui.fresh
 * before each test. Tests that change shared server records or system properties put them back in
 * finally blocks so a failed test leaves nothing behind.
 */
package com.example.yld;

import static com.example.yld.HomeJobsTest.clickRow;
import static com.example.yld.HomeJobsTest.home;
import static com.example.yld.HomeJobsTest.nested;
import static com.example.yld.HomeJobsTest.pickQr;
import static com.example.yld.HomeJobsTest.server;
import static com.example.yld.HomeJobsTest.started;
import static com.example.yld.HomeJobsTest.tap;
import static com.example.yld.HomeJobsTest.textView;
import static com.example.yld.HomeJobsTest.typeIntent;
import static com.example.yld.HomeJobsTest.webView;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.yld.bean.EventBean;
import com.example.yld.bean.ShoppingSjBean;
import com.example.yld.ui.BusinessSchool.activity.SchoolDeActivity;
import com.example.yld.ui.Main.LoginActivity;
import com.example.yld.ui.Main.MainActivity;
import com.example.yld.ui.Main.TestScanActivity;
import com.example.yld.ui.Main.TypeActivity;
import com.example.yld.ui.Main.WebViewActivity;
import com.example.yld.ui.Main.agent.AgentWebActivity;
import com.example.yld.ui.My.activity.ScanCodePointsActivity;
import com.example.yld.ui.My.activity.UpdateActivity;
import com.example.yld.ui.home.activity.SearchActivity;
import com.example.yld.ui.nearby.NearbyActivity;
import com.example.yld.ui.nearby.NearbyShopAdapter;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import androidx.viewpager.widget.ViewPager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 首页等任务所依的规则和分支：城市切换、刷新、版本比较、宫格的去处、搜索的平台/空结果/分页、授权、
 * 网页、扫码的各种二维码、选分类的事件、附近的购物店、只有一篇文章的分类。
 */
@RunWith(RobolectricTestRunner.class)
public class HomeRulesTest {
    @Before
    public void setUp() throws Exception {
        Ui.fresh();
    }

    @Test
    public void cityPickerShowsTheMerchantsOfTheChosenCityOrThatThereAreNone() {
        Activity main = home();
        // City index 2 has no merchants, so the empty notice shows and the list is hidden. Index 1
        // then brings back a list with one shopping store.
        pickCity(main, R.id.home_tvgjdz, 2);
        Ui.until("广州没有商家", () -> main.findViewById(R.id.home_gjtvno).getVisibility() == View.VISIBLE);
        assertEquals("广州市", ((TextView) main.findViewById(R.id.home_tvgjdz)).getText().toString());
        assertEquals(View.GONE, main.findViewById(R.id.home_gjrcv).getVisibility());
        pickCity(main, R.id.home_tvgjdz, 1);
        RecyclerView gj = main.findViewById(R.id.home_gjrcv);
        Ui.until("上海的购物店", () -> gj.getVisibility() == View.VISIBLE && "数码港|返利5%|".equals(Ui.text(gj)));
        clickRow(gj, 0);
        Intent store = started(main);
        // The Shanghai store opens as a shopping store with type "gw", id "106" and no scan flag.
        assertEquals("gw 106 no", store.getStringExtra("type") + " " + store.getStringExtra("id") + " " + store.getStringExtra("issm"));
    }

    @Test
    public void pullToRefreshReloadsTheFeedWithoutDoublingIt() {
        Activity main = home();
        // The four home lists are counted before and after the refresh. An equal count proves the
        // reload replaced the rows rather than appending to them.
        int[] lists = {R.id.home_gjrcv, R.id.home_sjgc_rcv, R.id.home_yhrcv, R.id.home_rcvtype};
        int[] before = new int[lists.length];
        for (int i = 0; i < lists.length; i++) before[i] = HomeJobsTest.count(main, lists[i]);
        pull(main.findViewById(R.id.home_srl), 600);
        // The refresh starts several requests, so the looper is idled repeatedly before anything
        // is compared.
        for (int i = 0; i < 20; i++) Ui.idle();
        assertEquals("欢迎来到优乐兑，消费即可获得积分 积分可在积分商城兑换好礼 ", ((TextView) main.findViewById(R.id.home_tvshape)).getText().toString());
        for (int i = 0; i < lists.length; i++) assertEquals(before[i], HomeJobsTest.count(main, lists[i]));
        // The tabs are rebuilt too; after the reload there are still three, not six.
        assertEquals(3, ((TabLayout) main.findViewById(R.id.home_tablayout)).getTabCount());
    }

    @Test
    public void aProductTabShowsItsGoodsOnceAgainWhenItsPageIsRebuilt() {
        Activity main = home();
        ViewPager vp = main.findViewById(R.id.home_vp);
        Ui.until("精选的商品", () -> HomeJobsTest.page(main, 0).getAdapter().getItemCount() == 3);
        // Jumping to page 2 and back can rebuild page 0's view, and with it a new goods list.
        vp.setCurrentItem(2, false);
        Ui.idle();
        vp.setCurrentItem(0, false);
        Ui.until("精选的商品又到了", () -> HomeJobsTest.page(main, 0).getAdapter() != null
                && HomeJobsTest.page(main, 0).getAdapter().getItemCount() > 0);
        // One more idle lets any second response arrive, so a doubled list would show six rows,
        // not three.
        Ui.idle();
        assertEquals(3, HomeJobsTest.page(main, 0).getAdapter().getItemCount());
    }

    @Test
    public void onlyANewerServerVersionOpensTheUpdateScreen() {
        Activity main = home();
        // With the server's default version records, no update screen is launched after home() has
        // drained the start-up launches.
        assertNull(started(main));
        JsonObject v = new JsonObject();
        v.addProperty("SystemType", "1");
        v.addProperty("VersionNumber", "1.0.1");
        v.addProperty("DownLoadUrl", "download/yld-1.0.1.apk");
        v.addProperty("CreateTime", "2026-12-01 10:00:00");
        v.addProperty("Description", "修复问题");
        // A record for system type "1" with version 1.0.1 must count as newer than the app, so the
        // next launch opens the update screen.
        Ui.server().store.add("appVersions", v);
        try {
            Activity again = Ui.launch(MainActivity.class);
            Ui.until("更新", () -> shadowOf(again).peekNextStartedActivity() != null
                    && UpdateActivity.class.getName().equals(shadowOf(again).peekNextStartedActivity().getComponent().getClassName()));
            // The download path is made absolute with the server's base URL.
            assertEquals(server() + "download/yld-1.0.1.apk", started(again).getStringExtra("updateUrl"));
        } finally {
            // The version record is removed even on failure, so later launches in the same test
            // run see no update.
            Ui.server().store.remove("appVersions", v);
        }
    }

    @Test
    public void navGridAndDealsGoWhereTheirNamesSay() {
        Activity main = home();
        View grid = main.findViewById(R.id.home_gv);
        tap(textView(grid, "新手指南"));
        Intent school = started(main);
        assertEquals(SchoolDeActivity.class.getName(), school.getComponent().getClassName());
        // The guide cell opens the school list for class 1601, with the label as its name.
        assertEquals("1601 新手指南", school.getStringExtra("id") + " " + school.getStringExtra("name"));
        tap(textView(grid, "积分兑换"));
        // The points cell needs a login, so a logged-out user is sent to the login screen.
        assertEquals(LoginActivity.class.getName(), started(main).getComponent().getClassName());
        tap(textView(grid, "关于我们"));
        Intent about = started(main);
        // The about cell opens its address in an outside viewer with ACTION_VIEW rather than the
        // in-app web screen.
        assertEquals(Intent.ACTION_VIEW + " " + server() + "youleduiAPP/#/about", about.getAction() + " " + about.getDataString());
        clickRow(nested(main.findViewById(R.id.home_yhrcv), 0), 1);
        // Row 1 of the first deals section also opens through a VIEW Intent carrying the sign-in
        // address.
        assertEquals(server() + "youleduiAPP/#/sign", started(main).getDataString());
        Ui.click(main.findViewById(R.id.online_title_tvsearch));
        assertEquals(LoginActivity.class.getName(), started(main).getComponent().getClassName());
    }

    @Test
    public void aUserWhoHasNotAuthorisedTaobaoIsToldSoInsteadOfSearching() {
        Ui.loginUser();
        JsonObject user = Ui.server().store.find("accounts", "ID", "1");
        // The user's authorisation flag is turned off on the server and restored in finally, since
        // the account record is shared.
        user.addProperty("IsTBAuthorization", "0");
        try {
            Activity main = home();
            Ui.click(main.findViewById(R.id.online_title_tvsearch));
            Ui.until("提示授权", () -> "请先在“我的”页面授权淘宝".equals(ShadowToast.getTextOfLatestToast()));
            // A toast replaces the search screen, so nothing may be launched.
            assertNull(started(main));
        } finally {
            user.addProperty("IsTBAuthorization", "1");
        }
    }

    @Test
    public void pddSearchFindsOnlyPddGoodsAndOpensThemAsPdd() {
        // The "pdd" type makes the search screen query one platform only; the keyword matches
        // exactly one item there.
        SearchActivity search = Ui.launch(SearchActivity.class, new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class).putExtra("type", "pdd"));
        RecyclerView rcv = search(search, "蓝牙耳机");
        Ui.until("拼多多的耳机", () -> "运动蓝牙耳机|拼拼数码|￥69.00|返利18%|".equals(Ui.text(rcv)));
        clickRow(rcv, 0);
        // Results from this platform open with goodsType 1; the home search's item 1504 opened
        // with goodsType 2.
        assertEquals(server() + "shopAPP/#/productDetail?goodsType=1&goodsId=1507", started(search).getStringExtra("url"));
    }

    @Test
    public void searchShowsNoDataForNothingFoundAndLoadsMorePageByPage() {
        SearchActivity search = Ui.launch(SearchActivity.class, new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class).putExtra("type", "home"));
        search(search, "没有这种商品");
        Ui.until("没有数据", () -> search.findViewById(R.id.search_linodata).getVisibility() == View.VISIBLE);
        // With no results, the no-data view shows and the sort bar is hidden.
        assertEquals(View.GONE, search.findViewById(R.id.shop_sx_li).getVisibility());

        List<JsonObject> added = new ArrayList<>();
        // 25 goods with IDs 1900 to 1924 are added on platform "2", all titled with the same
        // keyword so one search finds them all.
        for (int i = 0; i < 25; i++) {
            JsonObject g = new JsonObject();
            g.addProperty("ID", String.valueOf(1900 + i));
            g.addProperty("Platform", "2");
            g.addProperty("Title", "分页商品" + i);
            g.addProperty("Price", "1.00");
            added.add(Ui.server().store.add("platformGoods", g));
        }
        try {
            RecyclerView rcv = search(search, "分页商品");
            // The first page holds 20 rows. Scrolling far past the end loads the next page: 20
            // plus the remaining 5 makes 25.
            Ui.until("第一页", () -> rcv.getAdapter().getItemCount() == 20);
            assertEquals(View.GONE, search.findViewById(R.id.search_linodata).getVisibility());
            rcv.scrollBy(0, 100000);
            Ui.until("第二页", () -> rcv.getAdapter().getItemCount() == 25);
        } finally {
            // The added goods are removed even if an assertion fails.
            added.forEach(g -> Ui.server().store.remove("platformGoods", g));
        }
    }

    @Test
    public void otherPagesHaveNoShareOrCollectAndAnUnauthorisedUserIsSentToTheTaobaoAuthorisation() {
        Ui.loginUser();
        Ui.server().store.find("accounts", "ID", "1").addProperty("IsTBAuthorization", "0");
        try {
            String url = server() + "youleduiAPP/#/notice";
            AgentWebActivity page = Ui.launch(AgentWebActivity.class, new Intent(RuntimeEnvironment.getApplication(), AgentWebActivity.class)
                    .putExtra("url", url).putExtra("name", "平台公告"));
            assertEquals(url, shadowOf(webView(page)).getLastLoadedUrl());
            // Share and collect are shown only on product pages; the notice page hides both.
            assertEquals(View.GONE, page.findViewById(R.id.title_ivshare).getVisibility());
            assertEquals(View.GONE, page.findViewById(R.id.title_ivcollect).getVisibility());
            AgentWebActivity.AndroidInterface js = (AgentWebActivity.AndroidInterface) shadowOf(webView(page)).getJavascriptInterface("android");
            js.intentFromJS("{\"type\":\"2\",\"url\":\"https://item.taobao.com/item.htm?id=1501\"}");
            Ui.until("淘宝授权页", () -> shadowOf(page).peekNextStartedActivity() != null);
            // For an unauthorised user, a type "2" link opens the server's authorisation address
            // instead of the product.
            assertTrue(started(page).getDataString().startsWith(server() + "api/Taobao/TBupdateState?"));
            js.finishFromJS();
            // finishFromJS, unlike finishWebJS, leads to the login screen.
            assertEquals(LoginActivity.class.getName(), started(page).getComponent().getClassName());
        } finally {
            Ui.server().store.find("accounts", "ID", "1").addProperty("IsTBAuthorization", "1");
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void scannedCodesAreRoutedByKindAndWhoScansThem() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Ui.loginUser();
        // Text that is not a JSON code opens as a web address in an outside viewer.
        TestScanActivity scan = scanned("https://www.example.com/shop");
        Intent web = started(scan);
        assertEquals(Intent.ACTION_VIEW + " https://www.example.com/shop", web.getAction() + " " + web.getDataString());
        scan = scanned("{\"QRtype\":\"2\",\"phone\":\"13800000001\"}");
        // A points code scanned by an ordinary user only shows a toast.
        assertEquals("您不是优乐兑商家无法识别", ShadowToast.getTextOfLatestToast());

        Ui.loginMerchant();
        // A merchant login routes the same code to the points screen with the phone number as
        // "num".
        scan = scanned("{\"QRtype\":\"2\",\"phone\":\"13800000001\"}");
        Intent points = started(scan);
        assertEquals(ScanCodePointsActivity.class.getName() + " 13800000001", points.getComponent().getClassName() + " " + points.getStringExtra("num"));

        TestScanActivity blank = Ui.launch(TestScanActivity.class);
        Ui.click(blank.findViewById(R.id.title_album));
        File file = File.createTempFile("blank", ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // An all-transparent bitmap holds no code, so decoding fails.
            Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(blank).receiveResult(shadowOf(blank).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        Ui.until("解析失败", () -> "二维码解析失败".equals(ShadowToast.getTextOfLatestToast()));
        // After a failed decode the scan screen stays open so the user can try again.
        assertFalse(blank.isFinishing());
    }

    @Test
    public void pickingAShoppingCategoryPostsItInsteadOfReturningIt() {
        Events listener = new Events();
        // The listener is registered before the picker opens and unregistered right after the
        // click, so it catches only this pick.
        EventBus.getDefault().register(listener);
        TypeActivity picker = Ui.launch(TypeActivity.class, typeIntent("shopping", "全部", "超市", "服饰"));
        clickRow(picker.findViewById(R.id.type_rcv), 2);
        EventBus.getDefault().unregister(listener);
        assertEquals(1, listener.events.size());
        assertEquals("shopping 服饰", listener.events.get(0).getMsg() + " " + listener.events.get(0).getTitle());
        // The choice goes out only as an event: the result stays RESULT_CANCELED while the picker
        // still closes.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(picker).getResultCode());
        assertTrue(picker.isFinishing());
    }

    @Test
    public void nearbyShopsComeFromTheLocatedCity() {
        // These system properties set the located city and coordinates for the nearby screen; they
        // are cleared in finally.
        System.setProperty("yld.city", "上海市");
        System.setProperty("yld.lat", "31.2304");
        System.setProperty("yld.lng", "121.4737");
        try {
            NearbyActivity nearby = Ui.launch(NearbyActivity.class);
            RecyclerView rv = nearby.findViewById(R.id.rv);
            // Without "isfood" the screen lists shopping stores, and every one must be in the
            // located city.
            Ui.until("上海的购物店", () -> rv.getVisibility() == View.VISIBLE && Ui.text(rv).startsWith("数码港|"));
            for (ShoppingSjBean.ListBean b : ((NearbyShopAdapter) rv.getAdapter()).getData()) assertEquals("上海市", b.getCityName());
            clickRow(rv, 0);
            Intent store = started(nearby);
            assertEquals("gw 106", store.getStringExtra("type") + " " + store.getStringExtra("id"));
        } finally {
            System.clearProperty("yld.city");
            System.clearProperty("yld.lat");
            System.clearProperty("yld.lng");
        }
    }

    @Test
    public void aSchoolClassWithOneArticleOpensItDirectly() {
        Activity main = Ui.launch(MainActivity.class);
        started(main);
        Ui.click(main.findViewById(R.id.business_layout));
        RecyclerView classes = main.findViewById(R.id.school_rcv);
        Ui.until("商学院分类", () -> classes.getAdapter().getItemCount() == 4);
        // Class 2 has a single article, so the tap opens the article screen directly instead of a
        // list.
        clickRow(classes, 2);
        Ui.until("文章", () -> shadowOf(main).peekNextStartedActivity() != null);
        Intent open = started(main);
        assertEquals(WebViewActivity.class.getName() + " 积分规则", open.getComponent().getClassName() + " " + open.getStringExtra("name"));
        // The article body travels in the "url" extra rather than as an address.
        assertTrue(open.getStringExtra("url").contains("按商家返利比例获得积分"));
        // The business tab has its own customer-service icon, which opens the same dialog as the
        // home one.
        Ui.click(main.findViewById(R.id.business_ivkf));
        assertEquals("优乐兑客服", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
    }

    // ---- 本组测试用的小工具 ----

    /** 收下 EventBus 发出的 EventBean */
    public static class Events {
        /**
         * Events are kept in arrival order; the test reads the list after unregistering.
         */
        final List<EventBean> events = new ArrayList<>();

        @Subscribe
        public void on(EventBean e) {
            events.add(e);
        }
    }

    /** 点城市，在选择框里选第 index 个城市并确定 */
    private static void pickCity(Activity main, int label, int index) {
        Ui.click(main.findViewById(label));
        // The city dialog's view is a NumberPicker, and its value is the index of the city.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((NumberPicker) shadowOf(dialog).getView()).setValue(index);
        // Nothing changes until the positive button confirms the choice.
        Ui.click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /** 在下拉刷新的区域里手指往下拉 dy 后松开 */
    private static void pull(View srl, int dy) {
        long t = SystemClock.uptimeMillis();
        // Down at y 50, a short move to y 70, then a move to y 50 + dy and release there, each 10
        // ms apart. With dy 600 the finger ends at y 650.
        srl.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 50, 0));
        srl.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 50, 70, 0));
        srl.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 50, 50 + dy, 0));
        srl.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 50, 50 + dy, 0));
        Ui.idle();
    }

    private static RecyclerView search(SearchActivity search, String keyword) {
        ((EditText) search.findViewById(R.id.search_et)).setText(keyword);
        // The search runs on the button's click; callers wait for the results themselves.
        Ui.click(search.findViewById(R.id.tvSearch));
        return search.findViewById(R.id.search_rcv);
    }

    /** 打开扫码界面，从相册选这段字的二维码，等界面关闭 */
    private static TestScanActivity scanned(String text) throws Exception {
        TestScanActivity scan = Ui.launch(TestScanActivity.class);
        pickQr(scan, text);
        // The scan screen closes once it has routed a code, so waiting for isFinishing means the
        // routing is done and its launch or toast can be read.
        Ui.until("扫码后关闭", scan::isFinishing);
        return scan;
    }
}

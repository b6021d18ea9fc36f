/*
 * Drives the home screen and the screens it opens through the running UI, as a user would, and
 * checks what each screen shows and which screen or address it launches next. Each test first
 * resets through Ui.fresh. It then opens an entry screen, waits with Ui.until for data from the
 * test server, taps rows and views, and reads the launched Intent through the started helper. The
 * static helpers at the bottom are shared with HomeRulesTest through static imports, so changing
 * what they wait for or drain changes both classes.
 */
package com.example.yld;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.TextureMapView;
import com.example.yld.bean.FoodSjBean;
import com.example.yld.bean.TypeBean;
import com.example.yld.ui.BusinessSchool.activity.SchoolDeActivity;
import com.example.yld.ui.EntityConsumption.activity.BusinessDeActivity;
import com.example.yld.ui.Main.MainActivity;
import com.example.yld.ui.Main.TestScanActivity;
import com.example.yld.ui.Main.TypeActivity;
import com.example.yld.ui.Main.WebViewActivity;
import com.example.yld.ui.Main.agent.AgentWebActivity;
import com.example.yld.ui.home.activity.SearchActivity;
import com.example.yld.ui.nearby.NearbyActivity;
import com.example.yld.ui.nearby.NearbyFoodAdapter;
import com.example.yld.util.JsonUtil;
import com.example.yld.util.SpManager;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.youth.banner.Banner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 首页、商品搜索、网页、扫码、选分类、附近商家和商学院：每个任务从它的入口界面像用户一样走一遍。
 */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {
    @Before
    public void setUp() throws Exception {
        // Every test starts from this reset, so no test depends on the login or the screens left
        // by an earlier one.
        Ui.fresh();
    }

    @Test
    public void homeFeedShowsEveryPartAndOpensWhatIsTapped() {
        Activity main = home();
        // The home banner is expected to hold three real items; getRealCount leaves out any
        // looping copies the banner adds.
        assertEquals(3, ((Banner<?, ?>) main.findViewById(R.id.banner)).getRealCount());
        String screen = Ui.text(main);
        for (String s : new String[]{"欢迎来到优乐兑，消费即可获得积分 积分可在积分商城兑换好礼", "常见问答", "女装", "乐多多超市", "潮衣坊",
                "蜀香火锅", "返利12%", "淘宝特惠", "新人专享", "纯棉短袖T恤男", "拼多多百亿补贴"}) {
            // Ui.text ends each visible text with "|", so each label must appear as a whole item.
            // A space before the bar is also accepted, because the notice text ends in a space, as
            // the refresh test in HomeRulesTest shows.
            assertTrue(s + " 不在：" + screen, screen.contains(s + "|") || screen.contains(s + " |"));
        }
        TabLayout tabs = main.findViewById(R.id.home_tablayout);
        assertEquals("精选 居家 数码", tabs.getTabAt(0).getText() + " " + tabs.getTabAt(1).getText() + " " + tabs.getTabAt(2).getText());
        // Page 0 is the first tab, and its goods arrive after the tab labels, so the test waits
        // for exactly three rows before reading them.
        RecyclerView goods = page(main, 0);
        Ui.until("精选的商品", () -> goods.getAdapter().getItemCount() == 3);
        assertTrue(Ui.text(goods), Ui.text(goods).startsWith("纯棉短袖T恤男|棉之家旗舰店|￥39.90|返利12%|"));

        // Row 2 of the first tab opens the web screen for goodsType 1, goodsId 1509. The "name"
        // extra becomes that screen's title.
        clickRow(goods, 2);
        Intent web = started(main);
        assertEquals(AgentWebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(server() + "youleduiAPP/#/productDetail?goodsType=1&goodsId=1509", web.getStringExtra("url"));
        assertEquals("商品详情", web.getStringExtra("name"));
        // The grid cell is found by its label, and tap climbs to the parent that holds the click
        // listener.
        tap(textView(main.findViewById(R.id.home_gv), "平台公告"));
        assertEquals(server() + "youleduiAPP/#/notice", started(main).getStringExtra("url"));
        // Row 1 of the second deals section opens goodsType 2, goodsId 1502. The section list
        // itself is laid out first by nested.
        clickRow(nested(main.findViewById(R.id.home_yhrcv), 1), 1);
        assertEquals(server() + "youleduiAPP/#/productDetail?goodsType=2&goodsId=1502", started(main).getStringExtra("url"));
        // A store row opens the store screen with type "ms" and id "102", the same pair the QR
        // test expects for merchant 102.
        clickRow(main.findViewById(R.id.home_sjgc_rcv), 0);
        Intent store = started(main);
        assertEquals(BusinessDeActivity.class.getName(), store.getComponent().getClassName());
        assertEquals("ms 102", store.getStringExtra("type") + " " + store.getStringExtra("id"));

        // home() reset the dialog shadow, so the latest alert dialog here can only be the one this
        // tap opened.
        Ui.click(main.findViewById(R.id.home_ivkf));
        assertEquals("优乐兑客服", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
    }

    @Test
    public void boundUserSearchesTaobaoSortsAndOpensAResult() {
        // Searching needs a logged-in user; HomeRulesTest shows that a logged-out tap opens the
        // login screen instead.
        Ui.loginUser();
        Activity main = home();
        Ui.click(main.findViewById(R.id.online_title_tvsearch));
        // The search screen opens after the tap is handled, so the test polls for it before taking
        // the Intent.
        Ui.until("打开搜索", () -> shadowOf(main).peekNextStartedActivity() != null);
        Intent open = started(main);
        assertEquals("home", open.getStringExtra("type"));
        // The search screen is launched with the Intent the home screen built, so its "type" extra
        // of "home" picks the search mode.
        SearchActivity search = Ui.launch(SearchActivity.class, open);
        ((EditText) search.findViewById(R.id.search_et)).setText("T恤");
        Ui.click(search.findViewById(R.id.tvSearch));
        RecyclerView rcv = search.findViewById(R.id.search_rcv);
        Ui.until("搜索结果", () -> rcv.getAdapter().getItemCount() == 2);
        // The first click on the price sort orders prices from low to high, and the second click
        // reverses the order. Of the two results, the 49.90 item is last after the first click and
        // first after the second.
        Ui.click(search.findViewById(R.id.shop_sx_lijg));
        Ui.until("按价格升序", () -> Ui.text(rcv).startsWith("纯棉短袖T恤男|"));
        Ui.click(search.findViewById(R.id.shop_sx_lijg));
        Ui.until("按价格降序", () -> Ui.text(rcv).startsWith("夏季纯棉T恤女|衣见倾心|￥49.90|返利10%|"));
        clickRow(rcv, 0);
        Intent web = started(search);
        assertEquals(AgentWebActivity.class.getName(), web.getComponent().getClassName());
        // Search results open under the shopAPP path and pass the goods title in "title", not in
        // "name" as the home feed does.
        assertEquals(server() + "shopAPP/#/productDetail?goodsType=2&goodsId=1504", web.getStringExtra("url"));
        assertEquals("夏季纯棉T恤女", web.getStringExtra("title"));
    }

    @Test
    public void productPageLoadsCollectsSharesAndAnswersItsScript() throws Exception {
        Ui.loginUser();
        Activity main = home();
        // Row 0 of the second deals section is goodsId 1501. Its Intent is relaunched as the real
        // page so its WebView and title bar can be checked.
        clickRow(nested(main.findViewById(R.id.home_yhrcv), 1), 0);
        AgentWebActivity page = Ui.launch(AgentWebActivity.class, started(main));
        WebView web = webView(page);
        assertEquals(server() + "youleduiAPP/#/productDetail?goodsType=2&goodsId=1501", shadowOf(web).getLastLoadedUrl());
        assertEquals("商品详情", ((TextView) page.findViewById(R.id.title_tvbackname)).getText().toString());

        // The collect icon toggles. The first click adds a record for user 1 and item 1501 on the
        // server, and the second click removes it, each with its own toast.
        Ui.click(page.findViewById(R.id.title_ivcollect));
        Ui.until("收藏", () -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        assertNotNull(collect("1501"));
        Ui.click(page.findViewById(R.id.title_ivcollect));
        Ui.until("取消收藏", () -> "取消收藏成功".equals(ShadowToast.getTextOfLatestToast()));

        // The share dialog's button launches a chooser, so the real share Intent sits in the
        // chooser's EXTRA_INTENT. Its text is the title, a space, then the share URL, whose
        // goodsImgUrl here is empty.
        Ui.click(page.findViewById(R.id.title_ivshare));
        Ui.click(ShadowDialog.getLatestDialog().findViewById(R.id.share_tvwx));
        Intent share = started(page).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("纯棉短袖T恤男 " + server() + "youleduiAPP/#/shareDetail?goodsType=2&goodsId=1501&jumpType=1&goodsTitle=纯棉短袖T恤男&goodsImgUrl=",
                share.getStringExtra(Intent.EXTRA_TEXT));

        // The page registers its script bridge under the name "android", and the test calls it as
        // the page's JavaScript would.
        AgentWebActivity.AndroidInterface js = (AgentWebActivity.AndroidInterface) shadowOf(web).getJavascriptInterface("android");
        assertEquals(SpManager.getToken(), js.TokenFromJS());
        js.intentFromJS("{\"type\":\"2\",\"url\":\"//item.taobao.com/item.htm?id=1501\"}");
        assertEquals("https://item.taobao.com/item.htm?id=1501", started(page).getDataString());
        js.intentFromJS("{\"type\":\"1\",\"url\":\"https://mobile.yangkeduo.com/goods.html?goods_id=1506\"}");
        // This launch is read from the application's queue rather than the page's, so it is not
        // started through the activity.
        assertEquals("https://mobile.yangkeduo.com/goods.html?goods_id=1506",
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
        js.intentFromJS("{\"type\":\"3\",\"url\":\"https://item.jd.com/1.html\"}");
        assertEquals("https://item.jd.com/1.html", started(page).getDataString());
        // Asking the bridge to finish closes the page itself.
        js.finishWebJS();
        assertTrue(page.isFinishing());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void galleryQrCodeOfATableOpensThatStoreWithItsTable() throws Exception {
        // The scan screen needs the camera permission before it will open, even though the code
        // comes from the album.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Ui.loginUser();
        Activity main = home();
        Ui.click(main.findViewById(R.id.online_title_tvsm));
        TestScanActivity scan = Ui.launch(TestScanActivity.class, started(main));
        // A QRtype "1" code names a merchant and a table. The screen closes after routing it, so
        // the test waits for isFinishing before reading the launch.
        pickQr(scan, "{\"QRtype\":\"1\",\"MerchanterId\":\"102\",\"tablenumber\":\"5\"}");
        Ui.until("扫码后关闭", scan::isFinishing);
        Intent store = started(scan);
        assertEquals(BusinessDeActivity.class.getName(), store.getComponent().getClassName());
        assertEquals("ms 102 yes 5", store.getStringExtra("type") + " " + store.getStringExtra("id") + " "
                + store.getStringExtra("issm") + " " + store.getStringExtra("tableNum"));
        assertTrue(store.getBooleanExtra("isGoods", false));
        // The table number is also stored in SpManager, so it outlives the Intent.
        assertEquals("5", SpManager.getZh());
    }

    @Test
    public void typePickerListsTheCategoriesAndReturnsTheChosenOne() {
        // The categories arrive as JSON in the Intent, built by typeIntent, with type "all".
        TypeActivity picker = Ui.launch(TypeActivity.class, typeIntent("all", "全部", "火锅", "面馆"));
        RecyclerView rcv = picker.findViewById(R.id.type_rcv);
        assertEquals("全部|火锅|面馆|", Ui.text(rcv));
        clickRow(rcv, 1);
        // With type "all", picking a row returns its name as the result and closes; with type
        // "shopping" it posts an event instead, as HomeRulesTest checks.
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertEquals("火锅", shadowOf(picker).getResultIntent().getStringExtra("type"));
        assertTrue(picker.isFinishing());
    }

    @Test
    public void nearbyFoodShowsTheStoresAroundTheLocationAndOpensOne() throws Exception {
        // The "isfood" flag makes the nearby screen list food stores, using a NearbyFoodAdapter.
        NearbyActivity nearby = Ui.launch(NearbyActivity.class, new Intent(RuntimeEnvironment.getApplication(), NearbyActivity.class).putExtra("isfood", true));
        RecyclerView rv = nearby.findViewById(R.id.rv);
        Ui.until("附近的美食店", () -> rv.getVisibility() == View.VISIBLE && rv.getAdapter().getItemCount() > 0);
        List<String> names = new ArrayList<>();
        // Each store is checked by city plus name, so every listed store must be in the located
        // city.
        for (FoodSjBean.ListBean b : ((NearbyFoodAdapter) rv.getAdapter()).getData()) names.add(b.getCityName() + b.getMertchatName());
        assertTrue(names.toString(), names.containsAll(Arrays.asList("北京市蜀香火锅", "北京市老街面馆", "北京市甜心甜品"))
                && names.stream().allMatch(n -> n.startsWith("北京市")));
        // The map gets one marker per listed store, so the marker count must equal the row count.
        assertEquals(names.size(), markers(nearby).size());
        clickRow(rv, 0);
        Intent store = started(nearby);
        assertEquals(BusinessDeActivity.class.getName(), store.getComponent().getClassName());
        // Stores opened from the nearby list carry issm "no"; a scan instead carries "yes" and a
        // table number.
        assertEquals("ms no", store.getStringExtra("type") + " " + store.getStringExtra("issm"));
    }

    @Test
    public void schoolClassListsItsArticlesAndAnArticleOpens() {
        Activity main = Ui.launch(MainActivity.class);
        // Anything MainActivity launches at startup is drained, so the next check sees only the
        // tap's launch.
        started(main);
        // This tab shows the school classes and their banner in the same activity.
        Ui.click(main.findViewById(R.id.business_layout));
        RecyclerView classes = main.findViewById(R.id.school_rcv);
        Ui.until("商学院分类", () -> classes.getAdapter().getItemCount() == 4);
        assertEquals(2, ((Banner<?, ?>) main.findViewById(R.id.school_banner)).getRealCount());
        // Class 0 has three articles and opens a list; HomeRulesTest shows that a class with one
        // article opens the article directly.
        clickRow(classes, 0);
        Ui.until("文章列表", () -> shadowOf(main).peekNextStartedActivity() != null);
        Intent open = started(main);
        assertEquals(SchoolDeActivity.class.getName(), open.getComponent().getClassName());
        SchoolDeActivity list = Ui.launch(SchoolDeActivity.class, open);
        RecyclerView rcv = list.findViewById(R.id.schoolde_rcv);
        Ui.until("三篇文章", () -> rcv.getAdapter().getItemCount() == 3);
        // The list's header is the class name, followed by the three article titles.
        assertTrue(Ui.text(list).contains("新手指南|如何注册账号|如何在实体店下单|如何授权淘宝|"));
        clickRow(rcv, 0);
        WebViewActivity article = Ui.launch(WebViewActivity.class, started(list));
        assertEquals("如何注册账号", ((TextView) article.findViewById(R.id.title_tvbackname)).getText().toString());
        // The article is shown by loading HTML data, not a URL, so its body is checked in the last
        // loadDataWithBaseURL call.
        assertTrue(shadowOf((WebView) article.findViewById(R.id.web_li)).getLastLoadDataWithBaseURL().data.contains("填写手机号和验证码"));
    }

    // ---- 本组测试用的小工具 ----

    static String server() {
        // All expected addresses are built from the test server's base URL, so they follow it if
        // it changes.
        return Ui.server().url();
    }

    /** 打开应用，等首页的各部分都到了 */
    static Activity home() {
        // The feed parts load separately, so home() waits for two texts, the three lists and the
        // tab adapter. Only then do the tests read them.
        Activity main = Ui.launch(MainActivity.class);
        Ui.untilText(main, "拼多多百亿补贴");
        Ui.untilText(main, "积分可在积分商城兑换好礼");
        Ui.until("首页列表", () -> count(main, R.id.home_gjrcv) > 0 && count(main, R.id.home_sjgc_rcv) > 0
                && count(main, R.id.home_rcvtype) > 0 && ((ViewPager) main.findViewById(R.id.home_vp)).getAdapter() != null);
        // Dialogs and launches made while loading are cleared, so the caller sees only what its
        // own taps produce.
        ShadowAlertDialog.reset();
        started(main);
        return main;
    }

    static int count(Activity a, int id) {
        // A list with no adapter yet counts as 0, so Ui.until can poll it before data arrives
        // without failing.
        RecyclerView.Adapter<?> adapter = ((RecyclerView) a.findViewById(id)).getAdapter();
        return adapter == null ? 0 : adapter.getItemCount();
    }

    /** 首页商品分类第 i 页的商品列表 */
    static RecyclerView page(Activity main, int i) {
        ViewPager vp = main.findViewById(R.id.home_vp);
        // The page's fragment must already have a view, or requireView throws
        // IllegalStateException; callers wait on the pager adapter first.
        return ((FragmentPagerAdapter) vp.getAdapter()).getItem(i).requireView().findViewById(R.id.basehome_rcv);
    }

    /** 优惠栏目第 i 栏里的商品列表 */
    static RecyclerView nested(RecyclerView sections, int i) {
        // Each deals section is a row of the outer list with its own inner list of goods, so the
        // outer list is laid out before the row is looked up.
        return layout(sections).findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.yh_rcv);
    }

    /** 最近启动的界面（之前启动的一并取走） */
    static Intent started(Activity a) {
        // The first Intent taken is kept and the loop discards any others still queued, so later
        // calls see only new launches. The result is null when nothing was launched, which tests
        // use to assert that no screen opened.
        Intent last = shadowOf(a).getNextStartedActivity();
        while (shadowOf(a).getNextStartedActivity() != null) ;
        return last;
    }

    static RecyclerView layout(RecyclerView rv) {
        // Running the main looper for 100 ms lets pending layout finish. Without it
        // findViewHolderForAdapterPosition can return null for rows that are not yet bound.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return rv;
    }

    static void clickRow(RecyclerView rv, int position) {
        // The click is followed by idling, so a launch or result is in the shadow before the
        // caller reads it.
        layout(rv).findViewHolderForAdapterPosition(position).itemView.performClick();
        Ui.idle();
    }

    /** 显示这段字的 TextView */
    static TextView textView(View root, String text) {
        // The search is depth-first and returns the first exact match of the whole text, or null
        // if none is found.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return (TextView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView t = textView(((ViewGroup) root).getChildAt(i), text);
                if (t != null) return t;
            }
        }
        return null;
    }

    /** 点一下这个视图或接收点击的上层视图 */
    static void tap(View view) {
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        // Cells often put the click listener on a container rather than on the label, hence the
        // climb up the parents.
        Ui.click(view);
    }

    static WebView webView(View root) {
        // The WebView may be wrapped in containers, so the whole view tree is searched
        // depth-first; null means none was found.
        if (root instanceof WebView) return (WebView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                WebView w = webView(((ViewGroup) root).getChildAt(i));
                if (w != null) return w;
            }
        }
        return null;
    }

    static WebView webView(Activity a) {
        // The search starts from the decor view, so it covers every view in the window.
        return webView(a.getWindow().getDecorView());
    }

    static JsonObject collect(String itemId) {
        for (JsonObject c : Ui.server().store.list("collects")) {
            // Records are matched on user ID "1" and the item ID, both compared as strings; null
            // means none exists.
            if ("1".equals(c.get("UserId").getAsString()) && itemId.equals(c.get("ItemID").getAsString())) return c;
        }
        return null;
    }

    /** 像商家详情等界面一样带着分类列表打开选分类界面 */
    static Intent typeIntent(String type, String... names) {
        List<TypeBean> list = new ArrayList<>();
        for (String n : names) {
            TypeBean b = new TypeBean();
            b.setName(n);
            // An empty image string is set on each category so every item is complete; only the
            // names are checked.
            b.setImg("");
            list.add(b);
        }
        // The list is serialized into "listjson", and "type" decides whether the picker returns
        // the choice or posts it.
        return new Intent(RuntimeEnvironment.getApplication(), TypeActivity.class)
                .putExtra("listjson", JsonUtil.parseListToJson(list)).putExtra("type", type);
    }

    /** 点“相册”，把这段字的二维码图片作为系统相册选中的图片交回 */
    static void pickQr(Activity scan, String text) throws Exception {
        Ui.click(scan.findViewById(R.id.title_album));
        // The album tap starts an activity for a result; the request is kept so the picked image
        // can be answered to it.
        Intent request = shadowOf(scan).getNextStartedActivityForResult().intent;
        BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
        Bitmap bitmap = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        // Matrix cell (x, y) becomes a black or white pixel of a 300×300 bitmap. Writing real
        // pixels needs NATIVE graphics mode, which both QR tests set.
        for (int x = 0; x < 300; x++) {
            for (int y = 0; y < 300; y++) bitmap.setPixel(x, y, m.get(x, y) ? Color.BLACK : Color.WHITE);
        }
        File file = File.createTempFile("qrcode", ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The temp PNG is returned as the album's result URI, and the screen decodes the code from
        // that file.
        shadowOf(scan).receiveResult(request, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    /** 地图上的标记（地图替身不画，只记着） */
    @SuppressWarnings("unchecked")
    static List<Object> markers(NearbyActivity nearby) throws Exception {
        BaiduMap map = ((TextureMapView) nearby.findViewById(R.id.map)).getMap();
        // The map's private "overlays" field is read by reflection, and the list itself is
        // returned.
        Field f = BaiduMap.class.getDeclaredField("overlays");
        f.setAccessible(true);
        return (List<Object>) f.get(map);
    }
}

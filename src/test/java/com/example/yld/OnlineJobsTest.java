/*
 * Drives the online-shopping tab through its screens, using Robolectric. Robolectric records the
 * activities a screen starts instead of running them. Each test therefore takes the next recorded
 * intent, checks its target and extras, and launches that target itself with Ui.launch. The static
 * helpers (onlineTab, platform, tap, pull, withText, page, goods) hold the waits these steps need
 * and are reused by OnlineRulesTest. Tests that need a user call Ui.loginUser() partway through,
 * so they can check the logged-out and logged-in paths on the same screen.
 */
package com.example.yld;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.example.yld.ui.Main.LoginActivity;
import com.example.yld.ui.Main.MainActivity;
import com.example.yld.ui.Main.TypeActivity;
import com.example.yld.ui.Main.agent.AgentWebActivity;
import com.example.yld.ui.OnlineConsumption.activity.ClassificationListActivity;
import com.example.yld.ui.OnlineConsumption.activity.CommodityDeActivity;
import com.example.yld.ui.OnlineConsumption.activity.OnlineSearchActivity;
import com.example.yld.ui.OnlineConsumption.activity.OnlineWebActivity;
import com.example.yld.ui.OnlineConsumption.activity.ShoppingGoActivity;
import com.example.yld.ui.home.activity.SearchActivity;
import com.example.yld.views.PageGridView;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.youth.banner.Banner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * 网上消费：标签页的轮播和商城、商城跳转、淘宝 / 拼多多页面、分类商品列表、商城搜索、商品详情页，从界面上点。
 */
@RunWith(RobolectricTestRunner.class)
public class OnlineJobsTest {
    @Before
    public void setUp() throws Exception {
        // Resets shared state only; tests log in themselves where a step needs a user.
        Ui.fresh();
    }

    /** 打开 App，点“网上消费”，等商城出来 */
    static MainActivity onlineTab() {
        // Opens the main screen, switches to the online tab and waits until the mall list has
        // rows.
        MainActivity main = Ui.launch(MainActivity.class);
        Ui.click(main.findViewById(R.id.online_layout));
        RecyclerView rcv = main.findViewById(R.id.onlinefg_rcv);
        Ui.until("商城", () -> count(rcv) > 0);
        // Drains every intent recorded so far, such as the location-permission screen at startup,
        // so later next(main) calls see only what the test's own clicks start.
        while (next(main) != null) {
            // 启动时申请定位权限的界面不算
        }
        return main;
    }

    static int count(RecyclerView rcv) {
        // Before data arrives the list has no adapter, which is treated as zero rows.
        return rcv.getAdapter() == null ? 0 : rcv.getAdapter().getItemCount();
    }

    /** 点列表的第 i 行 */
    static void tap(RecyclerView rcv, int i) {
        // A row only has a view holder once it is laid out, so the test waits for it before
        // clicking.
        Ui.until("第 " + i + " 行", () -> rcv.findViewHolderForAdapterPosition(i) != null);
        Ui.click(rcv.findViewHolderForAdapterPosition(i).itemView);
    }

    static Intent next(Activity activity) {
        // getNextStartedActivity removes the intent it returns, so two calls never see the same
        // intent. It returns null when nothing new was started.
        return shadowOf(activity).getNextStartedActivity();
    }

    /** 平台页：从标签页点“淘宝”或“拼多多”进去，等分类和栏目出来 */
    static OnlineWebActivity platform(String title) {
        MainActivity main = onlineTab();
        RecyclerView grid = main.findViewById(R.id.onlinefg_rcv);
        // The tab grid has Taobao at position 0; any other title taps position 1.
        tap(grid, title.equals("淘宝") ? 0 : 1);
        Intent intent = next(main);
        assertEquals(OnlineWebActivity.class.getName(), intent.getComponent().getClassName());
        OnlineWebActivity web = Ui.launch(OnlineWebActivity.class, intent);
        RecyclerView top = web.findViewById(R.id.onlineweb_rvtop);
        PageGridView gv = web.findViewById(R.id.onlineweb_gv);
        // The page is ready once the sections list has rows and the category grid has an adapter.
        Ui.until("栏目和分类", () -> count(top) > 0 && gv.getAdapter() != null);
        return web;
    }

    /** 手指在刷新布局上往下（dy > 0，刷新）或往上（加载更多）拖一下 */
    static void pull(View layout, float dy) {
        // Builds a drag gesture: down at mid-height, moves to half and then all of dy, then up, 50
        // ms apart. With height 1000 and dy 600, y goes 500, 800, 1100.
        long t = SystemClock.uptimeMillis();
        float y = layout.getHeight() / 2f;
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, y, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 10, y + dy / 2, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 10, y + dy, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, 10, y + dy, 0));
        // Runs pending main-thread work so the refresh or load-more that the gesture starts can
        // begin.
        Ui.idle();
    }

    /** 界面里文字是 text 的视图 */
    static View withText(View root, String text) {
        // Depth-first search in child order that returns the first TextView whose text equals the
        // argument, or null if there is none.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** 分类商品列表当前一页的视图 */
    static View page(ClassificationListActivity cls) {
        ViewPager vp = cls.findViewById(R.id.classfication_viewpager);
        // Takes the fragment for the selected tab from the pager's adapter and waits until its
        // view exists before returning it.
        Fragment f = ((FragmentPagerAdapter) vp.getAdapter()).getItem(vp.getCurrentItem());
        Ui.until("分类页", () -> f.getView() != null);
        return f.getView();
    }

    /** 等分类商品列表当前一页显示 n 个商品 */
    static RecyclerView goods(ClassificationListActivity cls, int n) {
        RecyclerView rcv = page(cls).findViewById(R.id.fl_rcv);
        // The list counts as shown only when it holds exactly n items. The following idle lets the
        // rows lay out so their text can be read.
        Ui.until(n + " 个商品", () -> count(rcv) == n);
        Ui.idle();
        return rcv;
    }

    @Test
    public void onlineTabShowsBannerAndMallsAndTheSearchBoxChecksTheTaobaoRecord() {
        MainActivity main = onlineTab();
        // Ui.text joins visible texts with "|", so "淘宝|最高返20%" checks a mall name followed by its
        // subtitle.
        String screen = Ui.text(main);
        for (String mall : new String[]{"淘宝|最高返20%", "拼多多", "京东", "唯品会", "当当"}) {
            assertTrue(mall + " 不在：" + screen, screen.contains(mall));
        }
        Banner banner = main.findViewById(R.id.onlinefg_banner);
        // getRealCount gives the number of banner images without any pages the banner adds itself.
        Ui.until("轮播图", () -> banner.getRealCount() == 3);

        Ui.click(main.findViewById(R.id.online_title_tvsearch));
        // Logged out, the search box leads to login instead of search.
        assertEquals(LoginActivity.class.getName(), next(main).getComponent().getClassName());
        Ui.loginUser();
        Ui.click(main.findViewById(R.id.online_title_tvsearch));
        Ui.until("搜索页", () -> shadowOf(main).peekNextStartedActivity() != null);
        Intent search = next(main);
        assertEquals(SearchActivity.class.getName(), search.getComponent().getClassName());
        // After login, the search box opens the shared search screen in "home" mode.
        assertEquals("home", search.getStringExtra("type"));
    }

    @Test
    public void mallTapFetchesTheUsersLinkCountsDownAndOpensIt() {
        Ui.loginUser();
        MainActivity main = onlineTab();
        // Row 2 is the JD mall. The link returned for the logged-in user carries uid=1.
        tap(main.findViewById(R.id.onlinefg_rcv), 2);
        Ui.until("商城跳转", () -> shadowOf(main).peekNextStartedActivity() != null);
        Intent intent = next(main);
        assertEquals(ShoppingGoActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("https://www.jd.com/?uid=1", intent.getStringExtra("url"));

        ShoppingGoActivity go = Ui.launch(ShoppingGoActivity.class, intent);
        // The countdown starts at 5.
        assertTrue(Ui.text(go), Ui.text(go).contains("商城跳转|返利网正带您进入“京东”，购物拿任务奖励|5|"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // After 3 of the 5 seconds it shows 2 and nothing has opened yet.
        assertTrue(Ui.text(go), Ui.text(go).contains("|2|"));
        assertEquals(null, next(go));
        // Another 3 seconds takes it past zero, so the link opens in a browser view intent and the
        // screen closes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent view = next(go);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://www.jd.com/?uid=1", view.getDataString());
        assertTrue(go.isFinishing());
    }

    @Test
    public void taobaoPageShowsCategoriesAndSectionsAndOpensProductsAndMore() {
        OnlineWebActivity web = platform("淘宝");
        // Order of the page text: title, categories, the first section's title and "more", then
        // its first product.
        assertTrue(Ui.text(web), Ui.text(web).startsWith("淘宝|女装|数码|零食|女装|更多|纯棉连衣裙|"));
        RecyclerView top = web.findViewById(R.id.onlineweb_rvtop);
        assertEquals(3, count(top));

        // Tapping the second product in the first section opens the product page. goodsType=2 in
        // the URL marks a Taobao product.
        tap(top.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.onlinetop_rcv), 1);
        Intent detail = next(web);
        assertEquals(AgentWebActivity.class.getName(), detail.getComponent().getClassName());
        assertTrue(detail.getStringExtra("url"), detail.getStringExtra("url").endsWith("youleduiAPP/#/productDetail?goodsType=2&goodsId=3202"));
        assertEquals("针织开衫", detail.getStringExtra("title"));

        // "More" on the second section opens the category list, with the category ID 3102 sent in
        // the "name" extra.
        Ui.click(top.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.onlinetop_tvmore));
        Intent more = next(web);
        assertEquals(ClassificationListActivity.class.getName(), more.getComponent().getClassName());
        assertEquals("3102", more.getStringExtra("name"));
    }

    @Test
    public void pddPageOpensProductsAndItsSearchNeedsThePddAuthorisation() {
        OnlineWebActivity web = platform("拼多多");
        assertTrue(Ui.text(web), Ui.text(web).startsWith("拼多多|百货|水果|母婴|百货|更多|收纳箱三件套|"));
        RecyclerView top = web.findViewById(R.id.onlineweb_rvtop);
        assertEquals(2, count(top));
        tap(top.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.onlinetop_rcv), 0);
        // The first product of the second section gives goodsType=1, the Pinduoduo value.
        assertTrue(next(web).getStringExtra("url").endsWith("goodsType=1&goodsId=3213"));

        Ui.click(web.findViewById(R.id.title_ivsearch));
        // Logged out, the search icon leads to login.
        assertEquals(LoginActivity.class.getName(), next(web).getComponent().getClassName());
        Ui.loginUser();
        Ui.click(web.findViewById(R.id.title_ivsearch));
        // Logged in but without Pinduoduo authorisation, only a toast appears and no screen opens.
        Ui.until("未授权", () -> "请先到“我的”授权拼多多".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(null, next(web));
        JsonObject user = Ui.server().store.find("accounts", "ID", "1");
        // The PddAuth flag is set on the stored user and removed in finally, whether or not the
        // assertions pass.
        user.addProperty("PddAuth", "1");
        try {
            Ui.click(web.findViewById(R.id.title_ivsearch));
            Ui.until("搜索页", () -> shadowOf(web).peekNextStartedActivity() != null);
            Intent search = next(web);
            assertEquals(SearchActivity.class.getName(), search.getComponent().getClassName());
            assertEquals("pdd", search.getStringExtra("type"));
        } finally {
            user.remove("PddAuth");
        }
    }

    @Test
    public void categoryListPreselectsTheTappedCategorySortsAndPicksAnother() {
        OnlineWebActivity web = platform("淘宝");
        // The click goes to the parent of the label, the grid cell that opens the category list.
        Ui.click((View) withText(web.findViewById(R.id.onlineweb_gv), "数码").getParent());
        Intent intent = next(web);
        assertEquals("3102", intent.getStringExtra("name"));
        ClassificationListActivity cls = Ui.launch(ClassificationListActivity.class, intent);
        TabLayout tabs = cls.findViewById(R.id.classfication_tablayout);
        Ui.until("分类", () -> tabs.getTabCount() == 4);
        // The category list opens with the tapped category's tab already selected.
        assertEquals("数码", tabs.getTabAt(tabs.getSelectedTabPosition()).getText().toString());
        RecyclerView rcv = goods(cls, 2);
        assertTrue(Ui.text(rcv), Ui.text(rcv).startsWith("蓝牙耳机|声动数码|￥199.00|返利9%|充电宝|"));

        // The first click on the price sort orders prices from low to high, and the second click
        // reverses it.
        Ui.click(page(cls).findViewById(R.id.shop_sx_lijg));
        Ui.until("价格从低到高", () -> Ui.text(rcv).startsWith("充电宝|"));
        Ui.click(page(cls).findViewById(R.id.shop_sx_lijg));
        Ui.until("价格从高到低", () -> Ui.text(rcv).startsWith("蓝牙耳机|"));

        Ui.click(cls.findViewById(R.id.classfication_iv));
        Intent pick = next(cls);
        TypeActivity type = Ui.launch(TypeActivity.class, pick);
        tap(type.findViewById(R.id.type_rcv), 3);
        // The result of TypeActivity, which the test launched itself, is delivered back to the
        // list by hand.
        shadowOf(cls).receiveResult(pick, shadowOf(type).getResultCode(), shadowOf(type).getResultIntent());
        Ui.idle();
        assertEquals("零食", tabs.getTabAt(tabs.getSelectedTabPosition()).getText().toString());
        // The 零食 tab holds one product, whose URL ends in goodsType=2&goodsId=3206.
        tap(goods(cls, 1), 0);
        assertTrue(next(cls).getStringExtra("url").endsWith("goodsType=2&goodsId=3206"));
    }

    @Test
    public void mallSearchFindsMallsByNameAndOpensTheMallOrThePlatform() {
        OnlineSearchActivity search = Ui.launch(OnlineSearchActivity.class);
        EditText et = search.findViewById(R.id.search_et);
        RecyclerView rcv = search.findViewById(R.id.onlinesearch_rcv);
        et.setText("京东");
        Ui.click(search.findViewById(R.id.tvSearch));
        // "京东" matches both 京东 and 京东到家, so matching is not exact.
        Ui.until("京东", () -> count(rcv) == 2);
        Ui.idle();
        assertTrue(Ui.text(rcv), Ui.text(rcv).startsWith("京东|最高返5%|京东到家|"));
        tap(rcv, 0);
        Intent go = next(search);
        // Logged out, the mall URL has no uid, and it is passed to the countdown screen.
        assertEquals("https://www.jd.com/", go.getStringExtra("url"));
        assertTrue(Ui.text(Ui.launch(ShoppingGoActivity.class, go)).contains("返利网正带您进入“京东”"));

        et.setText("淘宝");
        Ui.click(search.findViewById(R.id.tvSearch));
        Ui.until("淘宝", () -> count(rcv) == 1);
        tap(rcv, 0);
        // A platform result such as 淘宝 opens the platform page instead of the countdown screen.
        Intent web = next(search);
        assertEquals(OnlineWebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("淘宝", web.getStringExtra("title"));
    }

    @Test
    public void goodsDetailShowsItsTitleAndGoesBack() {
        CommodityDeActivity de = Ui.launch(CommodityDeActivity.class);
        // The detail screen shows only its title.
        assertEquals("商品详情|", Ui.text(de));
        Ui.click(de.findViewById(R.id.title_ivback));
        assertTrue(de.isFinishing());
    }
}

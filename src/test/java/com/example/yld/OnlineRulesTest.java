/*
 * Checks the online-shopping rules that the screen tests do not cover. These are: login checks
 * both on screen and in the API, the go button opening its link only once, refresh not repeating
 * content, empty views, and paging and sorting in the search and goods endpoints. Screen steps
 * reuse OnlineJobsTest's helpers. Endpoint checks use blockingFirst() directly on the app's
 * APIService, and titles() checks for code 1 before it reads product titles.
 */
package com.example.yld;

import static com.example.yld.OnlineJobsTest.count;
import static com.example.yld.OnlineJobsTest.next;
import static com.example.yld.OnlineJobsTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.example.yld.bean.BaseObjectBean;
import com.example.yld.bean.OnlinePddSpBean;
import com.example.yld.bean.OnlineSearchBean;
import com.example.yld.bean.OnlineSpBean;
import com.example.yld.bean.OnlineTbSpBean;
import com.example.yld.bean.SqBean;
import com.example.yld.net.APIService;
import com.example.yld.net.RetrofitClient;
import com.example.yld.ui.Main.LoginActivity;
import com.example.yld.ui.Main.MainActivity;
import com.example.yld.ui.OnlineConsumption.activity.ClassificationListActivity;
import com.example.yld.ui.OnlineConsumption.activity.OnlineSearchActivity;
import com.example.yld.ui.OnlineConsumption.activity.OnlineWebActivity;
import com.example.yld.ui.OnlineConsumption.activity.ShoppingGoActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * 网上消费的规则：要登录的地方、空列表、分页和排序、倒计时只跳一次、刷新不重复。
 */
@RunWith(RobolectricTestRunner.class)
public class OnlineRulesTest {
    /**
     * Set fresh in setUp; tests here are not logged in unless they log in themselves.
     */
    private APIService api;

    @Before
    public void setUp() throws Exception {
        Ui.fresh();
        api = RetrofitClient.getInstance().getApi();
    }

    /**
     * The bean and its list are passed separately because each endpoint wraps the products in a
     * different type. The success code is asserted first so a refusal fails with the server's
     * message.
     */
    private static List<String> titles(BaseObjectBean<?> bean, List<OnlineSpBean> list) {
        assertEquals(bean.getMsg(), 1, bean.getCode());
        List<String> out = new ArrayList<>();
        for (OnlineSpBean g : list) out.add(g.getTitleA());
        return out;
    }

    @Test
    public void mallLinkAndPddCheckNeedLoginAndTheGoButtonOpensTheLinkOnlyOnce() {
        MainActivity main = OnlineJobsTest.onlineTab();
        tap(main.findViewById(R.id.onlinefg_rcv), 2);
        // Logged out, tapping JD opens login. The API also refuses both the mall link and the
        // Pinduoduo check with "请先登录".
        assertEquals(LoginActivity.class.getName(), next(main).getComponent().getClassName());
        BaseObjectBean<String> refused = api.OnlineLinkData("3003").blockingFirst();
        assertEquals(0, refused.getCode());
        assertEquals("请先登录", refused.getMsg());
        BaseObjectBean<SqBean> pdd = api.PddSqData().blockingFirst();
        assertEquals(0, pdd.getCode());
        assertEquals("请先登录", pdd.getMsg());

        ShoppingGoActivity go = Ui.launch(ShoppingGoActivity.class, new Intent(main, ShoppingGoActivity.class)
                .putExtra("url", "https://www.vip.com/?uid=1").putExtra("name", "唯品会"));
        // The go button opens the link at once and closes the screen.
        Ui.click(go.findViewById(R.id.shoppinggo_tvgo));
        assertEquals("https://www.vip.com/?uid=1", next(go).getDataString());
        assertTrue(go.isFinishing());
        // After idling past the 5-second countdown, no second view intent appears, so the link
        // opens only once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
        assertEquals(null, next(go));
    }

    @Test
    public void pullToRefreshReloadsThePlatformPageWithoutRepeatingIt() {
        for (String platform : new String[]{"淘宝", "拼多多"}) {
            OnlineWebActivity web = OnlineJobsTest.platform(platform);
            RecyclerView top = web.findViewById(R.id.onlineweb_rvtop);
            int sections = count(top);
            String before = Ui.text(web);
            // Drags down 600 px to refresh, then waits until the "正在刷新" text is gone.
            OnlineJobsTest.pull(web.findViewById(R.id.onlineweb_srl), 600);
            Ui.until("刷新完", () -> !Ui.text(web).contains("正在刷新"));
            Ui.idle();
            // Equal section counts and identical screen text mean the refresh replaced the data
            // instead of appending another copy.
            assertEquals(platform, sections, count(top));
            assertEquals(before, Ui.text(web));
        }
    }

    @Test
    public void categoryWithoutGoodsShowsTheEmptyView() {
        OnlineWebActivity web = OnlineJobsTest.platform("拼多多");
        // 母婴 is a Pinduoduo category with no goods.
        Ui.click((View) OnlineJobsTest.withText(web.findViewById(R.id.onlineweb_gv), "母婴").getParent());
        ClassificationListActivity cls = Ui.launch(ClassificationListActivity.class, next(web));
        View page = OnlineJobsTest.page(cls);
        // An empty category shows the no-data view and hides the list.
        Ui.until("没有商品", () -> page.findViewById(R.id.fl_linodata).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, page.findViewById(R.id.fl_rcv).getVisibility());
    }

    @Test
    public void mallSearchWithoutMatchShowsTheEmptyViewAndPagesByRequest() {
        OnlineSearchActivity search = Ui.launch(OnlineSearchActivity.class);
        ((EditText) search.findViewById(R.id.search_et)).setText("没有这个商城");
        Ui.click(search.findViewById(R.id.tvSearch));
        // A keyword that matches nothing shows the empty view and hides the list.
        Ui.until("没有结果", () -> search.findViewById(R.id.onlinesearch_linodata).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, search.findViewById(R.id.onlinesearch_rcv).getVisibility());

        List<String> all = new ArrayList<>();
        // With an empty keyword and pageSize 3, the seven malls come back as pages of 3, 3 and 1.
        // The joined titles show the order is the same across pages.
        for (int page = 1; page <= 3; page++) {
            BaseObjectBean<OnlineSearchBean> bean = api.OnlineSearchList(Ui.body("KeyValue", "", "pageIndex", "" + page, "pageSize", "3")).blockingFirst();
            assertEquals(page < 3 ? 3 : 1, bean.getData().getList().size());
            bean.getData().getList().forEach(m -> all.add(m.getTitle()));
        }
        assertEquals("[淘宝, 拼多多, 京东, 唯品会, 苏宁易购, 当当, 京东到家]", all.toString());
    }

    @Test
    public void categoryGoodsAreFilteredSortedAndPaged() {
        // Expected titles for sort values 0 to 6 in category 3112. Sorts 0 and 1 give the same
        // order for this data.
        String[] expected = {"[赣南脐橙5斤, 红心猕猴桃, 海南香蕉]", "[赣南脐橙5斤, 红心猕猴桃, 海南香蕉]", "[海南香蕉, 红心猕猴桃, 赣南脐橙5斤]",
                "[海南香蕉, 赣南脐橙5斤, 红心猕猴桃]", "[红心猕猴桃, 赣南脐橙5斤, 海南香蕉]", "[红心猕猴桃, 海南香蕉, 赣南脐橙5斤]",
                "[赣南脐橙5斤, 海南香蕉, 红心猕猴桃]"};
        for (int sort = 0; sort <= 6; sort++) {
            BaseObjectBean<OnlinePddSpBean> bean = api.OnlinePddSpList(
                    Ui.body("Catid", "3112", "sort", "" + sort, "pageIndex", "1", "pageSize", "20")).blockingFirst();
            assertEquals("sort " + sort, expected[sort], titles(bean, bean.getData().getList()).toString());
        }
        // Sort 4 with pageSize 2 puts the third item of the sort-4 order, 海南香蕉, alone on page 2.
        // Its ID and rebate text are checked too.
        BaseObjectBean<OnlinePddSpBean> pdd = api.OnlinePddSpList(
                Ui.body("Catid", "3112", "sort", "4", "pageIndex", "2", "pageSize", "2")).blockingFirst();
        assertEquals("[海南香蕉]", titles(pdd, pdd.getData().getList()).toString());
        assertEquals("3215", pdd.getData().getList().get(0).getId());
        assertEquals("返利25%", pdd.getData().getList().get(0).getTitleB());

        // An empty category_id returns Taobao goods from several categories but none of the
        // Pinduoduo fruit.
        BaseObjectBean<OnlineTbSpBean> tb = api.OnlineTbSpList(
                Ui.body("category_id", "", "sort", "0", "pageIndex", "1", "pageSize", "20")).blockingFirst();
        List<String> names = titles(tb, tb.getData().getList());
        assertTrue(names.toString(), names.containsAll(List.of("纯棉连衣裙", "蓝牙耳机", "坚果礼盒")) && !names.contains("海南香蕉"));
        // The Taobao bean exposes its ID through getID(), while the Pinduoduo bean uses getId().
        assertEquals("3201", tb.getData().getList().get(names.indexOf("纯棉连衣裙")).getID());
    }
}

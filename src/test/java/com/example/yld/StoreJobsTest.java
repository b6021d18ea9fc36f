/*
 * Drives the physical-store screens through Robolectric against the server's seeded data: store
 * lists, search, store and goods details, collecting, sharing, the map, and ordering from a
 * scanned table code. Tests launch screens with Ui.launch, click views, and poll with Ui.until for
 * asynchronous results before comparing text that Ui.text joins with "|". Some tests read or
 * temporarily change Ui.server().store to check what the server recorded. The helpers find the
 * visible pager page or view, drive dialogs and gestures, and build request bodies for direct
 * calls to APIService.
 */
package com.example.yld;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.baidu.location.LocationSetting;
import com.baidu.mapapi.map.MapView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.yld.bean.BaseObjectBean;
import com.example.yld.bean.CityBean;
import com.example.yld.bean.FoodSjBean;
import com.example.yld.bean.ShoppingSjBean;
import com.example.yld.net.APIService;
import com.example.yld.net.RetrofitClient;
import com.example.yld.ui.EntityConsumption.activity.AllCommodityActivity;
import com.example.yld.ui.EntityConsumption.activity.BusinessDeActivity;
import com.example.yld.ui.EntityConsumption.activity.EntitySearchActivity;
import com.example.yld.ui.EntityConsumption.activity.GroundGoodsDeActivity;
import com.example.yld.ui.EntityConsumption.activity.OrderSubmittedActivity;
import com.example.yld.ui.EntityConsumption.activity.ShoopSpDeActivity;
import com.example.yld.ui.EntityConsumption.activity.ShoppingCartActivity;
import com.example.yld.ui.EntityConsumption.activity.SjMapActivity;
import com.example.yld.ui.Main.MainActivity;
import com.example.yld.ui.Main.TestScanActivity;
import com.example.yld.ui.Main.TypeActivity;
import com.example.yld.ui.My.activity.MyOrderActivity;
import com.example.yld.ui.nearby.NearbyActivity;
import com.example.yld.util.ApplicationUtil;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * 实体消费：逛店铺、搜店铺、店铺详情（地图、分享、收藏）、店里的全部商品、商品详情、扫桌码点餐下单。
 * 位置取 LocationSetting（默认北京天安门），像手机上最后一次定位那样放进 LocationManager。
 */
@RunWith(RobolectricTestRunner.class)
public class StoreJobsTest {
    @Before
    public void setUp() throws Exception {
        Ui.fresh();
        // The grants come first, so app code that checks location permission goes on to read the
        // simulated fix instead of stopping.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(LocationSetting.lat());
        here.setLongitude(LocationSetting.lng());
        // simulateLocation records the fix as the provider's latest one. Distances shown in the
        // lists are therefore measured from LocationSetting's coordinates.
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
    }

    @Test
    public void browseStoresByCategoryCityAndRefreshThenOpenOne() {
        MainActivity main = storesTab();
        View food = page(page(main.getWindow().getDecorView(), R.id.viewpager), R.id.shopping_viewpager);
        RecyclerView list = food.findViewById(R.id.shopping_item_rcv);
        // The "608m" text depends on the location set in setUp; a different default location
        // changes it.
        assertEquals("蜀香火锅|诚信积分：|98|剩余积分：|3000|奖励比例：|12%|距离：|608m|地址：|北京市|", row(list, 0)); // 最近的在前

        Ui.click(food.findViewById(R.id.shopping_sx_rladdress));
        pick(2); // 全部 北京市 上海市
        // The same RecyclerView is reused after filtering, so the wait polls its adapter until
        // only the one Shanghai store remains.
        Ui.until("上海的店", () -> list.getAdapter().getItemCount() == 1 && row(list, 0).startsWith("沪上小笼"));
        assertEquals("上海市", ((TextView) food.findViewById(R.id.shopping_sx_tvdz)).getText().toString());

        JsonObject added = new JsonObject(); // 下拉刷新时新开的店也在
        added.addProperty("ID", "2999");
        added.addProperty("Name", "外滩早点");
        // Each "k=v" pair is split at "=" and stored as a string property. The pairs are chosen so
        // the new store passes the Shanghai filter now in use, which is why the count goes from 1
        // to 2.
        for (String kv : new String[]{"Type=ms", "ClassId=13", "CityId=2", "AuditStatus=1", "PointX=121.49", "PointY=31.24"}) {
            added.addProperty(kv.split("=")[0], kv.split("=")[1]);
        }
        Ui.server().store.add("merchants", added);
        // The finally block removes the added row even if the refresh wait fails, so later tests
        // see the seeded merchants only.
        try {
            // Pulls down 400 px on the refresh layout to trigger a reload.
            pull(food.findViewById(R.id.shopping_item_srl), 400);
            Ui.until("刷新", () -> list.getAdapter().getItemCount() == 2);
        } finally {
            Ui.server().store.remove("merchants", added);
        }

        // The category icon is looked up by visibility, because the same id can exist on more than
        // one page.
        Ui.click(shown(main.getWindow().getDecorView(), R.id.shopping_iv)); // 分类选择
        // The intent main tried to start is launched by hand, since Robolectric only records it.
        TypeActivity type = Ui.launch(TypeActivity.class, shadowOf(main).getNextStartedActivity());
        RecyclerView types = type.findViewById(R.id.type_rcv);
        assertEquals("全部|火锅|面馆|甜品|", Ui.text(types));
        // Position 2 in "全部|火锅|面馆|甜品" is 面馆.
        Ui.click(types.findViewHolderForAdapterPosition(2).itemView);
        // The pager page is looked up again instead of reusing food and list, so the checks follow
        // whatever page the pager shows after the category change.
        View noodles = page(page(main.getWindow().getDecorView(), R.id.viewpager), R.id.shopping_viewpager);
        RecyclerView list2 = noodles.findViewById(R.id.shopping_item_rcv);
        Ui.until("面馆", () -> list2.getAdapter() != null && list2.getAdapter().getItemCount() == 2);
        assertTrue(row(list2, 0).startsWith("老街面馆"));
        Ui.click(list2.findViewHolderForAdapterPosition(0).itemView);
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(BusinessDeActivity.class.getName(), open.getComponent().getClassName());
        // The opened store carries the list's type, the store id and issm "no".
        assertEquals("ms|103|no", open.getStringExtra("type") + "|" + open.getStringExtra("id") + "|" + open.getStringExtra("issm"));

        ((TabLayout) main.findViewById(R.id.tablayout)).getTabAt(1).select(); // 逛街购物
        View shops = page(page(main.getWindow().getDecorView(), R.id.viewpager), R.id.shopping_viewpager);
        RecyclerView list3 = shops.findViewById(R.id.shopping_item_rcv);
        // At least three rows are enough; other tests may change the shopping stores' data.
        Ui.until("购物店", () -> list3.getAdapter() != null && list3.getAdapter().getItemCount() >= 3);
        String nearest = row(list3, 0); // 积分会被商家的测试改动
        assertTrue(nearest, nearest.startsWith("乐多多超市|诚信积分：|") && nearest.endsWith("|距离：|14m|地址：|北京市|"));
        Ui.click(shops.findViewById(R.id.shopping_sx_rlpx));
        pick(3); // 商家诚信正序
        // The regex checks only the relative order of the three stores and lets other rows sit
        // between them.
        Ui.until("诚信积分从低到高", () -> shopNames(list3).matches(".*潮衣坊.*数码港.*乐多多超市.*"));
        assertEquals("商家诚信正序", ((TextView) shops.findViewById(R.id.shopping_sx_tvpx)).getText().toString());
        Ui.click(shops.findViewById(R.id.shopping_sx_nearby));
        assertEquals(NearbyActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void searchStoresByNameFromTheTabInUse() {
        MainActivity main = storesTab();
        // Search is opened from the tab's own button, so the search screen receives that tab's
        // type.
        Ui.click(shown(main.getWindow().getDecorView(), R.id.online_title_tvsearch));
        EntitySearchActivity search = Ui.launch(EntitySearchActivity.class, shadowOf(main).getNextStartedActivity());
        ((TextView) search.findViewById(R.id.search_et)).setText("面");
        Ui.click(search.findViewById(R.id.tvSearch));
        RecyclerView list = search.findViewById(R.id.onlinesearch_rcv);
        Ui.until("结果", () -> list.getAdapter().getItemCount() == 1);
        // The same store data appears here as in the list row, with the distance formatted as
        // "2.6km".
        assertEquals("老街面馆|诚信积分：|95|剩余积分：|2000|奖励比例：|8%|距离：|2.6km|地址：|北京市|", row(list, 0));
        Ui.click(list.findViewHolderForAdapterPosition(0).itemView);
        Intent open = shadowOf(search).getNextStartedActivity();
        assertEquals("ms|103", open.getStringExtra("type") + "|" + open.getStringExtra("id"));

        ((TabLayout) main.findViewById(R.id.tablayout)).getTabAt(1).select(); // 在逛街购物里搜的是购物店
        Ui.click(shown(main.getWindow().getDecorView(), R.id.online_title_tvsearch));
        EntitySearchActivity shops = Ui.launch(EntitySearchActivity.class, shadowOf(main).getNextStartedActivity());
        ((TextView) shops.findViewById(R.id.search_et)).setText("数码");
        Ui.click(shops.findViewById(R.id.tvSearch));
        RecyclerView list2 = shops.findViewById(R.id.onlinesearch_rcv);
        Ui.until("结果", () -> list2.getAdapter().getItemCount() == 1);
        // The Shanghai store's distance from the Beijing fix is shown as a plain meter count, as
        // asserted here.
        assertEquals("数码港|诚信积分：|92|剩余积分：|1200|奖励比例：|5%|距离：|1068151米|地址：|上海市|", row(list2, 0));
    }

    @Test
    public void storeDetailShowsGoodsMapShareAndCollects() throws Exception {
        // loginNewUser returns the id under which the server stores this user's collects.
        String user = CartRulesTest.loginNewUser();
        BusinessDeActivity store = store("ms", "2001");
        assertTrue(Ui.text(store).contains("沪上小笼|奖励比例：|9|营业时间：|08:00-21:00|诚信积分：|97|剩余积分：|2500|电话：|021-65552001|网址：|地址：|上海市黄浦区城隍庙路8号|商家简介：现包小笼，汤汁饱满。|"));
        com.youth.banner.Banner banner = store.findViewById(R.id.businesstop_banner);
        assertEquals(3, banner.getRealCount()); // 视频在前，再是两张图
        assertEquals("全部|小笼", tabs(store.findViewById(R.id.businessde_tablayout)));
        RecyclerView goods = page(store.getWindow().getDecorView(), R.id.businessde_vp).findViewById(R.id.basecommodity_rcv);
        Ui.until("商品", () -> goods.getAdapter().getItemCount() == 2);
        // The estimate 89.1 is the price 9.90 times the store's reward ratio 9.
        assertEquals("鲜肉小笼|预估积分：89.1|￥9.90|到店扫码点餐|", row(goods, 0));

        // "6|3" is the ItemType|CategoryType expected for a store; the store ends uncollected
        // after the two clicks.
        collectTwice(store, user, "2001", "6|3");
        Ui.click(store.findViewById(R.id.title_ivshare));
        // The share dialog's entry is found by its label, because the test does not know its id.
        Ui.click(textView(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "复制链接"));
        ClipboardManager clip = (ClipboardManager) store.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied link is RetrofitClient.Apiurl followed by a hash route carrying the store id.
        assertEquals(RetrofitClient.Apiurl + "#/shareFoodDetail?jumpType=2&id=2001&shopType=true&shopCart=false",
                clip.getPrimaryClip().getItemAt(0).getText().toString());

        Ui.click(store.findViewById(R.id.businesstop_address));
        SjMapActivity map = Ui.launch(SjMapActivity.class, shadowOf(store).getNextStartedActivity());
        assertEquals("商家定位", ((TextView) map.findViewById(R.id.title_tvbackname)).getText().toString());
        // The info window's click listener is invoked directly, which opens the navigation choice
        // dialog.
        tapInfoWindow(map.findViewById(R.id.sj_bmapView));
        Ui.click(textView(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "百度地图导航"));
        // Uri.decode turns the escaped data back into readable text; latlng is written latitude
        // first.
        assertEquals("baidumap://map/direction?destination=name:沪上小笼|latlng:31.227,121.492&mode=driving&src=andr.baidu.openAPIdemo",
                Uri.decode(shadowOf(map).getNextStartedActivity().getData().toString()));
    }

    @Test
    public void allGoodsOfAShopByCategory() {
        BusinessDeActivity store = store("gw", "105");
        Ui.click(store.findViewById(R.id.businessde_tvall));
        AllCommodityActivity all = Ui.launch(AllCommodityActivity.class, shadowOf(store).getNextStartedActivity());
        // Waiting for a goods name ensures the category tabs and count are loaded before they are
        // read.
        Ui.untilText(all, "休闲裤");
        assertEquals("潮衣坊", ((TextView) all.findViewById(R.id.title_alltvbackname)).getText().toString());
        assertEquals("全部|上衣|裤装", tabs(all.findViewById(R.id.commoditylist_tablayout)));
        // Three goods in total: switching to tab 2 (裤装) should show two of them.
        assertEquals("3", ((TextView) all.findViewById(R.id.commoditylist_tvnum)).getText().toString());
        ((TabLayout) all.findViewById(R.id.commoditylist_tablayout)).getTabAt(2).select();
        RecyclerView pants = page(all.getWindow().getDecorView(), R.id.commoditylist_vp).findViewById(R.id.basecommodity_rcv);
        Ui.until("裤装", () -> pants.getAdapter() != null && pants.getAdapter().getItemCount() > 0);
        assertEquals(2, pants.getAdapter().getItemCount());
        // Row 1 is 休闲裤; its estimate is 99 × the store's ratio 6 = 594.
        assertEquals("休闲裤|预估积分：594|￥99.00|", row(pants, 1));
        Ui.click(pants.findViewHolderForAdapterPosition(1).itemView);
        Intent open = shadowOf(all).getNextStartedActivity();
        assertEquals(ShoopSpDeActivity.class.getName() + "|2105", open.getComponent().getClassName() + "|" + open.getStringExtra("id"));
    }

    @Test
    public void shopGoodsDetailSharesAndCollects() {
        String user = CartRulesTest.loginNewUser();
        BusinessDeActivity store = store("gw", "106");
        RecyclerView goods = page(store.getWindow().getDecorView(), R.id.businessde_vp).findViewById(R.id.basecommodity_rcv);
        // Store 106 has a single goods item, so position 0 is the only row.
        Ui.until("商品", () -> goods.getAdapter().getItemCount() == 1);
        Ui.click(goods.findViewHolderForAdapterPosition(0).itemView);
        ShoopSpDeActivity de = Ui.launch(ShoopSpDeActivity.class, shadowOf(store).getNextStartedActivity());
        Ui.untilText(de, "数据线");
        // The estimate 145 is 29 × this store's ratio 5.
        assertTrue(Ui.text(de), Ui.text(de).contains("数据线|￥|29.00|预估积分：145|Type-C 快充线 1m|"));
        // "3|2" is the ItemType|CategoryType for a goods item, unlike "6|3" for a store.
        collectTwice(de, user, "314", "3|2");
        Ui.click(de.findViewById(R.id.title_ivshare));
        Ui.click(textView(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "复制链接"));
        ClipboardManager clip = (ClipboardManager) de.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(RetrofitClient.Apiurl + "#/shareShopGoodsDetail?jumpType=4&ProductId=314", clip.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void scanATableOrderFoodAndSeeTheOrder() {
        String user = CartRulesTest.loginNewUser();
        TestScanActivity scan = Ui.launch(TestScanActivity.class);
        // This feeds the JSON payload of a table code straight into the success callback, as a
        // camera scan would.
        scan.onScanQRCodeSuccess("{\"QRtype\":\"1\",\"MerchanterId\":\"102\",\"tablenumber\":\"3号桌\"}");
        BusinessDeActivity store = Ui.launch(BusinessDeActivity.class, shadowOf(scan).getNextStartedActivity());
        assertEquals(View.GONE, store.findViewById(R.id.llBusinessTop).getVisibility()); // 扫桌码进来不显示店铺信息
        RecyclerView goods = page(store.getWindow().getDecorView(), R.id.businessde_vp).findViewById(R.id.basecommodity_rcv);
        // The scanned store 102 lists five goods.
        Ui.until("商品", () -> goods.getAdapter().getItemCount() == 5);
        Ui.click(goods.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.basecommodity_item_tvadd)); // 麻辣锅底 +1
        // The title badge counts the item just added.
        assertEquals("1", ((TextView) store.findViewById(R.id.title_tvnum)).getText().toString());

        Ui.click(goods.findViewHolderForAdapterPosition(2).itemView); // 肥牛卷的详情里选 2 份
        GroundGoodsDeActivity de = Ui.launch(GroundGoodsDeActivity.class, shadowOf(store).getNextStartedActivity());
        Ui.untilText(de, "精选肥牛");
        // The add button raises the picked quantity before the second button puts it in the cart.
        Ui.click(de.findViewById(R.id.groundgoods_tvadd));
        Ui.click(de.findViewById(R.id.groundgoods_rlyadd));
        assertEquals("2", ((TextView) de.findViewById(R.id.title_tvnum)).getText().toString());

        Ui.click(de.findViewById(R.id.title_rlgwc));
        ShoppingCartActivity cart = Ui.launch(ShoppingCartActivity.class, shadowOf(de).getNextStartedActivity());
        // Each line shows the points estimate, for example 48 × 12 = 576 and 36 × 12 = 432. The
        // second subtotal is 2 × 36 = 72.
        assertTrue(Ui.text(cart).contains("蜀香火锅|麻辣锅底|￥|48|576|－|1|＋|删除|小计：|48|肥牛卷|￥|36|432|－|2|＋|删除|小计：|72|"));
        View all = cart.findViewById(R.id.cart_cb);
        // The box is marked pressed before clicking, so a listener that reacts only to user
        // presses treats the click as real.
        all.setPressed(true);
        Ui.click(all);
        RecyclerView rows = cart.findViewById(R.id.cart_rcv);
        ((TextView) rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cart_item_etmsg)).setText("微辣");
        Ui.click(cart.findViewById(R.id.cart_list_tvtj));
        // peekNextStartedActivity leaves the intent in place, so getNextStartedActivity can still
        // read it further down.
        Ui.until("下单", () -> shadowOf(cart).peekNextStartedActivity() != null);
        assertEquals("下单成功", ShadowToast.getTextOfLatestToast());
        // After a successful order the shared cart holds no item list.
        assertNull(ApplicationUtil.cartBean.getNlist());

        List<JsonObject> orders = Ui.server().store.list("orders");
        // Orders are appended, so the last entry is the one just placed.
        JsonObject o = orders.get(orders.size() - 1);
        // Total 120.00 = 48 + 2 × 36, and Integral 1440 = 120 × the store's ratio 12.
        assertEquals(user + "|102|3号桌|120.00|1440|麻辣锅底：微辣|4", o.get("UserId").getAsString() + "|" + o.get("MerchantId").getAsString() + "|"
                + o.get("Table").getAsString() + "|" + o.get("Total").getAsString() + "|" + o.get("Integral").getAsString() + "|"
                + o.get("Remarks").getAsString() + "|" + o.get("State").getAsString());
        OrderSubmittedActivity done = Ui.launch(OrderSubmittedActivity.class, shadowOf(cart).getNextStartedActivity());
        assertTrue(Ui.text(done).contains("￥120|"));
        Ui.untilText(done, "约1440个积分");
        Ui.click(done.findViewById(R.id.order_tvorder));
        Intent next = shadowOf(done).getNextStartedActivity();
        // The "view order" button opens MyOrderActivity with type "1".
        assertEquals(MyOrderActivity.class.getName() + "|1", next.getComponent().getClassName() + "|" + next.getStringExtra("type"));
    }

    // ---- 规则和出错的路 ----

    @Test
    public void storeListsFilterSortAndPage() {
        // Calls the API directly, without any screen, to check the server's filter, sort and
        // paging rules.
        APIService api = RetrofitClient.getInstance().getApi();
        // PointX carries the longitude and PointY the latitude.
        String here = "PointX=" + LocationSetting.lng() + "&PointY=" + LocationSetting.lat();
        // With pageSize 3, page 1 holds the three nearest food stores and page 2 holds the fourth.
        assertEquals("蜀香火锅,老街面馆,夜宵烧烤", names(api.FoodSjList(query(here + "&Category=0&BdCityCode=1&Sort=0&pageIndex=1&pageSize=3")).blockingFirst()));
        assertEquals("甜心甜品", names(api.FoodSjList(query(here + "&Category=0&BdCityCode=1&Sort=0&pageIndex=2&pageSize=3")).blockingFirst()));
        // Count is the total of four matches, not the size of the page asked for; empty Category
        // and Sort still match them all.
        assertEquals(4, api.FoodSjList(query(here + "&Category=&BdCityCode=1&Sort=&pageIndex=2&pageSize=3")).blockingFirst().getData().getCount());
        // Sorts 3 and 4 return the same two stores of category 11 in opposite orders.
        assertEquals("蜀香火锅,夜宵烧烤", names(api.FoodSjList(query("Category=11&BdCityCode=&Sort=3&pageIndex=1&pageSize=20")).blockingFirst()));
        assertEquals("夜宵烧烤,蜀香火锅", names(api.FoodSjList(query("Category=11&BdCityCode=&Sort=4&pageIndex=1&pageSize=20")).blockingFirst()));
        // Without a PointX/PointY the server returns an empty distance.
        assertEquals("", api.FoodSjList(query("Category=11&BdCityCode=&Sort=&pageIndex=1&pageSize=20")).blockingFirst().getData().getList().get(0).getDistance());

        String up = shopNames(api.ShoppingSjList(query("Category=0&BdCityCode=&Sort=1&pageIndex=1&pageSize=20")).blockingFirst().getData().getList());
        String down = shopNames(api.ShoppingSjList(query("Category=0&BdCityCode=&Sort=2&pageIndex=1&pageSize=20")).blockingFirst().getData().getList());
        assertTrue(up + " / " + down, up.matches(".*数码港.*潮衣坊.*") && down.matches(".*潮衣坊.*数码港.*")); // 奖励比例 5% 和 6%
        // List.toString gives the bracketed, comma-separated form compared here.
        assertEquals("[北京市, 上海市]", cities(api.FoodCityList().blockingFirst().getData()));
    }

    @Test
    public void searchNeedsAKeywordAndSaysWhenNothingIsFound() {
        EntitySearchActivity search = Ui.launch(EntitySearchActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), EntitySearchActivity.class).putExtra("type", "美食广场"));
        Ui.click(search.findViewById(R.id.tvSearch));
        // Clicking search with an empty field only shows a toast.
        Ui.until("提示", () -> "请输入店铺名称".equals(ShadowToast.getTextOfLatestToast()));
        ((TextView) search.findViewById(R.id.search_et)).setText("超市"); // 购物店不在美食的结果里
        Ui.click(search.findViewById(R.id.tvSearch));
        // With no results the empty-state view is shown and the list is hidden.
        Ui.until("没有结果", () -> search.findViewById(R.id.onlinesearch_linodata).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, search.findViewById(R.id.onlinesearch_rcv).getVisibility());
    }

    @Test
    public void collectingNeedsLoginAndUnknownStoresAndGoodsAreRefused() {
        BusinessDeActivity store = store("ms", "103");
        Ui.untilText(store, "老街面馆");
        Ui.click(store.findViewById(R.id.title_ivcollect));
        // The label includes the current toast, so a failed wait reports what was actually shown.
        Ui.until("要登录" + ShadowToast.getTextOfLatestToast(), () -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
        GroundGoodsDeActivity de = Ui.launch(GroundGoodsDeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GroundGoodsDeActivity.class).putExtra("id", "309").putExtra("issm", "no"));
        Ui.untilText(de, "牛肉面");
        // Clearing the earlier toast keeps it from satisfying the next wait.
        ShadowToast.reset();
        Ui.click(de.findViewById(R.id.title_ivcollect));
        Ui.until("要登录", () -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));

        Ui.launch(BusinessDeActivity.class, new Intent(RuntimeEnvironment.getApplication(), BusinessDeActivity.class)
                .putExtra("type", "ms").putExtra("id", "9999").putExtra("issm", "no"));
        // An unknown store id (9999) is answered with a toast instead of details.
        Ui.until("没有的店", () -> "商家不存在".equals(ShadowToast.getTextOfLatestToast()));
        Ui.launch(ShoopSpDeActivity.class, new Intent(RuntimeEnvironment.getApplication(), ShoopSpDeActivity.class).putExtra("id", "9999"));
        Ui.until("没有的商品", () -> "商品不存在或已下架".equals(ShadowToast.getTextOfLatestToast()));
    }

    // ---- 帮助 ----

    /** 点两次收藏：收藏再取消，每次看提示和存下的收藏（ItemType|CategoryType） */
    private static void collectTwice(Activity screen, String user, String item, String types) {
        // The first pass collects and the second removes the collect; the state read beforehand
        // decides which toast to expect.
        for (int i = 0; i < 2; i++) {
            JsonObject before = collect(user, item);
            Ui.click(screen.findViewById(R.id.title_ivcollect));
            String toast = before == null ? "收藏成功" : "取消收藏成功";
            Ui.until(toast, () -> toast.equals(ShadowToast.getTextOfLatestToast()));
            // Clearing the toast keeps the next pass's wait from matching this one.
            ShadowToast.reset();
            JsonObject after = collect(user, item);
            // Exactly one of before and after must be null, because each click flips the stored
            // state.
            assertTrue(before == null ? after != null : after == null);
            // ItemType and CategoryType are checked only while a collect exists.
            if (after != null) assertEquals(types, after.get("ItemType").getAsString() + "|" + after.get("CategoryType").getAsString());
        }
    }

    /** 用户对这件东西的收藏 */
    private static JsonObject collect(String user, String item) {
        // A linear scan of the server's collects; the first row matching both user and item is
        // returned, or null if there is none.
        for (JsonObject c : Ui.server().store.list("collects")) {
            if (c.get("UserId").getAsString().equals(user) && c.get("ItemID").getAsString().equals(item)) return c;
        }
        return null;
    }

    /** 从主界面点到实体消费页，等美食广场的列表出来 */
    private static MainActivity storesTab() {
        MainActivity main = Ui.launch(MainActivity.class);
        // Tapping the physical-store tab; the wait below ends once the food list shows its nearest
        // store.
        Ui.click(main.findViewById(R.id.entity_layout));
        Ui.untilText(main, "蜀香火锅");
        return main;
    }

    /** 像店铺列表里点一行那样打开店铺详情，等分类页签出来 */
    private static BusinessDeActivity store(String type, String id) {
        // issm "no" matches what a tap in the store list sends.
        BusinessDeActivity store = Ui.launch(BusinessDeActivity.class, new Intent(RuntimeEnvironment.getApplication(), BusinessDeActivity.class)
                .putExtra("type", type).putExtra("id", id).putExtra("issm", "no"));
        // More than one tab means categories have loaded beyond the first "全部" tab.
        Ui.until("分类", () -> ((TabLayout) store.findViewById(R.id.businessde_tablayout)).getTabCount() > 1);
        return store;
    }

    /** 页签里当前那一页的视图 */
    private static View page(View root, int pagerId) {
        // Several screens can hold a pager with the same id, so only the visible one is used.
        ViewPager vp = (ViewPager) shown(root, pagerId);
        // Waits until the adapter exists and the current fragment has created its view.
        Ui.until("页面", () -> vp.getAdapter() != null && current(vp).getView() != null);
        return current(vp).getView();
    }

    private static Fragment current(ViewPager vp) {
        PagerAdapter a = vp.getAdapter();
        // An adapter of any other type, or a null one, ends in a ClassCastException or
        // NullPointerException; page() checks for null first.
        return a instanceof FragmentPagerAdapter ? ((FragmentPagerAdapter) a).getItem(vp.getCurrentItem())
                : ((FragmentStatePagerAdapter) a).getItem(vp.getCurrentItem());
    }

    /** 看得见的那个 id 为 id 的视图（几个页面用同一个 id 时） */
    private static View shown(View v, int id) {
        // Depth-first in child order, returning the first match. isShown() requires the view and
        // all its ancestors to be visible.
        if (v.getId() == id && v.isShown()) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = shown(((ViewGroup) v).getChildAt(i), id);
                if (f != null) return f;
            }
        }
        return null;
    }

    private static TextView textView(View v, String text) {
        // contentEquals compares the text itself, whatever CharSequence type the TextView holds.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return (TextView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView f = textView(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    private static String row(RecyclerView list, int i) {
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, and that
        // makes this throw.
        return Ui.text(list.findViewHolderForAdapterPosition(i).itemView);
    }

    private static String tabs(TabLayout tabs) {
        StringBuilder sb = new StringBuilder();
        // Labels are joined with "|" only between tabs, with no trailing separator, unlike
        // Ui.text.
        for (int i = 0; i < tabs.getTabCount(); i++) sb.append(i > 0 ? "|" : "").append(tabs.getTabAt(i).getText());
        return sb.toString();
    }

    /** 在选择器里选第 i 项并确定 */
    private static void pick(int i) {
        android.app.AlertDialog dialog = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        // Expects the latest dialog to be an android.app.AlertDialog whose custom container holds
        // the NumberPicker as its first child.
        NumberPicker wheel = (NumberPicker) ((ViewGroup) dialog.findViewById(android.R.id.custom)).getChildAt(0);
        // The index counts from 0 in the wheel's own order.
        wheel.setValue(i);
        Ui.click(dialog.getButton(android.app.AlertDialog.BUTTON_POSITIVE));
    }

    /** 在列表上往下（dy > 0）或往上拉 */
    private static void pull(View srl, float dy) {
        // Down, move and up share one start time and are spaced 50 ms apart at a fixed x of 100.
        long t = SystemClock.uptimeMillis();
        srl.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        srl.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 100 + dy, 0));
        srl.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, 100 + dy, 0));
        // Idling lets the refresh listener and any posted work run before the caller checks the
        // list.
        Ui.idle();
    }

    /** 点地图上的信息窗口（地图 SDK 替身不画图，像 SDK 一样调窗口的点击监听） */
    private static void tapInfoWindow(MapView map) throws Exception {
        // The fields infoWindow and listener are read by reflection from the map objects' own
        // classes.
        Field window = map.getMap().getClass().getDeclaredField("infoWindow");
        window.setAccessible(true);
        Object info = window.get(map.getMap());
        Field listener = info.getClass().getDeclaredField("listener");
        listener.setAccessible(true);
        ((com.baidu.mapapi.map.InfoWindow.OnInfoWindowClickListener) listener.get(info)).onInfoWindowClick();
        Ui.idle();
    }

    /** "k=v&k=v" 做成请求体（pageIndex 是数字，和界面一样） */
    private static okhttp3.RequestBody query(String kv) {
        List<String> parts = new ArrayList<>();
        for (String p : kv.split("&")) {
            // The limit of 2 keeps any further "=" inside the value, and a bare key or "k=" yields
            // an empty value.
            String[] a = p.split("=", 2);
            parts.add(a[0]);
            parts.add(a.length > 1 ? a[1] : "");
        }
        // Ui.body receives alternating keys and values.
        return Ui.body(parts.toArray(new String[0]));
    }

    private static String names(BaseObjectBean<FoodSjBean> bean) {
        List<String> names = new ArrayList<>();
        // Names are kept in response order, so the joined string reflects the server's sort.
        for (FoodSjBean.ListBean b : bean.getData().getList()) names.add(b.getMertchatName());
        return String.join(",", names);
    }

    @SuppressWarnings("unchecked")
    private static String shopNames(RecyclerView list) {
        // The cast assumes the list's adapter is a BaseQuickAdapter over ShoppingSjBean.ListBean
        // rows.
        return shopNames(((BaseQuickAdapter<ShoppingSjBean.ListBean, ?>) list.getAdapter()).getData());
    }

    private static String shopNames(List<ShoppingSjBean.ListBean> list) {
        List<String> names = new ArrayList<>();
        for (ShoppingSjBean.ListBean b : list) names.add(b.getTitleName());
        return String.join(",", names);
    }

    private static String cities(List<CityBean> list) {
        List<String> names = new ArrayList<>();
        for (CityBean c : list) names.add(c.getCityName());
        return names.toString();
    }
}

/*
 * Checks the merchant management API by calling the Retrofit APIService directly, with no screen
 * involved, and asserts on the message or data of the first response each call emits. Every test
 * starts from Ui.fresh() and one login call, then relies on seeded records: product 305 of another
 * shop, category 201, table "1号桌", members by mobile and orders by number. The products helper
 * merges filter pairs over default paging and sends them to ProductGlList, and with appends more
 * pairs to a shared filter array.
 */
package com.example.yld;

import static com.example.yld.Ui.body;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.example.yld.bean.BaseObjectBean;
import com.example.yld.bean.ProductGlBean;
import com.example.yld.net.APIService;
import com.example.yld.net.RetrofitClient;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * 商家管理接口的规则：谁能用、拒绝的情况、订单状态只能往前走、积分不够时不能奖励、分页和筛选。
 */
@RunWith(RobolectricTestRunner.class)
public class MerchantRulesTest {
    private APIService api;

    @Before
    public void setUp() throws Exception {
        Ui.fresh();
        // Fetched only after Ui.fresh() has run, so every test uses the instance
        // RetrofitClient.getInstance() returns after that call.
        api = RetrofitClient.getInstance().getApi();
    }

    @Test
    public void merchantCallsNeedTheirOwnMerchantLogin() {
        // The same list call is refused with no login, then with an ordinary user login, and only
        // a merchant login gets past both checks.
        assertEquals("请先登录", api.ProductGlList(body()).blockingFirst().getMsg());
        Ui.loginUser();
        assertEquals("请用商家账号登录", api.ProductGlList(body()).blockingFirst().getMsg());
        Ui.loginMerchant();
        // 305 是别的店（102）的商品
        assertEquals("记录不存在", api.UpOrDownProduct(body("ProductId", "305", "UpOrDown", "0")).blockingFirst().getMsg());
        assertEquals("订单不存在", api.QxOrderDe(body("OrderNo", "nope")).blockingFirst().getMsg());
    }

    @Test
    public void productListPagesAndFilters() {
        Ui.loginMerchant();
        // Pages of size 3. Page 1 must be full, page 2 must not be empty, and no ID may appear on
        // both, so this merchant sees at least 4 products.
        List<ProductGlBean.ListBean> first = products("pageIndex", "1", "pageSize", "3");
        List<ProductGlBean.ListBean> second = products("pageIndex", "2", "pageSize", "3");
        assertEquals(3, first.size());
        assertTrue(second.size() >= 1);
        assertTrue(first.stream().noneMatch(p -> second.stream().anyMatch(q -> q.getID().equals(p.getID()))));
        // The one-day on-shelf window holds 4 of this merchant's products, and 2 of those are in
        // category 201.
        String[] seeded = {"OnShelevesTimeBegin", "2026-11-02 00:00:00", "OnShelevesTimeEnd", "2026-11-03 00:00:00"};
        assertEquals(4, products(seeded).size());
        // with keeps the window pairs and adds Catid, so the category filter narrows the same 4
        // products down to 2.
        assertEquals(2, products(with(seeded, "Catid", "201")).size());
        assertEquals("巧克力", products("ProductName", "巧克").get(0).getName());
        // State "1" must return only items showing 上架 with Isshow "1", and State "2" returns none.
        assertTrue(products("State", "1").stream().allMatch(p -> "上架".equals(p.getState()) && "1".equals(p.getIsshow())));
        assertEquals(0, products("State", "2").size());
        // The window one day earlier holds no products.
        assertEquals(0, products("OnShelevesTimeBegin", "2026-11-01 00:00:00", "OnShelevesTimeEnd", "2026-11-02 00:00:00").size());
    }

    @Test
    public void categoriesInUseStayAndRatiosAreChecked() {
        Ui.loginMerchant();
        // Category 201 still has products, so it cannot be deleted.
        assertEquals("该分类下还有产品，不能删除", api.DelClass(body("RateId", "201")).blockingFirst().getMsg());
        // The 1 to 60 integer rule is enforced on categories, products and the merchant default.
        // Both 61 and 0 are rejected.
        assertEquals("奖励比例在1到60之间的整数", api.AddClass(body("Rate", "61", "RateName", "礼盒", "picUrl", "")).blockingFirst().getMsg());
        assertEquals("产品比例为1-60的整数", api.AddProduct(body("ProductName", "礼盒", "ProductPrice", "9", "CatID", "201", "Rate", "0")).blockingFirst().getMsg());
        assertEquals("商家默认奖励比例为1-60的整数", api.UpSjMsgrData(body("MerchantName", "乐多多超市", "ReturnPercent", "61")).blockingFirst().getMsg());
    }

    @Test
    public void ordersOnlyMoveForward() {
        Ui.loginMerchant();
        // Each seeded order is in a different state. An action that does not fit the state returns
        // a message naming that state.
        assertEquals("订单状态为待付款，不能奖励积分", order(api.QrOrderJfDe(body("OrderNo", "Y2026110918300101"))));
        assertEquals("订单状态为待奖励，不能取消", order(api.QxOrderDe(body("OrderNo", "Y2026110811150101"))));
        assertEquals("订单状态为已奖励，不能确认收款", order(api.QrOrderDe(body("OrderNo", "Y2026110519000101"))));
        // Only the pending-payment order can be cancelled. After that, confirming it names the
        // 订单取消 state, and the detail call reports the same state.
        assertEquals("订单已取消", order(api.QxOrderDe(body("OrderNo", "Y2026110918300101"))));
        assertEquals("订单状态为订单取消，不能确认收款", order(api.QrOrderDe(body("OrderNo", "Y2026110918300101"))));
        assertEquals("订单取消", api.OrderGlDe(body("OrderId", "Y2026110918300101")).blockingFirst().getData().getOrderState());
    }

    @Test
    public void awardsNeedAMemberAndEnoughPoints() {
        Ui.loginMerchant();
        // An unknown mobile and a blank amount are each rejected with their own message.
        assertEquals("会员不存在", api.SjFxJfData(body("Mobile", "13900000001", "SpendMoney", "10", "Rate", "10")).blockingFirst().getMsg());
        assertEquals("请输入消费金额", api.SjFxJfData(body("Mobile", "13800060001", "SpendMoney", "", "Rate", "10")).blockingFirst().getMsg());
        // Balance of 6001 is read before an award that is too large: 99999 at rate 60 exceeds the
        // remaining points, and after the rejection the balance must be unchanged.
        long before = MerchantJobsTest.balance("6001");
        BaseObjectBean<String> tooMuch = api.SjFxJfData(body("Mobile", "13800060001", "SpendMoney", "99999", "Rate", "60")).blockingFirst();
        assertEquals("剩余积分不足，请先购买积分", tooMuch.getMsg());
        assertEquals(before, MerchantJobsTest.balance("6001"));
    }

    @Test
    public void tablesAreUniqueAndRechargesPayOnce() throws Exception {
        Ui.loginMerchant();
        // Table names must be unique. A name made of one space is answered like an empty one.
        assertEquals("桌号1号桌已存在", api.AddQrCodeData(body("Name", "1号桌")).blockingFirst().getMsg());
        assertEquals("请输入桌号", api.AddQrCodeData(body("Name", " ")).blockingFirst().getMsg());
        // An empty price and a price of 33 get the same message. A price of 50 is accepted and
        // returns a payment URL.
        assertEquals("请选择充值金额", api.JfCzMoney(body("price", "", "Name", "", "Logo", "", "Url", "")).blockingFirst().getMsg());
        assertEquals("请选择充值金额", api.JfCzMoney(body("price", "33", "Name", "", "Logo", "", "Url", "")).blockingFirst().getMsg());
        String url = api.JfCzMoney(body("price", "50", "Name", "乐多多超市", "Logo", "", "Url", "")).blockingFirst().getData().getUrl();
        // The URL is fetched twice, yet balance "2" rises by exactly 5000 (50 × 100), so the
        // second hit credits nothing.
        long before = MerchantJobsTest.balance("2");
        for (int i = 0; i < 2; i++) {
            new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute().close();
        }
        assertEquals(before + 5000, MerchantJobsTest.balance("2"));
        // Merchant record 101 stores the same new total as ResidueIntegral.
        JsonObject shop = MerchantJobsTest.record("merchants", "ID", "101");
        assertEquals(String.valueOf(before + 5000), shop.get("ResidueIntegral").getAsString());
    }

    /**
     * Blocks for the first response and returns only its message.
     */
    private String order(io.reactivex.rxjava3.core.Observable<BaseObjectBean<String>> call) {
        return call.blockingFirst().getMsg();
    }

    /**
     * Concatenates the arrays, e.g. {a, b} with c, d gives {a, b, c, d}.
     */
    private static String[] with(String[] a, String... b) {
        String[] out = java.util.Arrays.copyOf(a, a.length + b.length);
        System.arraycopy(b, 0, out, a.length, b.length);
        return out;
    }

    private List<ProductGlBean.ListBean> products(String... kv) {
        // Defaults are pageIndex 1 and pageSize 20. Map.put replaces them when kv repeats a key,
        // e.g. ("pageIndex", "2", "pageSize", "3").
        Map<String, String> m = new HashMap<>();
        m.put("pageIndex", "1");
        m.put("pageSize", "20");
        // kv is read as key/value pairs. An odd length makes kv[i + 1] throw
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < kv.length; i += 2) m.put(kv[i], kv[i + 1]);
        // The merged map is serialized by JsonUtil and sent with ApplicationUtil.JSON as its media
        // type.
        RequestBody b = RequestBody.create(com.example.yld.util.ApplicationUtil.JSON, com.example.yld.util.JsonUtil.parseMapToJson(m));
        return api.ProductGlList(b).blockingFirst().getData().getList();
    }
}

/*
 * Robolectric tests for the scan-to-order shopping cart, checked through its views, the shared
 * ApplicationUtil.cartBean and the orders saved in the Store. cart() fills the cart bean straight
 * from stored goods before opening ShoppingCartActivity. sum() reads the five total fields as one
 * string, press() toggles the select-all box, and submit() places the order and returns the new
 * stored order. One test posts orders through the Retrofit API directly to check the prices and
 * rules applied when an order is placed.
 */
package com.example.yld;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.yld.bean.BaseObjectBean;
import com.example.yld.bean.ShoppingCartBean;
import com.example.yld.net.RetrofitClient;
import com.example.yld.ui.EntityConsumption.activity.GroundGoodsDeActivity;
import com.example.yld.ui.EntityConsumption.activity.OrderSubmittedActivity;
import com.example.yld.ui.EntityConsumption.activity.ShoppingCartActivity;
import com.example.yld.util.ApplicationUtil;
import com.example.yld.util.JsonUtil;
import com.example.yld.util.SpManager;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * 扫码点餐的购物车：合计随选择和数量变化、删除、备注、小数积分、一次只装一家店、下单的检查。
 */
@RunWith(RobolectricTestRunner.class)
public class CartRulesTest {
    @Before
    public void setUp() throws Exception {
        Ui.fresh();
        // Every test gets a new user, and the table name set next is sent with each order as
        // Table.
        loginNewUser();
        SpManager.setZh("5号桌");
    }

    @Test
    public void totalsFollowTheSelectedRowsAndTheirQuantities() {
        // Start: nothing selected, 2 lines. Selecting row 0 adds 48 and 576 points; raising its
        // count to 2 doubles that to 96 and 1152.
        ShoppingCartActivity cart = cart("305", "306"); // 麻辣锅底 48.00 / 576 分，番茄锅底 38.00 / 456 分
        assertEquals("0|2|预估积分：0|商品合计：0|0", sum(cart));
        Ui.click(row(cart, 0, R.id.cart_item_cb));
        assertEquals("1|2|预估积分：576|商品合计：48|48", sum(cart));
        Ui.click(row(cart, 0, R.id.groundgoods_tvadd));
        Ui.click(row(cart, 1, R.id.groundgoods_tvadd)); // 没选的行改数量不动合计
        assertEquals("1|2|预估积分：1152|商品合计：96|96", sum(cart));
        // Row 1 already has count 2 from the earlier tap, so selecting it adds 2 × 38 = 76 and 2 ×
        // 456 = 912, giving 172 and 2064, and the select-all box turns on.
        Ui.click(row(cart, 1, R.id.cart_item_cb));
        assertEquals("2|2|预估积分：2064|商品合计：172|172", sum(cart));
        assertEquals(true, ((CheckBox) cart.findViewById(R.id.cart_cb)).isChecked());
        // The first tap takes the count from 2 to 1; the second is ignored at the minimum of 1.
        Ui.click(row(cart, 1, R.id.groundgoods_tvreduce));
        Ui.click(row(cart, 1, R.id.groundgoods_tvreduce)); // 最少 1 件
        assertEquals("1", ((TextView) row(cart, 1, R.id.groundgoods_tvcount)).getText().toString());
        // Only row 1 stays selected, at 1 × 38 and 456 points, so the select-all box turns off.
        Ui.click(row(cart, 0, R.id.cart_item_cb));
        assertEquals("1|2|预估积分：456|商品合计：38|38", sum(cart));
        assertFalse(((CheckBox) cart.findViewById(R.id.cart_cb)).isChecked());

        // Selecting all counts row 0 at 2 × 48 plus row 1 at 38: 134 and 1152 + 456 = 1608 points.
        press(cart.findViewById(R.id.cart_cb)); // 全选
        assertEquals("2|2|预估积分：1608|商品合计：134|134", sum(cart));
        press(cart.findViewById(R.id.cart_cb));
        assertEquals("0|2|预估积分：0|商品合计：0|0", sum(cart));
    }

    @Test
    public void aDeletedRowLeavesTheTotalsAndTheOrder() {
        // After select-all and deleting 305, rows 306 (38, 456) and 307 (36, 432) remain selected:
        // 74 and 888.
        ShoppingCartActivity cart = cart("305", "306", "307");
        press(cart.findViewById(R.id.cart_cb));
        Ui.click(row(cart, 0, R.id.cart_item_tvdel)); // 删掉选着的第一行
        assertEquals("2|2|预估积分：888|商品合计：74|74", sum(cart));
        Ui.click(row(cart, 0, R.id.cart_item_cb)); // 现在的第一行是番茄锅底，取消选择
        assertEquals("1|2|预估积分：432|商品合计：36|36", sum(cart));
        assertEquals(Arrays.asList("306", "307"), ids(ApplicationUtil.cartBean));

        // Only the selected 307 line is ordered, with the store's price and points as strings; the
        // unselected 306 stays in the cart.
        JsonObject order = submit(cart);
        assertEquals("[{\"GoodsId\":\"307\",\"Name\":\"肥牛卷\",\"Price\":\"36.00\",\"Count\":1,\"Img\":\"\",\"Integral\":\"432\"}]",
                order.get("Goods").toString());
        assertEquals(Arrays.asList("306"), ids(ApplicationUtil.cartBean)); // 没选的留在购物车里
    }

    @Test
    public void remarksTypedAfterSelectingGoWithTheOrder() {
        // Remarks are joined in row order as name, full-width colon and remark, separated by a
        // full-width semicolon.
        ShoppingCartActivity cart = cart("305", "307");
        press(cart.findViewById(R.id.cart_cb));
        ((EditText) row(cart, 0, R.id.cart_item_etmsg)).setText("微辣");
        ((EditText) row(cart, 1, R.id.cart_item_etmsg)).setText("切薄");
        JsonObject order = submit(cart);
        assertEquals("麻辣锅底：微辣；肥牛卷：切薄", order.get("Remarks").getAsString());
        assertEquals("5号桌", order.get("Table").getAsString());
    }

    @Test
    public void decimalPointsAreAddedUp() {
        // Row 0 at count 2 gives 2 × 8.8 + 38 = 55.6 and 2 × 105.6 + 456 = 667.2; back at count 1
        // it gives 46.8 and 561.6, and the confirmation page shows those same decimals.
        ShoppingCartActivity cart = cart("2103", "306"); // 酸梅汤 8.80 / 105.6 分
        Ui.click(row(cart, 0, R.id.groundgoods_tvadd));
        press(cart.findViewById(R.id.cart_cb));
        assertEquals("2|2|预估积分：667.2|商品合计：55.6|55.6", sum(cart));
        Ui.click(row(cart, 0, R.id.groundgoods_tvreduce));
        assertEquals("2|2|预估积分：561.6|商品合计：46.8|46.8", sum(cart));
        submit(cart);
        OrderSubmittedActivity done = Ui.launch(OrderSubmittedActivity.class, shadowOf(cart).getNextStartedActivity());
        Ui.untilText(done, "￥46.8");
        Ui.untilText(done, "约561.6个积分");
    }

    @Test
    public void theCartHoldsOneStoreAndAddingTheSameGoodsAddsToItsQuantity() {
        // Each step gives the goods to add, the store the cart must then belong to, and the
        // expected cart contents. Each add carries count 2, so adding 305 twice gives 305×4, while
        // goods from another store replace the cart.
        String[][] after = {{"305", "102", "305×2"}, {"305", "102", "305×4"}, {"2101", "2001", "2101×2"}};
        for (String[] step : after) {
            GroundGoodsDeActivity de = Ui.launch(GroundGoodsDeActivity.class,
                    new Intent(ApplicationUtil.mContext, GroundGoodsDeActivity.class).putExtra("id", step[0]).putExtra("issm", "yes"));
            Ui.untilText(de, "预估积分");
            Ui.click(de.findViewById(R.id.groundgoods_tvadd));
            Ui.click(de.findViewById(R.id.groundgoods_rlyadd));
            // The badge counts cart lines, not pieces, so it stays at "1".
            assertEquals("1", ((TextView) de.findViewById(R.id.title_tvnum)).getText().toString());
            assertEquals(step[1], ApplicationUtil.cartBean.getSjid()); // 换一家店时原来的商品不要了
            assertEquals(Arrays.asList(step[2]), ids(ApplicationUtil.cartBean));
        }
    }

    @Test
    public void anOrderIsPricedFromTheStoreAndRefusedWhenItCannotBeMade() {
        ShoppingCartActivity cart = cart("305");
        // With nothing selected, a toast is shown and no screen is started.
        Ui.click(cart.findViewById(R.id.cart_list_tvtj)); // 什么都没选
        Ui.until("提示", () -> "请选择商品".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(cart).getNextStartedActivity());

        // 送来的单价和小计不作数，按店里的价格算
        Map<String, Object> line = new HashMap<>();
        // The request claims a price and subtotal of 0.01, but the stored order uses the store's
        // price: 2 × 48.00 = 96.00 and 2 × 576 = 1152 points, with State "4".
        line.put("goodsID", "305");
        line.put("goodsName", "麻辣锅底");
        line.put("goodsNumber", "2");
        line.put("goodsPrice", "0.01");
        line.put("Subtotal", "0.01");
        line.put("Remarks", "");
        assertEquals("下单成功", order("102", line).getData());
        JsonObject last = last("orders");
        assertEquals("96.00", last.get("Total").getAsString());
        assertEquals("1152", last.get("Integral").getAsString());
        assertEquals("4", last.get("State").getAsString());

        // Goods of store 102 sent to store 101 are refused as off the shelf; a count of 0 and an
        // empty token are refused as well.
        assertEquals("商品麻辣锅底已下架", order("101", line).getMsg()); // 别家店的商品
        line.put("goodsNumber", "0");
        assertEquals("商品数量不正确", order("102", line).getMsg());
        SpManager.setToken("");
        assertEquals("请先登录", order("102", line).getMsg());
    }

    // ---- 帮助 ----

    /** 注册一个新用户并登录（下的单不混进种子用户的订单），返回它的账号 ID */
    static String loginNewUser() {
        return Ui.server().store.find("accounts", "Phone", Ui.newUser()).get("ID").getAsString();
    }

    /** 像在店里点了 "+" 一样把这些商品各 1 件放进购物车，再打开购物车 */
    private static ShoppingCartActivity cart(String... goods) {
        // This changes the shared cart bean in place; the store id and name come from each good's
        // merchant, and the last one written wins, so all goods passed in should belong to one
        // store.
        ShoppingCartBean bean = ApplicationUtil.cartBean;
        List<ShoppingCartBean.GoodsBean> list = new ArrayList<>();
        for (String id : goods) {
            JsonObject g = Ui.server().store.find("goods", "ID", id);
            JsonObject m = Ui.server().store.find("merchants", "ID", g.get("MerchantId").getAsString());
            bean.setSjid(m.get("ID").getAsString());
            bean.setSjname(m.get("Name").getAsString());
            ShoppingCartBean.GoodsBean b = new ShoppingCartBean.GoodsBean();
            b.setId(id);
            b.setName(g.get("Name").getAsString());
            b.setPrice(g.get("price").getAsString());
            b.setJf(g.get("Integral").getAsString());
            b.setFb(g.get("fanli").getAsString());
            // Each line starts at count 1, with the line total equal to the unit price.
            b.setNum("1");
            b.setAllprice(g.get("price").getAsString());
            list.add(b);
        }
        bean.setNlist(list);
        return Ui.launch(ShoppingCartActivity.class);
    }

    private static View row(ShoppingCartActivity cart, int i, int id) {
        RecyclerView rcv = cart.findViewById(R.id.cart_rcv);
        // findViewHolderForAdapterPosition returns null for rows that are not laid out; the carts
        // here have three rows at most.
        return rcv.findViewHolderForAdapterPosition(i).itemView.findViewById(id);
    }

    /** 已选|商品总数|预估积分|商品合计|小计金额 */
    private static String sum(ShoppingCartActivity cart) {
        StringBuilder sb = new StringBuilder();
        for (int id : new int[]{R.id.cart_selectnum, R.id.cart_allnum, R.id.cart_tvjf, R.id.cart_tvhj, R.id.cart_allmoney}) {
            // A separator goes before every field except the first.
            sb.append(sb.length() > 0 ? "|" : "").append(((TextView) cart.findViewById(id)).getText());
        }
        return sb.toString();
    }

    /** 用户点全选框（只有按下的点击才算） */
    private static void press(View box) {
        // The box reports isPressed() as true while its click listener runs, then the pressed
        // state is cleared.
        box.setPressed(true);
        box.performClick();
        box.setPressed(false);
        Ui.idle();
    }

    /** 提交订单，等到确认页，返回存下的订单 */
    private static JsonObject submit(ShoppingCartActivity cart) {
        // Exactly one order must be added, and each submitted goods id must be gone from the cart.
        int before = Ui.server().store.list("orders").size();
        Ui.click(cart.findViewById(R.id.cart_list_tvtj));
        Ui.until("订单提交", () -> shadowOf(cart).peekNextStartedActivity() != null);
        assertEquals(OrderSubmittedActivity.class.getName(), shadowOf(cart).peekNextStartedActivity().getComponent().getClassName());
        assertEquals(before + 1, Ui.server().store.list("orders").size());
        JsonObject order = last("orders");
        for (JsonElement line : order.getAsJsonArray("Goods")) {
            assertFalse(ids(ApplicationUtil.cartBean).contains(line.getAsJsonObject().get("GoodsId").getAsString()));
        }
        return order;
    }

    private static BaseObjectBean<String> order(String store, Map<String, Object> line) {
        Map<String, Object> body = new HashMap<>();
        body.put("MerchantID", store);
        body.put("goodsList", Arrays.asList(line));
        body.put("TableId", "5号桌");
        // The body is the map turned into JSON; blockingFirst() waits for the first response and
        // returns it.
        return RetrofitClient.getInstance().getApi()
                .SubmitOrderData(RequestBody.create(ApplicationUtil.JSON, JsonUtil.parseMapToJson(body))).blockingFirst();
    }

    private static JsonObject last(String name) {
        List<JsonObject> list = Ui.server().store.list(name);
        // Returns the last entry of the stored list; an empty list would throw.
        return list.get(list.size() - 1);
    }

    private static List<String> ids(ShoppingCartBean bean) {
        List<String> ids = new ArrayList<>();
        // A count other than 1 is appended, e.g. goods 305 with count 4 gives "305×4"; a null list
        // gives an empty result.
        if (bean.getNlist() != null) for (ShoppingCartBean.GoodsBean g : bean.getNlist()) ids.add(g.getId() + (g.getNum().equals("1") ? "" : "×" + g.getNum()));
        return ids;
    }
}

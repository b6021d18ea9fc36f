/*
 * Tests the server rules behind "My orders", points exchange and invites by calling the app's own
 * APIService directly, not through screens. Every test starts logged in as the ordinary user. Each
 * call's Observable is read with blockingFirst(). The refused helper then expects code 0 and an
 * exact message, while ok expects code 1 and returns the data. List queries go through body(kv),
 * which fills every filter and paging key with a default before the test's overrides are applied.
 * The QR test downloads the invite image and decodes it with ZXing.
 */
package com.example.yld;

import static org.junit.Assert.assertEquals;

import com.example.yld.bean.BaseObjectBean;
import com.example.yld.bean.EmtotyOrderFgBean;
import com.example.yld.bean.OnlineOrderFgBean;
import com.example.yld.bean.UserYqBean;
import com.example.yld.net.APIService;
import com.example.yld.net.RetrofitClient;
import com.example.yld.util.SpManager;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.awt.image.BufferedImage;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import javax.imageio.ImageIO;

import io.reactivex.rxjava3.core.Observable;
import okhttp3.RequestBody;

/**
 * 积分兑换、订单取消、认领网购订单、申诉的规则，列表的分页和筛选，邀请二维码：直接调 App 的接口。
 */
@RunWith(RobolectricTestRunner.class)
public class MyOrdersRulesTest {
    /**
     * Set in setUp and shared by every test in the class; each test sends all its requests through
     * this one service.
     */
    private APIService api;

    @Before
    public void setUp() throws Exception {
        // Ui.fresh() runs first, then the client is fetched, and Ui.loginUser() runs last. Tests
        // that clear the token or log in as someone else therefore all start from the ordinary
        // user's session.
        Ui.fresh();
        api = RetrofitClient.getInstance().getApi();
        Ui.loginUser();
    }

    @Test
    public void anExchangeIsRefusedBeyondTheBalanceForNothingOrWhenLoggedOut() {
        // The live Integral balance of account ID 1 is read from the server store, so the limit
        // follows the data. For example, a balance of 120 makes the first request ask for 121.
        int balance = Ui.server().store.find("accounts", "ID", "1").get("Integral").getAsInt();
        refused("积分不足", api.JfTq(Ui.body("IntegralNum", String.valueOf(balance + 1))));
        refused("没有可兑换的积分", api.JfTq(Ui.body("IntegralNum", "0")));
        // Emptying the token turns the third request into an anonymous one, which is refused
        // before any balance check.
        SpManager.setToken("");
        refused("请先登录", api.JfTq(Ui.body("IntegralNum", "1")));
        // The balance is compared again so that none of the three refusals is allowed to have
        // deducted points.
        assertEquals(balance, Ui.server().store.find("accounts", "ID", "1").get("Integral").getAsInt());
    }

    @Test
    public void onlyItsUserCancelsAStoreOrderAndOnlyWhileWaitingWithinADay() {
        // YD5012 is already past the waiting state and YD5016 is older than a day, so each hits a
        // different refusal for the logged-in user.
        refused("订单已确认或已取消，不能取消", api.UserQxOrderData(Ui.body("Ordernumber", "YD5012")));
        refused("下单超过一天，不能取消", api.UserQxOrderData(Ui.body("Ordernumber", "YD5016")));
        // Switching to another user (role 0) shows that someone else's order is reported as
        // missing, in both the cancel call and the detail call, rather than as forbidden.
        Ui.login("13800005001", "123456", 0);
        refused("订单不存在", api.UserQxOrderData(Ui.body("Ordernumber", "YD5013")));
        refused("订单不存在", api.UserEmtoryOrderDe(Ui.body("orderID", "YD5013")));
    }

    @Test
    public void onlyAKnownUnclaimedOnlineOrderCanBeClaimed() {
        // The three claims cover the three refusal cases in order: a number the server does not
        // know, one claimed by another user, and one this user already submitted.
        refused("未查到该订单，请核对订单号", api.SubmitOrder(Ui.body("ordersn", "TB0000")));
        refused("该订单已被其他用户提交", api.SubmitOrder(Ui.body("ordersn", "PDD5106")));
        refused("该订单已提交", api.SubmitOrder(Ui.body("ordersn", "TB5041")));
        // Another user's online order is hidden from the detail call in the same way as store
        // orders.
        refused("订单不存在", api.UserOnlineOrderDe(Ui.body("OrderNo", "PDD5106")));
    }

    @Test
    public void anAppealNeedsATypeAndATextAndAnOrderHasOnePendingAppeal() {
        // An empty orderType is refused before the content is looked at. The next line shows that
        // content of only a space counts as missing.
        refused("请选择平台类型", api.AddOrderComplaint(Ui.body("orderSerialNumber", "TB1", "orderType", "", "ComplaintContent", "没有积分")));
        refused("请输入申诉说明", api.AddOrderComplaint(Ui.body("orderSerialNumber", "TB1", "orderType", "2", "ComplaintContent", " ")));
        // TB5044 already has an open appeal, so a second one is refused even though its fields are
        // valid.
        refused("该订单已在申诉中", api.AddOrderComplaint(Ui.body("orderSerialNumber", "TB5044", "orderType", "2", "ComplaintContent", "再问一次")));
    }

    @Test
    public void listsArePagedAndFiltered() {
        // Turns key/value overrides into a full list query, unwraps the success payload and keeps
        // only the order numbers, in the order the server returns them.
        Function<String[], List<String>> online = kv -> {
            OnlineOrderFgBean d = ok(api.UserOnlineOrderList(body(kv)));
            List<String> out = new ArrayList<>();
            for (OnlineOrderFgBean.ListBean o : d.getList()) out.add(o.getOrderNumber());
            return out;
        };
        // With pageSize 2 over the user's four online orders, page 1 and page 2 each hold two
        // orders. Page 3 is empty rather than an error.
        assertEquals(List.of("TB5041", "PDD5042"), online.apply(new String[]{"pageIndex", "1", "pageSize", "2"}));
        assertEquals(List.of("SC5043", "TB5044"), online.apply(new String[]{"pageIndex", "2", "pageSize", "2"}));
        assertEquals(List.of(), online.apply(new String[]{"pageIndex", "3", "pageSize", "2"}));
        // Each filter is applied on its own while all others stay empty. OrderNo "TB" matches both
        // TB orders, so it is not an exact-match filter.
        assertEquals(List.of("PDD5042"), online.apply(new String[]{"State", "1"}));
        assertEquals(List.of("SC5043"), online.apply(new String[]{"OrderType", "4"}));
        assertEquals(List.of("TB5041", "TB5044"), online.apply(new String[]{"OrderNo", "TB"}));
        // StartTime is set to TB5041's own CreateTime, and TB5041 is still returned, so the bound
        // is inclusive. The other three orders fall outside it.
        assertEquals(List.of("TB5041"), online.apply(new String[]{"StartTime", Ui.server().store.find("onlineOrders", "ID", "5041").get("CreateTime").getAsString()}));

        Function<String[], List<String>> store = kv -> {
            EmtotyOrderFgBean d = ok(api.UserEmtoryOrderList(body(kv)));
            List<String> out = new ArrayList<>();
            // The store list compares number and state label together, so the expected strings
            // check both the filter and the label text.
            for (EmtotyOrderFgBean.ListBean o : d.getList()) out.add(o.getOrderNumber() + " " + o.getState());
            return out;
        };
        // Searching by merchant name returns orders in every state, including cancelled. State "2"
        // keeps only the two rewarded orders.
        assertEquals(List.of("YD5016 未查看", "YD5012 待奖励", "YD5014 订单取消"), store.apply(new String[]{"OrderNoOrMerchantName", "蜀香"}));
        assertEquals(List.of("YD5011 已奖励", "YD5015 已奖励"), store.apply(new String[]{"State", "2"}));

        // Only invitees whose user name starts with 1380000500 are kept, so other accounts the
        // user invited do not affect the result.
        Function<String, List<String>> invited = type -> {
            UserYqBean d = ok(api.UserYqlist(Ui.body("TimeFilterType", type, "pageIndex", "1", "pageSize", "20")));
            List<String> out = new ArrayList<>();
            for (UserYqBean.ListBean u : d.getList()) if (u.getUserName().startsWith("1380000500")) out.add(u.getNickNamep());
            return out;
        };
        // Filter type 1 returns all three fixture invitees; type 3 drops 阿强, so it is the narrower
        // window for this data.
        assertEquals(List.of("小明", "小红", "阿强"), invited.apply("1"));
        assertEquals(List.of("小明", "小红"), invited.apply("3"));
    }

    @Test
    public void theInviteQrCodeHoldsTheInviteLink() throws Exception {
        String link = ok(api.UserInviterUrlData()).getUrl();
        // The QR image is fetched from the path the server returns, so the decoding checks the
        // real served file.
        BufferedImage img = ImageIO.read(new URL(ok(api.UserInviterNumData()).getQRcodeImagePath()));
        // Reads every pixel as packed ARGB ints, with scansize equal to the width so each row
        // follows the previous one.
        int[] pixels = img.getRGB(0, 0, img.getWidth(), img.getHeight(), null, 0, img.getWidth());
        // RGBLuminanceSource converts the ARGB ints to luminance, and HybridBinarizer thresholds
        // them into the bitmap the QR reader needs.
        BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(img.getWidth(), img.getHeight(), pixels)));
        assertEquals(link, new QRCodeReader().decode(bitmap).getText());
    }

    private static RequestBody body(String[] kv) {
        // Default query for the list endpoints: every filter empty, page 1, 20 rows. A test passes
        // only the keys it changes.
        String[] all = {"StartTime", "", "EndTime", "", "State", "", "OrderNo", "", "OrderType", "", "OrderNoOrMerchantName", "",
                "pageIndex", "1", "pageSize", "20"};
        // Walks the overrides in pairs and replaces the value of a matching default key. For
        // example, {"State","1"} changes only State. A key missing from the defaults is dropped,
        // and a later duplicate overrides an earlier one.
        for (int i = 0; i < kv.length; i += 2) {
            for (int j = 0; j < all.length; j += 2) if (all[j].equals(kv[i])) all[j + 1] = kv[i + 1];
        }
        return Ui.body(all);
    }

    private static <T> T ok(Observable<BaseObjectBean<T>> call) {
        // Takes the first emission synchronously; a network error surfaces as an exception from
        // blockingFirst and fails the test.
        BaseObjectBean<T> bean = call.blockingFirst();
        // The server's message is used as the failure text, so a refused call shows why it failed.
        assertEquals(bean.getMsg(), 1, bean.getCode());
        return bean.getData();
    }

    private static void refused(String msg, Observable<? extends BaseObjectBean<?>> call) {
        BaseObjectBean<?> bean = call.blockingFirst();
        // A refusal must carry code 0 and exactly the expected message, so any other rejection
        // with different wording also fails.
        assertEquals(0, bean.getCode());
        assertEquals(msg, bean.getMsg());
    }
}

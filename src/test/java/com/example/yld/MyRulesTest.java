/*
 * Tests the rules and refusals behind the "My" section through the real screens, using
 * Robolectric. Each test launches activities with Ui.launch and types with MyJobsTest's helpers.
 * It then waits for either a toast or a change in the server store. submitExpecting clears toasts,
 * clicks, waits for the exact refusal text, and checks that no new activity was started. Most
 * tests finish by reading the account back from the store, to show the refusal left the data
 * unchanged.
 */
package com.example.yld;

import static com.example.yld.MyJobsTest.account;
import static com.example.yld.MyJobsTest.message;
import static com.example.yld.MyJobsTest.myTab;
import static com.example.yld.MyJobsTest.opens;
import static com.example.yld.MyJobsTest.partnerLogin;
import static com.example.yld.MyJobsTest.type;
import static com.example.yld.MyJobsTest.unread;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.yld.net.APIService;
import com.example.yld.net.RetrofitClient;
import com.example.yld.ui.Main.MainActivity;
import com.example.yld.ui.My.activity.ChangeCallActivity;
import com.example.yld.ui.My.activity.ChangeCallTwoActivity;
import com.example.yld.ui.My.activity.ChangeNicknameActivity;
import com.example.yld.ui.My.activity.ChangePwdActivity;
import com.example.yld.ui.My.activity.MsgActivity;
import com.example.yld.ui.My.activity.SetActivity;
import com.example.yld.ui.My.activity.SfPhoneActivity;
import com.example.yld.util.ApplicationUtil;
import com.example.yld.weight.PointImageView;
import com.google.gson.JsonObject;
import com.kyleduo.switchbutton.SwitchButton;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * “我的”各项依赖的规则和拒绝：改密码、换手机、绑手机、昵称、消息、淘宝取消授权、商家的店铺信息和待确认订单。
 */
@RunWith(RobolectricTestRunner.class)
public class MyRulesTest {
    @Before
    public void setUp() throws Exception {
        // Only a reset: no one is logged in, and each test logs in the account it needs.
        Ui.fresh();
    }

    @Test
    public void passwordChangeNeedsMatchingPasswordsTheOldOneAndTheCode() {
        // A new user gives a fresh phone and account, so verification codes and passwords start
        // from known values ("123456").
        String phone = Ui.newUser();
        ChangePwdActivity pwd = Ui.launch(ChangePwdActivity.class, new Intent(ApplicationUtil.mContext, ChangePwdActivity.class).putExtra("call", phone));
        type(pwd, R.id.changepwd_etoldpwd, "123456");
        type(pwd, R.id.changepwd_etnewpwd, "abc789");
        type(pwd, R.id.changepwd_etorpwd, "abc780");
        type(pwd, R.id.changepwd_etyzm, "000000");
        Ui.click(pwd.findViewById(R.id.changepwd_tvyes));
        // The mismatch toast is asserted right after the click without waiting, so this check is
        // made before any server response.
        assertEquals("两次密码不一致", ShadowToast.getTextOfLatestToast());

        type(pwd, R.id.changepwd_etorpwd, "abc789");
        // The made-up code "000000" is sent and refused by the server as a wrong code.
        submitExpecting(pwd, R.id.changepwd_tvyes, "验证码错误");
        Ui.click(pwd.findViewById(R.id.changepwd_btnyzm));
        // Waits until the store records a code for this phone, which means the send-code request
        // has reached the server.
        Ui.until("验证码", () -> Ui.server().store.lastCode(phone) != null);
        // The code is now correct but the old password is wrong, so the only refusal left is the
        // old-password check.
        type(pwd, R.id.changepwd_etoldpwd, "654321");
        type(pwd, R.id.changepwd_etyzm, Ui.server().store.lastCode(phone));
        submitExpecting(pwd, R.id.changepwd_tvyes, "原密码错误");
        // After all three refusals the stored password is still the original one.
        assertEquals("123456", account(phone).get("Password").getAsString());
    }

    @Test
    public void phoneChangeNeedsStepOneAFreeNumberAndTheNewNumbersCode() {
        String phone = Ui.newUser();
        // Opening step two without finishing step one must be refused when a code is requested for
        // the new number.
        ChangeCallTwoActivity early = Ui.launch(ChangeCallTwoActivity.class);
        type(early, R.id.changecall_twoet_call, Ui.newPhone());
        submitExpecting(early, R.id.changecalltwo_btnyzm, "请先验证原手机号");

        // The current phone is passed in the "call" extra, and step one sends its verification
        // code to that phone.
        ChangeCallActivity one = Ui.launch(ChangeCallActivity.class, new Intent(ApplicationUtil.mContext, ChangeCallActivity.class).putExtra("call", phone));
        type(one, R.id.changecall_etyzm, "000000");
        submitExpecting(one, R.id.changecall_tvnext, "验证码错误");
        Ui.click(one.findViewById(R.id.changecall_btnyzm));
        Ui.until("验证码", () -> Ui.server().store.lastCode(phone) != null);
        type(one, R.id.changecall_etyzm, Ui.server().store.lastCode(phone));
        Ui.click(one.findViewById(R.id.changecall_tvnext));
        // After a valid code, step one starts step two. untilOpens waits for that intent, and the
        // real intent is used to launch step two, so any state step one hands over is kept.
        ChangeCallTwoActivity two = Ui.launch(ChangeCallTwoActivity.class, untilOpens(one, ChangeCallTwoActivity.class));
        type(two, R.id.changecall_twoet_call, "13800000001");
        // 13800000001 belongs to an existing account, so it cannot become the new number.
        submitExpecting(two, R.id.changecalltwo_btnyzm, "该手机号已注册");
        type(two, R.id.changecall_twoet_call, Ui.newPhone());
        type(two, R.id.changecall_twoet_yzm, "000000");
        submitExpecting(two, R.id.changecall_tvyes, "验证码错误");
        // After every refusal the account still has its original phone.
        assertEquals(phone, account(phone).get("Phone").getAsString());
    }

    @Test
    public void bindingAndSignInNeedAnAccountWithoutPhoneAndAFreeNumber() {
        // The partner login gives an account without a phone, so the "My" tab shows the bind
        // prompt and refuses sign-in.
        partnerLogin();
        MainActivity main = myTab();
        Ui.untilText(main, "绑定手机号，账号更安全");
        Ui.click(main.findViewById(R.id.my_tvqd));
        assertEquals("需要绑定手机号才可签到", ShadowToast.getTextOfLatestToast());
        SfPhoneActivity bind = Ui.launch(SfPhoneActivity.class);
        type(bind, R.id.sfphone_etcall, "13800000001");
        // Binding a number that is already registered is refused when the code is requested.
        submitExpecting(bind, R.id.sfphone_btnyzm, "该手机号已注册");

        // An account that already has a phone cannot bind another one, even a free number.
        Ui.newUser();
        SfPhoneActivity again = Ui.launch(SfPhoneActivity.class);
        type(again, R.id.sfphone_etcall, Ui.newPhone());
        submitExpecting(again, R.id.sfphone_btnyzm, "已绑定手机号");
    }

    @Test
    public void emptyNicknameIsRefused() {
        String phone = Ui.newUser();
        // Starts the screen with the current name and an empty logo, as the caller would pass
        // them.
        ChangeNicknameActivity nick = Ui.launch(ChangeNicknameActivity.class, new Intent(ApplicationUtil.mContext, ChangeNicknameActivity.class)
                .putExtra("name", account(phone).get("Name").getAsString()).putExtra("logo", ""));
        type(nick, R.id.nikename_etname, " ");
        submitExpecting(nick, R.id.nikname_tvyes, "昵称不能为空");
        assertFalse(nick.isFinishing());
        // The default name is "用户" plus the phone from index 7 on; for 13812345678 that is
        // "用户5678". It is still unchanged after the refusal.
        assertEquals("用户" + phone.substring(7), account(phone).get("Name").getAsString());
    }

    @Test
    public void aNewAccountHasNoMessagesAndAMerchantReadsOnlyItsOwn() {
        Ui.newUser();
        MsgActivity empty = Ui.launch(MsgActivity.class);
        // A new account's message screen shows the empty view and hides the list.
        Ui.until("没有消息", () -> empty.findViewById(R.id.msg_lino).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, empty.findViewById(R.id.msg_rcv).getVisibility());

        String id = newMerchant();
        // Two messages are added for the new merchant, which has no shop yet, so the badge count
        // comes only from these.
        message(id, "店铺消息1");
        message(id, "店铺消息2");
        MainActivity main = myTab();
        Ui.untilText(main, "新店");
        PointImageView badge = main.findViewById(R.id.my_ivmsg);
        // The badge keeps its state in private fields, read through MyJobsTest.field. The test
        // waits for haveMessage and then expects messageNum to be 2.
        Ui.until("未读数", () -> MyJobsTest.<Boolean>field(badge, "haveMessage"));
        assertEquals(2, (int) MyJobsTest.field(badge, "messageNum"));
        MsgActivity msg = Ui.launch(MsgActivity.class, opens(main, R.id.my_ivmsg, MsgActivity.class));
        RecyclerView rcv = msg.findViewById(R.id.msg_rcv);
        Ui.until("消息", () -> rcv.getAdapter().getItemCount() == 2);
        // Opening the message list marks the merchant's messages as read on the server.
        assertEquals(0, unread(id));
    }

    @Test
    public void turningTaobaoOffCancelsTheAuthorisation() {
        String phone = Ui.newUser();
        // The authorisation flag is set directly on the stored account before the tab loads, so
        // the switch starts checked.
        account(phone).addProperty("IsTBAuthorization", "1");
        MainActivity main = myTab();
        SwitchButton tb = main.findViewById(R.id.addproduct_switchtbsq);
        Ui.until("已授权", tb::isChecked);
        Ui.click(tb);
        // Turning the switch off sends the cancel request; the test waits for the success toast
        // before checking the store.
        Ui.until("取消授权", () -> "已取消淘宝授权".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("0", account(phone).get("IsTBAuthorization").getAsString());
        assertFalse(tb.isChecked());
    }

    @Test
    public void merchantTabShowsItsStoreADotForOrdersToConfirmAndItsInviteLink() {
        // A state "4" order for merchant 101 is what makes the dot appear on the orders entry.
        JsonObject order = new JsonObject();
        order.addProperty("MerchantId", "101");
        order.addProperty("State", "4");
        Ui.server().store.add("orders", order);
        // The extra order is removed in finally, whether or not the assertions pass.
        try {
            Ui.loginMerchant();
            MainActivity main = myTab();
            // Screen text is joined with "|", so this matches the shop name followed by its phone.
            Ui.untilText(main, "乐多多超市|13900000001|");
            Ui.until("待确认订单", () -> "•".equals(((TextView) main.findViewById(R.id.my_tvorder)).getText().toString()));
            // 购物店（BigCatgroup "0"）没有订单管理和二维码管理
            assertEquals(View.GONE, main.findViewById(R.id.my_rl_order).getVisibility());
            assertEquals(View.GONE, main.findViewById(R.id.my_rlwsmsg).getVisibility());
            SetActivity set = Ui.launch(SetActivity.class, opens(main, R.id.my_ivset, SetActivity.class));
            assertTrue(Ui.text(set).contains("商家名称|乐多多超市|"));
            // The invite link is read from SetActivity's shareUrl field. Its ending ties it to a
            // merchant invite (type=1) from this merchant's phone.
            Ui.until("商家邀请链接", () -> MyJobsTest.<String>field(set, "shareUrl").endsWith("register?type=1&inviter=13900000001"));
        } finally {
            Ui.server().store.remove("orders", order);
        }
    }

    /** 点一下，等服务器的拒绝出现在 Toast 上 */
    private static void submitExpecting(android.app.Activity a, int id, String toast) {
        // Clearing old toasts stops an earlier toast with the same text from satisfying the wait.
        ShadowToast.reset();
        Ui.click(a.findViewById(id));
        Ui.until(toast, () -> toast.equals(ShadowToast.getTextOfLatestToast()));
        // A refusal must keep the user on the same screen, so no activity may have been queued.
        assertNull(org.robolectric.Shadows.shadowOf(a).peekNextStartedActivity());
    }

    private static Intent untilOpens(android.app.Activity a, Class<? extends android.app.Activity> cls) {
        // Uses peek so the intent is not consumed here; the MyJobsTest.opens call then returns it.
        Ui.until(cls.getSimpleName(), () -> org.robolectric.Shadows.shadowOf(a).peekNextStartedActivity() != null);
        return opens(a, 0, cls);
    }

    /** 注册一个新商家（没有店铺）并登录，返回账号 ID */
    private static String newMerchant() {
        String phone = Ui.newPhone();
        APIService api = RetrofitClient.getInstance().getApi();
        // Requests a registration code so the store holds one for the new phone, then registers a
        // merchant with that code.
        api.MSendRegistCode(Ui.body("phone", phone)).blockingFirst();
        api.SjRegist(Ui.body("phone", phone, "verificationCode", Ui.server().store.lastCode(phone), "PWD", "123456", "inviter", "", "Name", "新店")).blockingFirst();
        // Logs in with role 1, the merchant side, before the ID is read from the stored account.
        Ui.login(phone, "123456", 1);
        return account(phone).get("ID").getAsString();
    }
}

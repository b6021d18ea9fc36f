/*
 * Robolectric tests that drive the account screens through their views and check the results
 * against the backend's Store, reached through Ui.server(). They cover tab switching for consumers
 * and merchants, EventBus tab changes, deep links, the privacy dialog, the double back press,
 * password, SMS-code and third-party login, registration and password reset. The helpers at the
 * bottom find the next started screen while skipping permission requests, detect the visible
 * fragment and the privacy dialog, and type into or read from views. Each test runs after
 * Ui.fresh() and with the privacy flag cleared.
 */
package com.example.yld;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.example.yld.bean.EventBean;
import com.example.yld.ui.Main.ForgetPwdEndActivity;
import com.example.yld.ui.Main.ForgetPwdOneActivity;
import com.example.yld.ui.Main.ForgetPwdTwoActivity;
import com.example.yld.ui.Main.LoginActivity;
import com.example.yld.ui.Main.MainActivity;
import com.example.yld.ui.Main.RegisterActivity;
import com.example.yld.ui.Main.SfLoginActivity;
import com.example.yld.ui.Main.XyActivity;
import com.example.yld.ui.Main.YsXyActivity;
import com.example.yld.ui.My.activity.BaiduActivity;
import com.example.yld.ui.My.activity.BusinessInfoActivity;
import com.example.yld.util.SpManager;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.Store;

/**
 * 7a：启动和标签、登录（含短信验证码、第三方账号）、注册、忘记密码、协议，从界面操作到后台替身。
 */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
    /**
     * Lets tests read stored accounts, the last SMS code sent to a phone, and the current image
     * captcha.
     */
    private final Store store = Ui.server().store;

    @Before
    public void setUp() throws Exception {
        Ui.fresh();
        // With the flag false, MainActivity opens without the first-run privacy dialog, so it
        // cannot cover the other tests' screens; the privacy test sets it back to true.
        SpManager.setFlag(false);
    }

    // ---- 1. 启动和标签 ----

    @Test
    public void tabsSwitchAndAMerchantSeesOnlySchoolAndMy() {
        // Each tab click should leave exactly one fragment in R.id.content visible; shown()
        // asserts this.
        MainActivity main = Ui.launch(MainActivity.class);
        assertEquals("HomeFragment", shown(main));
        Ui.click(main.findViewById(R.id.entity_layout));
        assertEquals("EntityConsumptionFragment", shown(main));
        Ui.click(main.findViewById(R.id.online_layout));
        assertEquals("OnlineConsumptionFragment", shown(main));
        Ui.click(main.findViewById(R.id.business_layout));
        assertEquals("BusinessSchoolFragment", shown(main));
        // The My tab is clicked only after a login, because while logged out it starts
        // LoginActivity, as the merchant login test shows.
        Ui.loginUser();
        Ui.click(main.findViewById(R.id.my_layout));
        assertEquals("MyFragment", shown(main));

        // A MainActivity opened after a merchant login starts on the business school tab and hides
        // the home, online and entity tabs, leaving only business school and My.
        Ui.loginMerchant();
        main = Ui.launch(MainActivity.class);
        assertEquals("BusinessSchoolFragment", shown(main));
        assertTabs(main, View.GONE);
        assertEquals(View.VISIBLE, main.findViewById(R.id.business_layout).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.my_layout).getVisibility());
    }

    @Test
    public void eventBusTitlesSwitchTabs() {
        MainActivity main = Ui.launch(MainActivity.class);
        // EventBean titles act as commands: "gw" opens the online tab, "gj" the entity tab on
        // sub-tab 1 and "gc" the entity tab on sub-tab 0.
        post("gw");
        assertEquals("OnlineConsumptionFragment", shown(main));
        post("gj");
        assertEquals("EntityConsumptionFragment", shown(main));
        assertEquals(1, entityTab(main));
        // Home is shown again first, so the "gc" assertions check a real switch and the sub-tab
        // going from 1 back to 0.
        Ui.click(main.findViewById(R.id.home_layout));
        post("gc");
        assertEquals("EntityConsumptionFragment", shown(main));
        assertEquals(0, entityTab(main));
        // "sjdl" switches to merchant layout and "yhdl" brings the consumer tabs back without
        // changing which fragment is shown.
        post("sjdl");
        assertEquals("BusinessSchoolFragment", shown(main));
        assertTabs(main, View.GONE);
        post("yhdl");
        assertTabs(main, View.VISIBLE);
        assertEquals("BusinessSchoolFragment", shown(main));
    }

    @Test
    public void openInstallLinksOpenTheScreenTheyNameOrRegistration() {
        Ui.loginUser();
        // Each row gives the link query, the class the next screen must end with, an extra name,
        // and the suffix that extra must end with; e.g. jumpType=4 with ProductId=9 must open
        // ShoopSpDeActivity with id "9".
        String[][] cases = {
                {"jumpType=1&goodsType=1&goodsId=55&goodsTitle=T&goodsImgUrl=i", "agent.AgentWebActivity", "url",
                        "youleduiAPP/#/productDetail?goodsType=1&goodsId=55"},
                {"jumpType=2&id=101&shopType=true&shopCart=false", "BusinessDeActivity", "type", "ms"},
                {"jumpType=3&id=7&shopCart=true", "GroundGoodsDeActivity", "issm", "yes"},
                {"jumpType=4&ProductId=9", "ShoopSpDeActivity", "id", "9"}};
        for (String[] c : cases) {
            // Every case also carries an invite code, which only matters once logged out below.
            Intent next = wakeUp(c[0] + "&invitecode=13800000001");
            assertTrue(c[0] + " → " + next.getComponent(), next.getComponent().getClassName().endsWith("." + c[1]));
            assertTrue(c[0] + " → " + next.getStringExtra(c[2]), next.getStringExtra(c[2]).endsWith(c[3]));
        }
        assertNull("5 已登录时不跳", wakeUpOrNull("jumpType=5&invitecode=13800000001"));

        // Logged out, types 1, 4 and 5 all open RegisterActivity with the link's invite code in
        // the "invite" extra.
        SpManager.setIsLogin(false);
        for (String type : new String[]{"1", "4", "5"}) {
            Intent next = wakeUp("jumpType=" + type + "&invitecode=13800000001");
            assertEquals(RegisterActivity.class.getName(), next.getComponent().getClassName());
            assertEquals("13800000001", next.getStringExtra("invite"));
        }
        // 安装时带来的数据
        System.setProperty("yld.openinstall", "{\"jumpType\":\"2\",\"id\":\"101\",\"invitecode\":\"13900000001\"}");
        // With no link, MainActivity is given install data through the yld.openinstall system
        // property; still logged out, this jumpType 2 data also leads to registration. System
        // properties are JVM-wide, so the finally block removes it for the tests that follow.
        try {
            Intent next = started(Ui.launch(MainActivity.class));
            assertEquals(RegisterActivity.class.getName(), next.getComponent().getClassName());
            assertEquals("13900000001", next.getStringExtra("invite"));
        } finally {
            System.clearProperty("yld.openinstall");
        }
    }

    @Test
    public void privacyDialogShowsOnFirstRunAndItsLinksOpenTheAgreements() {
        // Turning the flag on makes this launch behave as a first run, which shows the privacy
        // dialog.
        SpManager.setFlag(true);
        MainActivity main = Ui.launch(MainActivity.class);
        Dialog dialog = privacyDialog();
        assertNotNull(dialog);
        TextView msg = dialog.findViewById(R.id.alert_ysxy_tvmsg);
        // The message holds three clickable spans in the order of titles and texts below; each one
        // must open YsXyActivity with the matching title and string resource.
        ClickableSpan[] links = ((Spanned) msg.getText()).getSpans(0, msg.length(), ClickableSpan.class);
        assertEquals(3, links.length);
        String[] titles = {"消费者服务协议", "商家注册协议", "隐私政策"};
        int[] texts = {R.string.yhzc_xy, R.string.sjzc_xy, R.string.ysxy};
        for (int i = 0; i < 3; i++) {
            // The span is invoked directly with the message view as its widget, instead of a tap
            // on its text position.
            links[i].onClick(msg);
            Intent next = started(main);
            assertEquals(YsXyActivity.class.getName(), next.getComponent().getClassName());
            YsXyActivity ysxy = Ui.launch(YsXyActivity.class, next);
            assertEquals(titles[i], text(ysxy, R.id.title_tvname));
            assertEquals(main.getString(texts[i]), text(ysxy, R.id.ysxy_tvcontent));
        }
        // Accepting dismisses the dialog and clears the flag. ShadowDialog.reset() forgets dialogs
        // shown earlier, so the next launch is checked only against new dialogs.
        Ui.click(dialog.findViewById(R.id.alert_ysxy_tvyes));
        assertFalse(dialog.isShowing());
        assertFalse(SpManager.getFlag());
        ShadowDialog.reset();
        Ui.launch(MainActivity.class);
        assertNull(privacyDialog());
    }

    @Test
    public void secondBackPressWithinTheTimeExits() {
        MainActivity main = Ui.launch(MainActivity.class);
        // The first press only shows the toast; the second press comes right away, inside the time
        // limit, and finishes the activity.
        main.onBackPressed();
        assertEquals("再点一次退出", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    // ---- 2. 登录 ----

    @Test
    public void merchantLogsInFromTheMyTabAndTheTabsFollow() {
        MainActivity main = Ui.launch(MainActivity.class);
        // Logged out, the My tab starts LoginActivity; started() skips the location permission
        // request MainActivity makes.
        Ui.click(main.findViewById(R.id.my_layout));
        LoginActivity login = Ui.launch(LoginActivity.class, started(main));
        type(login, R.id.login_etcall, "13900000001");
        type(login, R.id.login_etpwd, "123456");
        Ui.click(login.findViewById(R.id.login_btndl));
        Ui.until("登录完成", login::isFinishing);
        // User type 1 means merchant, and the stored token must map to the merchant account with
        // ID "2".
        assertTrue(SpManager.getIsLogin());
        assertEquals(1, SpManager.getUserType());
        assertEquals("2", store.account(SpManager.getToken()).get("ID").getAsString());
        // The MainActivity that was already open also switches to merchant layout after the login.
        assertEquals("BusinessSchoolFragment", shown(main));
        assertTabs(main, View.GONE);
    }

    @Test
    public void loginRefusesEmptyFieldsAndAsksForTheSmsCodeAfterAWrongPassword() {
        LoginActivity login = Ui.launch(LoginActivity.class);
        // Empty fields are rejected in order, user name first and then password, before any
        // request is made.
        Ui.click(login.findViewById(R.id.login_btndl));
        assertEquals("用户名不能为空", ShadowToast.getTextOfLatestToast());
        type(login, R.id.login_etcall, "13700009999");
        Ui.click(login.findViewById(R.id.login_btndl));
        assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());
        type(login, R.id.login_etpwd, "123456");
        loginFails(login, "账号不存在");

        // A wrong password for an existing account makes the next login, even with the right
        // password, demand an SMS code and show the code row.
        type(login, R.id.login_etcall, "13700001000");
        type(login, R.id.login_etpwd, "nope");
        loginFails(login, "密码错误");
        type(login, R.id.login_etpwd, "123456");
        loginFails(login, "请输入验证码");
        assertEquals(View.VISIBLE, login.findViewById(R.id.login_rlyzm).getVisibility());
        Ui.click(login.findViewById(R.id.login_btndl));
        assertEquals("验证码不能为空", ShadowToast.getTextOfLatestToast());

        // After the code is sent, the get-code button stays disabled, and the code to type is read
        // from the store's last code for this phone.
        Ui.click(login.findViewById(R.id.login_btnhq));
        Ui.until("验证码", () -> "发送成功".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.findViewById(R.id.login_btnhq).isEnabled());
        type(login, R.id.login_etyzm, store.lastCode("13700001000"));
        Ui.click(login.findViewById(R.id.login_btndl));
        Ui.until("登录完成", login::isFinishing);
        // User type 0 is a consumer account.
        assertEquals(0, SpManager.getUserType());
        assertEquals("1000", store.account(SpManager.getToken()).get("ID").getAsString());
    }

    @Test
    public void thirdPartyAccountLogsIn() {
        LoginActivity login = Ui.launch(LoginActivity.class);
        // The third-party icon opens SfLoginActivity; an empty account name is refused before any
        // request, and a wrong password leaves the app logged out.
        Ui.click(login.findViewById(R.id.login_ivsf));
        SfLoginActivity sf = Ui.launch(SfLoginActivity.class, shadowOf(login).getNextStartedActivity());
        Ui.click(sf.findViewById(R.id.sflogin_btndl));
        assertEquals("第三方账号不能为空", ShadowToast.getTextOfLatestToast());
        type(sf, R.id.sflogin_etcall, "ace_shop");
        type(sf, R.id.sflogin_etpwd, "wrong");
        Ui.click(sf.findViewById(R.id.sflogin_btndl));
        Ui.until("拒绝", () -> "第三方账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(SpManager.getIsLogin());

        type(sf, R.id.sflogin_etpwd, "ace123");
        Ui.click(sf.findViewById(R.id.sflogin_btndl));
        Ui.until("登录完成", sf::isFinishing);
        // A successful third-party login also finishes the LoginActivity that opened it; the
        // stored account keeps the third-party name in Partner and has Type "1".
        assertTrue(login.isFinishing());
        assertEquals(1, SpManager.getUserType());
        JsonObject account = store.account(SpManager.getToken());
        assertEquals("ace_shop", account.get("Partner").getAsString());
        assertEquals("1", account.get("Type").getAsString());
    }

    // ---- 3. 注册，5. 协议 ----

    @Test
    public void merchantRegistersWithACodeAfterReadingTheAgreementAndFillsInItsStore() throws Exception {
        LoginActivity login = Ui.launch(LoginActivity.class);
        Ui.click(login.findViewById(R.id.login_tvzc));
        RegisterActivity reg = Ui.launch(RegisterActivity.class, shadowOf(login).getNextStartedActivity());
        // Choosing the merchant role shows the shop name field and makes the agreement link load
        // the merchant agreement; the consumer test below gets the consumer agreement.
        Ui.click(reg.findViewById(R.id.register_rbsj));
        assertEquals(View.VISIBLE, reg.findViewById(R.id.register_sj_etname).getVisibility());
        Ui.click(reg.findViewById(R.id.register_tvxy));
        XyActivity xy = Ui.launch(XyActivity.class, shadowOf(reg).getNextStartedActivity());
        Ui.until("协议", () -> html(xy).contains("商家注册协议"));

        // A new phone number keeps the registration from clashing with seeded accounts.
        String phone = Ui.newPhone();
        type(reg, R.id.register_sj_etname, "新开小店");
        type(reg, R.id.register_etcall, phone);
        type(reg, R.id.register_etpwd, "pw1234");
        type(reg, R.id.register_etqrpwd, "pw1234");
        type(reg, R.id.register_etyqr, "13800000001");
        Ui.click(reg.findViewById(R.id.forgettwo_btnyzm));
        Ui.until("验证码", () -> store.lastCode(phone) != null);
        type(reg, R.id.forget_twoet_yzm, store.lastCode(phone));
        Ui.click(reg.findViewById(R.id.register_tvzc));
        // Success starts ForgetPwdEndActivity; the stored account keeps the merchant type, the
        // shop name and the inviter typed on the form.
        Ui.until("注册成功", () -> shadowOf(reg).peekNextStartedActivity() != null);
        ForgetPwdEndActivity end = Ui.launch(ForgetPwdEndActivity.class, shadowOf(reg).getNextStartedActivity());
        Ui.untilText(end, "恭喜注册成功");
        JsonObject account = store.find("accounts", "Phone", phone);
        assertEquals("1", account.get("Type").getAsString());
        assertEquals("新开小店", account.get("Name").getAsString());
        assertEquals("13800000001", account.get("Inviter").getAsString());
        // Its login button also finishes the registration screen beneath it.
        Ui.click(end.findViewById(R.id.forgetent_btndl));
        assertTrue(reg.isFinishing());
        Ui.login(phone, "pw1234", 1);

        // 新商家有自己的店铺：我的 → 商家信息，补全后保存
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // The new merchant has a shop record whose name is prefilled in the business info form,
        // and saving it is checked through the store.
        MainActivity main = Ui.launch(MainActivity.class);
        Ui.click(main.findViewById(R.id.my_layout));
        BusinessInfoActivity info = MerchantJobsTest.open(main, R.id.my_rl_sj, BusinessInfoActivity.class);
        Ui.until("店名", () -> "新开小店".equals(MerchantJobsTest.text(info, R.id.sjmsg_etname)));
        MerchantJobsTest.type(info, R.id.sjmsg_etbl, "8");
        Ui.click(info.findViewById(R.id.businessinfo_tvlogo));
        MerchantJobsTest.choose(info, "logo.png");
        Ui.click(info.findViewById(R.id.businessinfo_tvjs));
        MerchantJobsTest.choose(info, "in1.png");
        BaiduActivity map = MerchantJobsTest.open(info, R.id.sjmsg_tvaddress, BaiduActivity.class);
        Ui.click(map.findViewById(R.id.title_tvqr));
        // Robolectric does not carry the map screen's result back on its own, so the result code
        // and intent the map set are handed to the info screen here.
        shadowOf(info).receiveResult(new Intent(info, BaiduActivity.class), shadowOf(map).getResultCode(), shadowOf(map).getResultIntent());
        Ui.click(info.findViewById(R.id.sjmsg_tvtj));
        Ui.until("保存", info::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // The saved shop keeps the return percentage typed above and has AuditStatus "0".
        JsonObject shop = store.find("merchants", "AccountId", account.get("ID").getAsString());
        assertEquals("8", shop.get("ReturnPercent").getAsString());
        assertEquals("0", shop.get("AuditStatus").getAsString());
    }

    @Test
    public void inviteLinkRegistersAConsumerAndTheFormIsChecked() {
        // A jumpType 5 link opens registration with the inviter field hidden, since the link
        // already carries the invite code.
        Intent intent = wakeUp("jumpType=5&invitecode=13900000001");
        RegisterActivity reg = Ui.launch(RegisterActivity.class, intent);
        assertEquals(View.GONE, reg.findViewById(R.id.register_etyqr).getVisibility());
        Ui.click(reg.findViewById(R.id.register_tvxy));
        XyActivity xy = Ui.launch(XyActivity.class, shadowOf(reg).getNextStartedActivity());
        Ui.until("协议", () -> html(xy).contains("消费者服务协议"));

        type(reg, R.id.register_etcall, "13800000001");
        // A phone number that is already registered gets a toast, and the code button stays
        // enabled.
        Ui.click(reg.findViewById(R.id.forgettwo_btnyzm));
        Ui.until("已注册", () -> "该手机号已注册".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(reg.findViewById(R.id.forgettwo_btnyzm).isEnabled());

        String phone = Ui.newPhone();
        type(reg, R.id.register_etcall, phone);
        type(reg, R.id.register_etpwd, "pw1234");
        // Mismatched passwords are reported before a missing code, so the checks run in that
        // order.
        type(reg, R.id.register_etqrpwd, "pw12345");
        Ui.click(reg.findViewById(R.id.register_tvzc));
        assertEquals("两次密码不一致", ShadowToast.getTextOfLatestToast());
        type(reg, R.id.register_etqrpwd, "pw1234");
        Ui.click(reg.findViewById(R.id.register_tvzc));
        assertEquals("验证码不能为空", ShadowToast.getTextOfLatestToast());
        Ui.click(reg.findViewById(R.id.forgettwo_btnyzm));
        Ui.until("验证码", () -> store.lastCode(phone) != null);
        // This picks a code that surely differs from the one sent: 111111 if the sent code is
        // 000000, and 000000 otherwise.
        type(reg, R.id.forget_twoet_yzm, "000000".equals(store.lastCode(phone)) ? "111111" : "000000");
        Ui.click(reg.findViewById(R.id.register_tvzc));
        Ui.until("验证码错误", () -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        type(reg, R.id.forget_twoet_yzm, store.lastCode(phone));
        Ui.click(reg.findViewById(R.id.register_tvzc));
        Ui.until("注册成功", () -> shadowOf(reg).peekNextStartedActivity() != null);
        JsonObject account = store.find("accounts", "Phone", phone);
        assertEquals("0", account.get("Type").getAsString());
        // An account registered through the link is a consumer with the link's invite code as
        // Inviter.
        assertEquals("13900000001", account.get("Inviter").getAsString());
    }

    // ---- 4. 忘记密码 ----

    @Test
    public void userResetsAForgottenPasswordWithTheImageAndSmsCodes() {
        LoginActivity login = Ui.launch(LoginActivity.class);
        Ui.click(login.findViewById(R.id.login_tvwjpwd));
        ForgetPwdOneActivity one = Ui.launch(ForgetPwdOneActivity.class, shadowOf(login).getNextStartedActivity());
        type(one, R.id.forget_one_etname, "13700001001");
        // Step one needs the account and the image captcha; the typed code is chosen, as at
        // registration, to differ from the real one.
        type(one, R.id.forget_et_yzm, "0000".equals(captcha(one)) ? "1111" : "0000");
        Ui.click(one.findViewById(R.id.forgetone_btnnext));
        Ui.until("拒绝", () -> "图形验证码错误".equals(ShadowToast.getTextOfLatestToast()));

        // Tapping the image loads a new captcha; captcha() waits for the new drawable and reads
        // the new code, and assertNotSame checks that the drawable was replaced.
        ImageView image = one.findViewById(R.id.forget_ivyzm);
        Drawable old = image.getDrawable();
        Ui.click(image);
        type(one, R.id.forget_et_yzm, captcha(one));
        assertNotSame("点图换一张", old, image.getDrawable());
        Ui.click(one.findViewById(R.id.forgetone_btnnext));
        Ui.until("第二步", () -> shadowOf(one).peekNextStartedActivity() != null);
        ForgetPwdTwoActivity two = Ui.launch(ForgetPwdTwoActivity.class, shadowOf(one).getNextStartedActivity());
        // Step two shows the name and phone number found in step one.
        assertEquals("小丁", text(two, R.id.forget_two_tvname));
        assertEquals("13700001001", text(two, R.id.forget_two_tvcall));

        Ui.click(two.findViewById(R.id.forgettwo_btnyzm));
        Ui.until("验证码", () -> store.lastCode("13700001001") != null);
        type(two, R.id.forget_two_etpwd, "new999");
        type(two, R.id.forget_two_etqrpwd, "new999");
        type(two, R.id.forget_twoet_yzm, store.lastCode("13700001001"));
        Ui.click(two.findViewById(R.id.forget_twobtnnext));
        Ui.until("第三步", () -> shadowOf(two).peekNextStartedActivity() != null);
        ForgetPwdEndActivity end = Ui.launch(ForgetPwdEndActivity.class, shadowOf(two).getNextStartedActivity());
        Ui.untilText(end, "密码重置成功");
        Ui.click(end.findViewById(R.id.forgetent_btndl));
        // The end screen's login button closes all three steps.
        assertTrue(one.isFinishing() && two.isFinishing() && end.isFinishing());

        // Logging in with the new password proves the reset was stored.
        LoginActivity again = Ui.launch(LoginActivity.class);
        type(again, R.id.login_etcall, "13700001001");
        type(again, R.id.login_etpwd, "new999");
        Ui.click(again.findViewById(R.id.login_btndl));
        Ui.until("新密码登录", again::isFinishing);
        assertEquals("1001", store.account(SpManager.getToken()).get("ID").getAsString());
    }

    @Test
    public void merchantResetNeedsTheRightSmsCode() {
        ForgetPwdOneActivity one = Ui.launch(ForgetPwdOneActivity.class);
        type(one, R.id.forget_one_etname, "13700001002");
        type(one, R.id.forget_et_yzm, captcha(one));
        Ui.click(one.findViewById(R.id.forgetone_btnnext));
        Ui.until("第二步", () -> shadowOf(one).peekNextStartedActivity() != null);
        Intent next = shadowOf(one).getNextStartedActivity();
        // For a merchant account, step one passes type "sj", and step two shows the shop name
        // instead of a person's name.
        assertEquals("sj", next.getStringExtra("type"));
        ForgetPwdTwoActivity two = Ui.launch(ForgetPwdTwoActivity.class, next);
        assertEquals("丁丁面馆", text(two, R.id.forget_two_tvname));

        Ui.click(two.findViewById(R.id.forgettwo_btnyzm));
        Ui.until("验证码", () -> store.lastCode("13700001002") != null);
        type(two, R.id.forget_two_etpwd, "new888");
        type(two, R.id.forget_two_etqrpwd, "new888");
        type(two, R.id.forget_twoet_yzm, "000000".equals(store.lastCode("13700001002")) ? "111111" : "000000");
        Ui.click(two.findViewById(R.id.forget_twobtnnext));
        Ui.until("拒绝", () -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A wrong SMS code opens no next screen and leaves the stored password unchanged.
        assertNull(shadowOf(two).peekNextStartedActivity());
        assertEquals("123456", store.find("accounts", "ID", "1002").get("Password").getAsString());
    }

    // ---- 工具 ----

    private void loginFails(LoginActivity login, String toast) {
        // Clearing earlier toasts stops an old toast with the same text from satisfying the wait.
        ShadowToast.reset();
        Ui.click(login.findViewById(R.id.login_btndl));
        Ui.until(toast, () -> toast.equals(ShadowToast.getTextOfLatestToast()));
        // A refused login keeps the login screen open.
        assertFalse(login.isFinishing());
    }

    /** 等 Glide 放上图形验证码的图（加载和点图刷新时先清空），返回图上的数字 */
    private String captcha(ForgetPwdOneActivity one) {
        ImageView image = one.findViewById(R.id.forget_ivyzm);
        Ui.until("图形验证码", () -> image.getDrawable() != null);
        return store.captcha();
    }

    /** 唤醒链接带着查询参数启动主界面，返回它打开的界面 */
    private static Intent wakeUp(String query) {
        Intent next = wakeUpOrNull(query);
        assertNotNull(query, next);
        return next;
    }

    private static Intent wakeUpOrNull(String query) {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("yld://open?" + query));
        return started(Ui.launch(MainActivity.class, link));
    }

    /** 界面打开的下一个界面（跳过主界面申请定位权限的那个） */
    private static Intent started(Activity activity) {
        // Robolectric records each requestPermissions call as a started intent with
        // ACTION_REQUEST_PERMISSIONS, so those are dropped; the result is the first other intent,
        // or null when none is left.
        Intent next;
        do {
            next = shadowOf(activity).getNextStartedActivity();
        } while (next != null && PackageManager.ACTION_REQUEST_PERMISSIONS.equals(next.getAction()));
        return next;
    }

    private static void post(String title) {
        EventBus.getDefault().post(new EventBean(title));
        Ui.idle();
    }

    /** 显示着的隐私协议对话框，没有时为 null */
    private static Dialog privacyDialog() {
        // getShownDialogs() also keeps dialogs that were shown and later dismissed, so only one
        // still showing with the privacy message view counts.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(R.id.alert_ysxy_tvmsg) != null) return d;
        }
        return null;
    }

    /** 显示着的标签页 */
    private static String shown(MainActivity main) {
        // Only fragments in R.id.content count; the result is null when none is visible, and the
        // assertion fails if two are visible at once.
        String name = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.getId() == R.id.content && !f.isHidden()) {
                assertNull("两个标签页同时显示", name);
                name = f.getClass().getSimpleName();
            }
        }
        return name;
    }

    /** 实体消费页里选中的是美食（0）还是购物（1） */
    private static int entityTab(MainActivity main) {
        return ((TabLayout) main.findViewById(R.id.tablayout)).getSelectedTabPosition();
    }

    private static void assertTabs(MainActivity main, int visibility) {
        // Only the three consumer tabs are checked; the business school and My tabs stay visible
        // in both layouts.
        for (int id : new int[]{R.id.home_layout, R.id.online_layout, R.id.entity_layout}) {
            assertEquals(visibility, main.findViewById(id).getVisibility());
        }
    }

    /**
     * Sets the text directly, with no focus change or key events.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String html(XyActivity xy) {
        WebView web = xy.findViewById(R.id.xy_web);
        // Returns the HTML last passed to loadDataWithBaseURL, or an empty string before any load.
        return shadowOf(web).getLastLoadDataWithBaseURL() == null ? "" : shadowOf(web).getLastLoadDataWithBaseURL().data;
    }

}

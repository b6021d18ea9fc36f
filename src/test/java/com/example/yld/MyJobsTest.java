/*
 * Drives the user side of the "我的" tab of MainActivity under Robolectric, starting each test after
 * Ui.fresh(). A test clicks views, takes the intent an activity started from its shadow, and
 * checks both the screen and the records in Ui.server().store. The helpers below carry the shared
 * steps. myTab clears pending start intents before clicking the tab, and opens clicks one view,
 * then asserts and consumes the intent that click started. ForResult hands a result back to an
 * activity that started another for a result. account, unread and message read and write store
 * records. Tests log in with phone 13800000001 or with the phone Ui.newUser() returns.
 */
package com.example.yld;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.yld.bean.BaseObjectBean;
import com.example.yld.net.RetrofitClient;
import com.example.yld.ui.Main.ForgetPwdEndActivity;
import com.example.yld.ui.Main.MainActivity;
import com.example.yld.ui.Main.TestScanActivity;
import com.example.yld.ui.Main.WebViewActivity;
import com.example.yld.ui.Main.agent.AgentWebActivity;
import com.example.yld.ui.My.activity.ChangeCallActivity;
import com.example.yld.ui.My.activity.ChangeCallTwoActivity;
import com.example.yld.ui.My.activity.ChangeNicknameActivity;
import com.example.yld.ui.My.activity.ChangePwdActivity;
import com.example.yld.ui.My.activity.IntroductionActivity;
import com.example.yld.ui.My.activity.InvitetoShareActivity;
import com.example.yld.ui.My.activity.MsgActivity;
import com.example.yld.ui.My.activity.MyIntegralActivity;
import com.example.yld.ui.My.activity.MyOrderActivity;
import com.example.yld.ui.My.activity.ScanGetpointsActivity;
import com.example.yld.ui.My.activity.SecuritySetActivity;
import com.example.yld.ui.My.activity.SetActivity;
import com.example.yld.ui.My.activity.SfPhoneActivity;
import com.example.yld.ui.My.activity.UpdateActivity;
import com.example.yld.ui.My.collect.MyCollectActivity;
import com.example.yld.util.SpManager;
import com.example.yld.weight.PointImageView;
import com.google.gson.JsonObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.liulishuo.filedownloader.services.FileDownloadService;
import com.google.zxing.common.HybridBinarizer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;


/**
 * “我的”标签（用户）和它打开的设置、安全设置、消息、活动介绍、消费者身份码，从主界面开始点。
 */
@RunWith(RobolectricTestRunner.class)
public class MyJobsTest {
    @Before
    public void setUp() throws Exception {
        Ui.fresh();
    }

    @Test
    public void myTabShowsTheProfileUnreadBadgeAndOpensEachEntry() throws Exception {
        Ui.loginUser();
        // Adds one unread message for account ID 1 before the screen loads, so the badge has
        // something to count.
        message("1", "新消息");
        MainActivity main = myTab();
        Ui.untilText(main, "13800000001");
        JsonObject me = account("13800000001");
        String screen = Ui.text(main);
        // The expected fragments are joined by "|", so name, phone, sign-in label and banner must
        // appear adjacent and in this order in the screen text.
        assertTrue(screen, screen.contains(me.get("Name").getAsString() + "|13800000001|签到|新人注册活动进行中，邀请好友得积分|查看详情|"));
        // toPlainString prints the stored integral without exponent notation, e.g. 5 rather than
        // 5E+0.
        assertTrue(screen, screen.contains("|" + me.get("Integral").getAsBigDecimal().toPlainString() + "|我的积分|"));
        // This row is hidden for an account that already has a phone; compare
        // anAccountWithoutPhoneBindsOne.
        assertEquals(View.GONE, main.findViewById(R.id.my_rlwsmsg).getVisibility());
        PointImageView badge = main.findViewById(R.id.my_ivmsg);
        // The badge keeps its state in private fields, read here by reflection. messageNum must
        // equal the store's unread count for account 1.
        Ui.until("未读数", () -> MyJobsTest.<Boolean>field(badge, "haveMessage"));
        assertEquals(unread("1"), (int) field(badge, "messageNum"));

        // Each opens call consumes one started intent, so every click is checked before the next.
        // The settings intent is kept and its extras are checked later.
        Intent set = opens(main, R.id.my_ivset, SetActivity.class);
        assertEquals("13800000001", opens(main, R.id.my_rl_aq, SecuritySetActivity.class).getStringExtra("phone"));
        assertEquals(me.get("Name").getAsString(), set.getStringExtra("name"));
        assertTrue(set.getStringExtra("agreement").contains("消费者服务协议"));
        opens(main, R.id.my_rl_sm, ScanGetpointsActivity.class);
        opens(main, R.id.my_tv_zcxq, IntroductionActivity.class);
        opens(main, R.id.my_rl_jf, MyIntegralActivity.class);
        assertEquals("0", opens(main, R.id.my_rl_dd, MyOrderActivity.class).getStringExtra("type"));
        opens(main, R.id.my_rl_collect, MyCollectActivity.class);
        opens(main, R.id.my_rl_shear, InvitetoShareActivity.class);
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // The camera permission was granted just before this, and the scan icon must start
        // TestScanActivity.
        opens(main, R.id.my_ivsm, TestScanActivity.class);
        // The service icon shows a dialog instead of starting an activity.
        Ui.click(main.findViewById(R.id.my_ivkf));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void dailySignInGivesPointsOnlyOnceADay() throws Exception {
        String phone = Ui.newUser();
        MainActivity main = myTab();
        Ui.untilText(main, phone);
        // The first sign-in shows a dialog and adds 5 points to a new account holding 0.
        Ui.click(main.findViewById(R.id.my_tvqd));
        Ui.until("签到", () -> ShadowDialog.getLatestDialog() != null && Ui.text(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("签到成功，获得5积分"));
        assertEquals(5, account(phone).get("Integral").getAsInt());
        // An immediate second click on the same screen only gets the too-fast toast, and the
        // points stay at 5.
        Ui.click(main.findViewById(R.id.my_tvqd));
        assertEquals("您点击太快了，请稍后再试", ShadowToast.getTextOfLatestToast());

        // A fresh main screen signs in again and is refused for the day, which shows the server
        // keeps the daily limit and not the screen.
        MainActivity again = myTab();
        Ui.untilText(again, phone);
        Ui.click(again.findViewById(R.id.my_tvqd));
        Ui.until("已签到", () -> "今天已经签到过了".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(5, account(phone).get("Integral").getAsInt());
    }

    @Test
    public void pddAndTaobaoAuthorisationsOpenTheirPages() throws Exception {
        String phone = Ui.newUser();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        while (shadowOf(main).getNextStartedActivity() != null) ;
        Ui.click(main.findViewById(R.id.my_layout));
        Ui.untilText(main, phone);
        Intent pdd = opens(main, R.id.my_rl_pdd, AgentWebActivity.class);
        // The PDD authorise page URL carries this account's ID as uid.
        assertTrue(pdd.getStringExtra("url"), pdd.getStringExtra("url").endsWith("api/PDD/Authorize?uid=" + account(phone).get("ID").getAsString()));
        new java.net.URL(pdd.getStringExtra("url")).openStream().close(); // 授权页打开即授权
        assertEquals("1", account(phone).get("PddAuth").getAsString());

        // A switch on the main screen. Clicking it starts the Taobao page as an ACTION_VIEW intent
        // whose data is the URL.
        com.kyleduo.switchbutton.SwitchButton tb = main.findViewById(R.id.addproduct_switchtbsq);
        Ui.click(tb);
        Ui.until("淘宝授权页", () -> shadowOf(main).peekNextStartedActivity() != null);
        Intent page = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        // Fetching the page marks the account authorised, like the PDD page above.
        new java.net.URL(page.getDataString()).openStream().close();
        assertEquals("1", account(phone).get("IsTBAuthorization").getAsString());
        controller.pause().resume(); // 从授权页回来，页面重载；再点开关就取消授权
        Ui.idle();
        // After the reload the switch shows the stored value, so the next click revokes and
        // IsTBAuthorization goes back to "0".
        assertTrue(tb.isChecked());
        Ui.click(tb);
        Ui.until("取消淘宝授权", () -> "0".equals(account(phone).get("IsTBAuthorization").getAsString()));
    }

    @Test
    public void avatarAndNicknameAreSaved() throws Exception {
        String phone = Ui.newUser();
        MainActivity main = myTab();
        Ui.untilText(main, phone);
        SetActivity set = Ui.launch(SetActivity.class, opens(main, R.id.my_ivset, SetActivity.class));
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Ui.click(set.findViewById(R.id.set_ivtx));
        // The avatar click shows a sheet dialog, and its option is found by its text.
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        Ui.click(find(sheet, "从手机相册选择"));
        // Must be built after the click: it reads and consumes the intent the activity started for
        // a result.
        ForResult picker = new ForResult(set);
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.getAction());
        // A 40×30 PNG written to a temp file stands for the picked photo.
        File png = File.createTempFile("face", ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        picker.answer(new Intent().setData(Uri.fromFile(png)));
        Ui.until("头像", () -> account(phone).has("Img"));
        Ui.until("修改成功", () -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        // The saved Img path must resolve to a file in the store.
        assertNotNull(Ui.server().store.file(account(phone).get("Img").getAsString()));

        Ui.click(set.findViewById(R.id.set_tvname));
        ForResult nameScreen = new ForResult(set);
        ChangeNicknameActivity nick = Ui.launch(ChangeNicknameActivity.class, nameScreen.intent);
        ((EditText) nick.findViewById(R.id.nikename_etname)).setText("新昵称");
        // The counter shows characters used out of 10: "新昵称" is 3.
        assertEquals("3/10", ((TextView) nick.findViewById(R.id.nikname_tvnum)).getText().toString());
        Ui.click(nick.findViewById(R.id.nikname_tvyes));
        Ui.until("改名", nick::isFinishing);
        assertEquals("新昵称", account(phone).get("Name").getAsString());
        // The Img value must still start with "image/" after the name change.
        assertTrue(account(phone).get("Img").getAsString().startsWith("image/"));
        // The name screen's result is passed back by hand so SetActivity shows the new name.
        nameScreen.answer(shadowOf(nick).getResultIntent());
        assertEquals("新昵称", ((TextView) set.findViewById(R.id.set_tvname)).getText().toString());
    }

    @Test
    public void settingsShowAgreementClearCacheAndShareTheInviteLink() throws Exception {
        Ui.loginUser();
        MainActivity main = myTab();
        Ui.untilText(main, "13800000001");
        SetActivity set = Ui.launch(SetActivity.class, opens(main, R.id.my_ivset, SetActivity.class));
        Intent xy = opens(set, R.id.set_rlxy, WebViewActivity.class);
        assertEquals("用户协议", xy.getStringExtra("name"));
        // The agreement URL contains the agreement title.
        assertTrue(xy.getStringExtra("url").contains("消费者服务协议"));

        Ui.click(set.findViewById(R.id.set_tvdelhc));
        assertEquals("清除成功", ShadowToast.getTextOfLatestToast());
        // After clearing, the cache size label reads "0M".
        assertEquals("0M", ((TextView) set.findViewById(R.id.set_tvdelhc)).getText().toString());

        Ui.until("邀请链接", () -> !"https://app.example".equals(field(set, "shareUrl")));
        Ui.click(set.findViewById(R.id.set_rlshare));
        Ui.click(ShadowDialog.getLatestDialog().findViewById(R.id.share_tvwx));
        // The WeChat option starts a chooser. The share text sits in the intent under EXTRA_INTENT
        // and must contain an invite link with this user's phone.
        Intent chooser = shadowOf(set).getNextStartedActivity();
        String text = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.contains("youleduiAPP/#/register?type=0&inviter=13800000001"));
    }

    @Test
    public void aNewerVersionIsOfferedAndDownloaded() throws Exception {
        // A 2048-byte file is saved as the APK, and a version record for SystemType "1" points at
        // it.
        String apk = Ui.server().store.saveFile("media", "yld.apk", new byte[2048]);
        JsonObject v = new JsonObject();
        v.addProperty("SystemType", "1");
        v.addProperty("VersionNumber", "1.0.1");
        v.addProperty("DownLoadUrl", "upload/" + apk);
        v.addProperty("CreateTime", "2099-01-01 00:00:00");
        Ui.server().store.add("appVersions", v);
        // The finally block removes the version record, so later tests do not see it.
        try {
            Ui.loginUser();
            MainActivity main = myTab();
            SetActivity set = Ui.launch(SetActivity.class, opens(main, R.id.my_ivset, SetActivity.class));
            Ui.until("新版本", () -> set.findViewById(R.id.vNewVersion).getVisibility() == View.VISIBLE);
            Intent intent = opens(set, R.id.rlVersion, UpdateActivity.class);
            // updateUrl is the server URL followed by the record's DownLoadUrl.
            assertEquals(Ui.server().url() + "upload/" + apk, intent.getStringExtra("updateUrl"));
            UpdateActivity update = Ui.launch(UpdateActivity.class, intent);
            // Robolectric 不起服务：把下载服务的 Binder 交给 bindService
            Application app = RuntimeEnvironment.getApplication();
            FileDownloadService.SeparateProcessService service = Robolectric.buildService(FileDownloadService.SeparateProcessService.class).create().get();
            shadowOf(app).setComponentNameAndServiceForBindService(
                    new ComponentName(app, FileDownloadService.SeparateProcessService.class), service.onBind(new Intent()));
            Ui.click(update.findViewById(R.id.tvBtnUpdate));
            // Progress is visible right after the click, before the download finishes.
            assertEquals(View.VISIBLE, update.findViewById(R.id.rlProgress).getVisibility());
            // 下载库按时间间隔把回调交给主线程：让主线程的钟往前走
            Ui.until("下载完", () -> {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                return Ui.text(update).contains("升级新版成功");
            });
            // The file in the external cache dir must have all 2048 bytes.
            assertEquals(2048, new File(RuntimeEnvironment.getApplication().getExternalCacheDir(), "yld.apk").length());
            Ui.click(update.findViewById(R.id.tvBtnFinish));
            // The install intent uses the APK MIME type and a content URI, not a file URI.
            Intent install = shadowOf(update).getNextStartedActivity();
            assertEquals("application/vnd.android.package-archive", install.getType());
            assertEquals("content", install.getData().getScheme());
        } finally {
            Ui.server().store.remove("appVersions", v);
        }
    }

    @Test
    public void logoutEndsTheSessionAndTheMainScreenIsLoggedOut() throws Exception {
        String phone = Ui.newUser();
        // The token is kept so the store can be checked after logout.
        String token = SpManager.getToken();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        while (shadowOf(main).getNextStartedActivity() != null) ;
        Ui.click(main.findViewById(R.id.my_layout));
        Ui.untilText(main, phone);
        SetActivity set = Ui.launch(SetActivity.class, opens(main, R.id.my_ivset, SetActivity.class));
        Ui.click(set.findViewById(R.id.set_tclogin));
        // Logout asks for confirmation, and this clicks the dialog's yes button.
        Ui.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_pdyes));
        Ui.until("退出", set::isFinishing);
        // Logout clears the login flag, sets user type to -1 and ends the token on the server.
        assertFalse(SpManager.getIsLogin());
        assertEquals(-1, SpManager.getUserType());
        assertNull(Ui.server().store.account(token));

        // A full stop and restart of the still-open main screen makes it start LoginActivity, now
        // that the user is logged out.
        controller.pause().stop().restart().start().resume();
        Ui.idle();
        assertEquals(com.example.yld.ui.Main.LoginActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void changedPasswordWorksAtLogin() throws Exception {
        String phone = Ui.newUser();
        MainActivity main = myTab();
        Ui.untilText(main, phone);
        SecuritySetActivity security = Ui.launch(SecuritySetActivity.class, opens(main, R.id.my_rl_aq, SecuritySetActivity.class));
        // The phone is shown masked: first 3 digits, "****", then from index 7 on, e.g.
        // 13812345678 becomes 138****5678.
        assertTrue(Ui.text(security).contains("安全手机 " + phone.substring(0, 3) + "****" + phone.substring(7)));
        ChangePwdActivity pwd = Ui.launch(ChangePwdActivity.class, opens(security, R.id.security_tvpwdxg, ChangePwdActivity.class));
        Ui.click(pwd.findViewById(R.id.changepwd_btnyzm));
        Ui.until("验证码", () -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        // The account from Ui.newUser() logs in with "123456", as the later tests also assume.
        type(pwd, R.id.changepwd_etoldpwd, "123456");
        type(pwd, R.id.changepwd_etnewpwd, "abc789");
        type(pwd, R.id.changepwd_etorpwd, "abc789");
        // The code is taken from the store as the last one sent to this phone.
        type(pwd, R.id.changepwd_etyzm, Ui.server().store.lastCode(phone));
        Ui.click(pwd.findViewById(R.id.changepwd_tvyes));
        Ui.until("改好", () -> shadowOf(pwd).peekNextStartedActivity() != null);
        // id 0 skips the click and only reads the intent the confirm button started.
        assertEquals("changepwd", opens(pwd, 0, ForgetPwdEndActivity.class).getStringExtra("type"));

        // The new password logs in with code 1, and the old one gets 密码错误.
        assertEquals(1, login(phone, "abc789").getCode());
        assertEquals("密码错误", login(phone, "123456").getMsg());
    }

    @Test
    public void phoneIsChangedInTwoStepsAndTheNewOneLogsIn() throws Exception {
        String phone = Ui.newUser();
        MainActivity main = myTab();
        Ui.untilText(main, phone);
        SecuritySetActivity security = Ui.launch(SecuritySetActivity.class, opens(main, R.id.my_rl_aq, SecuritySetActivity.class));
        ChangeCallActivity one = Ui.launch(ChangeCallActivity.class, opens(security, R.id.security_tvcallgh, ChangeCallActivity.class));
        Ui.click(one.findViewById(R.id.changecall_btnyzm));
        // The first step sends a code to the current phone, and the second step sends one to the
        // new phone.
        Ui.until("原手机验证码", () -> Ui.server().store.lastCode(phone) != null);
        type(one, R.id.changecall_etyzm, Ui.server().store.lastCode(phone));
        Ui.click(one.findViewById(R.id.changecall_tvnext));
        Ui.until("第二步", () -> shadowOf(one).peekNextStartedActivity() != null);
        ChangeCallTwoActivity two = Ui.launch(ChangeCallTwoActivity.class, opens(one, 0, ChangeCallTwoActivity.class));
        String newPhone = Ui.newPhone();
        type(two, R.id.changecall_twoet_call, newPhone);
        Ui.click(two.findViewById(R.id.changecalltwo_btnyzm));
        Ui.until("新手机验证码", () -> Ui.server().store.lastCode(newPhone) != null);
        type(two, R.id.changecall_twoet_yzm, Ui.server().store.lastCode(newPhone));
        Ui.click(two.findViewById(R.id.changecall_tvyes));
        Ui.until("换好", () -> shadowOf(two).peekNextStartedActivity() != null);
        assertEquals("changecall", opens(two, 0, ForgetPwdEndActivity.class).getStringExtra("type"));

        assertEquals(1, login(newPhone, "123456").getCode());
        // The password is unchanged on the new phone, and the old phone no longer has an account.
        assertEquals("账号不存在", login(phone, "123456").getMsg());
    }

    @Test
    public void anAccountWithoutPhoneBindsOne() throws Exception {
        // The partner account has no phone, so the tab shows the bind prompt instead of a number.
        partnerLogin();
        MainActivity main = myTab();
        Ui.untilText(main, "绑定手机号，账号更安全");
        SfPhoneActivity bind = Ui.launch(SfPhoneActivity.class, opens(main, R.id.my_tv_iphonezc, SfPhoneActivity.class));
        String phone = Ui.newPhone();
        type(bind, R.id.sfphone_etcall, phone);
        Ui.click(bind.findViewById(R.id.sfphone_btnyzm));
        Ui.until("验证码", () -> Ui.server().store.lastCode(phone) != null);
        type(bind, R.id.sfphone_etpwd, "pw5678");
        type(bind, R.id.sfphone_etqrpwd, "pw5678");
        type(bind, R.id.sfphone_etyzm, Ui.server().store.lastCode(phone));
        Ui.click(bind.findViewById(R.id.sfphone_tvyes));
        Ui.until("绑好", () -> shadowOf(bind).peekNextStartedActivity() != null);
        assertEquals("sfcall", opens(bind, 0, ForgetPwdEndActivity.class).getStringExtra("type"));
        // The bound phone logs in with the password set during binding.
        assertEquals(1, login(phone, "pw5678").getCode());
    }

    @Test
    public void messagesArePagedRefreshedAndClearTheBadge() throws Exception {
        String phone = Ui.newUser();
        String id = account(phone).get("ID").getAsString();
        // Adds 25 unread messages, titled 消息01 to 消息25.
        for (int i = 1; i <= 25; i++) message(id, String.format("消息%02d", i));
        MainActivity main = myTab();
        PointImageView badge = main.findViewById(R.id.my_ivmsg);
        Ui.until("未读数", () -> MyJobsTest.<Boolean>field(badge, "haveMessage"));
        assertEquals(25, (int) field(badge, "messageNum"));
        MsgActivity msg = Ui.launch(MsgActivity.class, opens(main, R.id.my_ivmsg, MsgActivity.class));
        // Opening the list clears the badge on the main screen at once.
        assertFalse(field(badge, "haveMessage"));
        RecyclerView rcv = msg.findViewById(R.id.msg_rcv);
        // The first page holds 20 items, and loading it marks those 20 as read, leaving 5 unread
        // in the store.
        Ui.until("第一页", () -> rcv.getAdapter().getItemCount() == 20);
        assertEquals(5, unread(id));
        // Scrolling far past the end loads page 2, which brings the list to 25 items and 0 unread.
        rcv.scrollBy(0, 100000);
        Ui.until("第二页", () -> rcv.getAdapter().getItemCount() == 25);
        assertEquals(0, unread(id));
        // Pulling down from the top reloads only the first page of 20.
        rcv.scrollBy(0, -100000);
        pullDown(msg.findViewById(R.id.msg_srl));
        Ui.until("刷新", () -> rcv.getAdapter().getItemCount() == 20);

        main = myTab();
        Ui.untilText(main, phone);
        // A fresh main screen shows no badge, since nothing is unread any more.
        assertFalse(field(main.findViewById(R.id.my_ivmsg), "haveMessage"));
    }

    @Test
    public void introductionOpensTheActivityPage() throws Exception {
        Ui.loginUser();
        MainActivity main = myTab();
        IntroductionActivity intro = Ui.launch(IntroductionActivity.class, opens(main, R.id.my_tv_zcxq, IntroductionActivity.class));
        // The wait ends once the page URL is no longer empty.
        Ui.until("活动地址", () -> !"".equals(field(intro, "url")));
        Intent web = opens(intro, R.id.introduction_tvgo, AgentWebActivity.class);
        assertEquals("活动介绍", web.getStringExtra("name"));
        // The "去参与" button opens the activity page under the server URL.
        assertEquals(Ui.server().url() + "youleduiAPP/#/activity", web.getStringExtra("url"));
    }

    @Test
    public void myCodeShowsTheConsumerIdAndAQrCodeWithMyPhone() throws Exception {
        Ui.loginUser();
        MainActivity main = myTab();
        ScanGetpointsActivity code = Ui.launch(ScanGetpointsActivity.class, opens(main, R.id.my_rl_sm, ScanGetpointsActivity.class));
        // The consumer ID is shown as text, and the QR image is set later.
        Ui.untilText(code, "消费者身份号：YLD00000001");
        ImageView qr = code.findViewById(R.id.scangetpoints_iv);
        Ui.until("二维码", () -> {
            // Each check moves the main looper clock on by 50 ms until the image is a bitmap.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return qr.getDrawable() instanceof BitmapDrawable;
        });
        Bitmap bitmap = ((BitmapDrawable) qr.getDrawable()).getBitmap();
        // The ARGB pixels are fed to ZXing. The decoded text must be JSON with QRtype "2" and this
        // user's phone.
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        String text = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
        assertEquals("{\"QRtype\":\"2\",\"phone\":\"13800000001\"}", text);
    }

    // ---- 帮助 ----

    /** 主界面点“我的”（先丢掉主界面启动时申请定位权限的 Intent） */
    static MainActivity myTab() {
        MainActivity main = Ui.launch(MainActivity.class);
        while (shadowOf(main).getNextStartedActivity() != null) ;
        // The tab click returns without waiting for data, so callers wait for the phone text
        // before reading the screen.
        Ui.click(main.findViewById(R.id.my_layout));
        return main;
    }

    /** 点一下 id（0 表示不点），返回打开的界面的 Intent，并检查是哪个界面 */
    static Intent opens(Activity from, int id, Class<? extends Activity> cls) {
        // id 0 means the intent was already started by an earlier click.
        if (id != 0) Ui.click(from.findViewById(id));
        // Reading the intent removes it, so successive calls see successive starts.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("没有打开 " + cls.getSimpleName(), next);
        // Compares class names. A null intent fails first with the name of the expected screen.
        assertEquals(cls.getName(), next.getComponent().getClassName());
        return next;
    }

    /**
     * Sets the text without a click or focus. A non-EditText id fails the cast.
     */
    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    static JsonObject account(String phone) {
        // Looks the account up in the store on every call, so a test calls it after an action to
        // see the effect.
        return Ui.server().store.find("accounts", "Phone", phone);
    }

    static int unread(String accountId) {
        // Counts messages for this account whose IsLook is "0". A record with either field missing
        // throws a NullPointerException from getAsString.
        int n = 0;
        for (JsonObject m : Ui.server().store.list("messages")) {
            if (accountId.equals(m.get("AccountId").getAsString()) && "0".equals(m.get("IsLook").getAsString())) n++;
        }
        return n;
    }

    /** 给账号发一条未读消息 */
    static void message(String accountId, String title) {
        JsonObject m = new JsonObject();
        // title and value carry the same text. IsLook "0" makes the message count as unread.
        m.addProperty("AccountId", accountId);
        m.addProperty("title", title);
        m.addProperty("value", title);
        m.addProperty("sendTime", "2026-12-01 08:00:00");
        m.addProperty("IsLook", "0");
        Ui.server().store.add("messages", m);
    }

    /** 用新的第三方账号登录（本地账号没有手机号） */
    static void partnerLogin() {
        JsonObject p = new JsonObject();
        // System.nanoTime gives each call its own username. The partner is added straight to the
        // store's list before logging in.
        p.addProperty("Username", "p" + System.nanoTime());
        p.addProperty("Password", "pw");
        p.addProperty("UserType", "c");
        Ui.server().store.list("partners").add(p);
        Map<String, Object> q = new HashMap<>();
        q.put("Username", p.get("Username").getAsString());
        q.put("Password", "pw");
        // The token from SfLogin goes into preferences with user type 0 and the login flag set, so
        // screens open as a logged-in user.
        SpManager.setToken(RetrofitClient.getInstance().getApi().SfLogin(q).blockingFirst().getData().getToken());
        SpManager.setUserType(0);
        SpManager.setIsLogin(true);
    }

    static BaseObjectBean<String> login(String phone, String pwd) {
        // VerifyCode is sent empty. The whole response is returned so callers can check code or
        // message.
        return RetrofitClient.getInstance().getApi().Login(Ui.body("UserName", phone, "UserPassword", pwd, "VerifyCode", "")).blockingFirst();
    }

    /** 在刷新布局上往下拉 */
    static void pullDown(View layout) {
        // One drag from y 10 to y 400 in 150 ms, with all events at x 100.
        long t = android.os.SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 100, 10, 0));
        layout.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_MOVE, 100, 150, 0));
        layout.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 100, android.view.MotionEvent.ACTION_MOVE, 100, 400, 0));
        layout.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 150, android.view.MotionEvent.ACTION_UP, 100, 400, 0));
        Ui.idle();
    }

    /** 文字为 text 的视图 */
    static View find(View root, String text) {
        // Depth-first search: the first matching TextView wins, and null means no match.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                View v = find(((android.view.ViewGroup) root).getChildAt(i), text);
                if (v != null) return v;
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    static <T> T field(Object o, String name) {
        try {
            // getDeclaredField looks only at the runtime class, so a field inherited from a
            // superclass fails as an AssertionError.
            Field f = o.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return (T) f.get(o);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** 为结果打开的界面：它的 Intent，以及把结果交回去 */
    static class ForResult {
        final Activity from;
        /**
         * The intent the activity started for a result, consumed from its shadow when the object
         * is built.
         */
        final Intent intent;

        ForResult(Activity from) {
            this.from = from;
            this.intent = shadowOf(from).getNextStartedActivityForResult().intent;
        }

        void answer(Intent data) {
            // Delivers RESULT_OK with the given data against the captured intent, then calls
            // Ui.idle().
            shadowOf(from).receiveResult(intent, Activity.RESULT_OK, data);
            Ui.idle();
        }
    }
}

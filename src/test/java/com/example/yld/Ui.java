/*
 * Shared helpers for Robolectric screen tests that run the app against the in-process backend.
 * fresh() resets login state, the cart and the default EventBus, and starts the backend before
 * anything goes through RetrofitClient. The login helpers call the app's own API, blocking the
 * test thread, and store the token the way the login screen does. launch(), click() and idle() run
 * the main Looper in short rounds so that answers posted from IO threads get delivered. until()
 * repeats that up to a deadline, and text() flattens the visible TextViews into one searchable
 * string.
 */
package com.example.yld;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.yld.bean.BaseObjectBean;
import com.example.yld.bean.ShoppingCartBean;
import com.example.yld.net.RetrofitClient;
import com.example.yld.util.ApplicationUtil;
import com.example.yld.util.JsonUtil;
import com.example.yld.util.SpManager;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import backend.BackendServer;
import okhttp3.RequestBody;

/**
 * 界面测试的公共部分：后台替身、像新装的应用一样的起点、等主线程收到回答、读屏幕上的字、登录。
 */
public final class Ui {
    private Ui() {
    }

    /** 后台替身（每个沙箱一个），要在 RetrofitClient 第一次用之前起来 */
    public static BackendServer server() {
        return BackendServer.start();
    }

    /**
     * 每个测试像一次新的进程：未登录，购物车为空，EventBus 里没有上个测试留下的界面。
     */
    public static void fresh() throws Exception {
        server();
        SpManager.setToken("");
        SpManager.setIsLogin(false);
        SpManager.setUserType(-1);
        ApplicationUtil.cartBean = new ShoppingCartBean();
        // Clearing EventBus's static default instance means the next getDefault() builds a new
        // bus, so subscribers registered by an earlier test's activities are dropped; if the field
        // is renamed, getDeclaredField throws.
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
    }

    /** 用 App 自己的接口登录，再像 LoginActivity 一样记下 token 和账号类型 */
    public static void login(String phone, String password, int userType) {
        // userType 0 goes to Login with UserName/UserPassword, and any other value goes to SjLogin
        // with Account/passwd. VerifyCode is sent empty, so this only succeeds for accounts that
        // are not currently asked for a code.
        BaseObjectBean<String> bean = userType == 0
                ? RetrofitClient.getInstance().getApi().Login(body("UserName", phone, "UserPassword", password, "VerifyCode", "")).blockingFirst()
                : RetrofitClient.getInstance().getApi().SjLogin(body("Account", phone, "passwd", password, "VerifyCode", "")).blockingFirst();
        // Code 1 is success, and the server's Msg becomes the failure text.
        assertTrue(bean.getMsg(), bean.getCode() == 1);
        SpManager.setToken(bean.getData());
        SpManager.setUserType(userType);
        SpManager.setIsLogin(true);
    }

    /**
     * Seeded from nanoTime so that separate runs tend to start at different numbers; within one
     * class loader it only counts upward.
     */
    private static long phones = System.nanoTime() % 100_000_000L;

    /** 一个没注册过的手机号 */
    public static String newPhone() {
        // Increment first, then keep eight digits: 99999999 becomes 100000000, which gives 0 and
        // "13500000000".
        return String.format("135%08d", ++phones % 100_000_000L);
    }

    /** 用 App 自己的接口注册一个新用户（密码 123456）并登录，返回手机号：改动账号的测试不碰种子用户 */
    public static String newUser() {
        String phone = newPhone();
        // The registration code must be requested first, because YhRegist below needs the code the
        // backend recorded for this phone.
        assertTrue(RetrofitClient.getInstance().getApi().SendRegistCode(body("UserPhoneNO", phone)).blockingFirst().getCode() == 1);
        BaseObjectBean<String> reg = RetrofitClient.getInstance().getApi().YhRegist(body("UserPhoneNO", phone,
                "ValidCode", server().store.lastCode(phone), "User_PWD", "123456", "UserInviter", "")).blockingFirst();
        assertTrue(reg.getMsg(), reg.getCode() == 1);
        login(phone, "123456", 0);
        return phone;
    }

    /** 种子数据里的用户 */
    public static void loginUser() {
        login("13800000001", "123456", 0);
    }

    /** 种子数据里的商家 */
    public static void loginMerchant() {
        login("13900000001", "123456", 1);
    }

    public static RequestBody body(String... kv) {
        Map<String, String> map = new HashMap<>();
        // Arguments are key/value pairs; an odd count throws ArrayIndexOutOfBounds on the last
        // key, and a repeated key keeps its later value.
        for (int i = 0; i < kv.length; i += 2) map.put(kv[i], kv[i + 1]);
        return RequestBody.create(ApplicationUtil.JSON, JsonUtil.parseMapToJson(map));
    }

    public static <A extends Activity> A launch(Class<A> cls) {
        return launch(cls, new Intent(ApplicationUtil.mContext, cls));
    }

    public static <A extends Activity> A launch(Class<A> cls, Intent intent) {
        // setup() takes the activity through create, start and resume, and idle() then lets
        // requests started there deliver their answers.
        A activity = Robolectric.buildActivity(cls, intent).setup().get();
        idle();
        return activity;
    }

    /** 让主线程跑一会儿，IO 线程上的回答有时间到达 */
    public static void idle() {
        // About 50 ms of looper runs and short sleeps; the final idle runs whatever arrived during
        // the last sleep.
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** 反复让主线程跑，直到条件成立（最多 10 秒） */
    public static void until(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            // The looper runs before each check, so even an already-true condition gets one round
            // of pending work; after 10 s the assert fails with the message.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            assertTrue("等不到：" + what, System.currentTimeMillis() < end);
            sleep(10);
        }
    }

    /** 等到屏幕上出现这段字 */
    public static void untilText(Activity activity, String text) {
        // The screen text in the message is read once, when waiting starts, so a failure shows the
        // text as it was then, not at the deadline.
        until(text + "（屏幕上：" + text(activity) + "）", () -> text(activity).contains(text));
    }

    public static String text(Activity activity) {
        return text(activity.getWindow().getDecorView());
    }

    /** 看得见的文字，按界面顺序，以 | 分隔 */
    public static String text(View view) {
        StringBuilder sb = new StringBuilder();
        collect(view, sb);
        return sb.toString();
    }

    private static void collect(View view, StringBuilder sb) {
        // A view that is not VISIBLE hides its whole subtree, and empty TextViews are left out.
        // Each text is followed by '|', e.g. "登录|注册|".
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            sb.append(((TextView) view).getText()).append('|');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), sb);
        }
    }

    /** 点一下（再让主线程跑） */
    public static void click(View view) {
        // performClick runs the listener synchronously, and idle() then delivers any answers it
        // triggered.
        view.performClick();
        idle();
    }

    private static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            // Sets the interrupt flag again so that callers can still see the interrupt after the
            // sleep was cut short.
            Thread.currentThread().interrupt();
        }
    }
}

/*
 * Checks the login and registration presenters against a backend server that is started once for
 * the whole class, using a fake view that records each callback. Every request goes through `ask`.
 * It clears the recorded calls, runs the request, and pumps the Robolectric main looper until
 * `hideLoading` arrives. It then checks that the expected callback fired and returns the bean that
 * callback carried. SMS codes and login tokens are checked against the server's own store. The
 * last test points `RetrofitClient` at a port nobody listens on by resetting its static `instance`
 * field, and restores both afterwards.
 */
package com.example.yld;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.example.yld.bean.BaseObjectBean;
import com.example.yld.bean.LoginTypeBean;
import com.example.yld.contract.LoginContract;
import com.example.yld.contract.RegisterContract;
import com.example.yld.net.RetrofitClient;
import com.example.yld.presenter.LoginPresenter;
import com.example.yld.presenter.RegisterPresenter;
import com.example.yld.util.ApplicationUtil;
import com.example.yld.util.JsonUtil;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import autodispose2.AutoDispose;
import autodispose2.AutoDisposeConverter;
import backend.BackendServer;
import io.reactivex.rxjava3.subjects.CompletableSubject;
import okhttp3.RequestBody;

/**
 * 登录：通过 LoginPresenter / LoginModel（注册用 RegisterPresenter）对后台替身发请求。
 */
@RunWith(RobolectricTestRunner.class)
public class LoginPresenterTest {
    private static BackendServer server;
    /**
     * Both presenters report to this one view, so `calls` holds their callbacks mixed in arrival
     * order; `ask` clears it before each request.
     */
    private final FakeView view = new FakeView();
    private final LoginPresenter login = new LoginPresenter();
    private final RegisterPresenter register = new RegisterPresenter();

    @BeforeClass
    public static void startServer() {
        server = BackendServer.start();
    }

    @Before
    public void attach() {
        // JUnit builds a new test object for each test, so these presenters and the view are new
        // each time and must be attached again.
        login.attachView(view);
        register.attachView(view);
    }

    @Test
    public void registeredUserLogsInAndTheTokenNamesTheAccount() throws Exception {
        String phone = Ui.newPhone();
        // The SMS step comes first because the code handed to registration is read back with
        // `lastCode(phone)`, which returns what the server issued for this phone.
        ask(() -> register.SendMsgList(body("UserPhoneNO", phone)), "onSendMsgSuccess");
        BaseObjectBean<String> reg = ask(() -> register.YhRegisterList(body("UserPhoneNO", phone,
                "ValidCode", server.store.lastCode(phone), "User_PWD", "pw1234", "UserInviter", "13800000001")), "onYhRegisterSuccess");
        // Passing the server's message as the assertion text shows why a registration was refused
        // when code is not 1.
        assertEquals(reg.getMsg(), 1, reg.getCode());

        BaseObjectBean<LoginTypeBean> type = ask(() -> login.LoginType(body("UserName", phone)), "onLoginTypeSuccess");
        assertEquals("0", type.getData().getType());
        BaseObjectBean<String> need = ask(() -> login.LoginIs(body("UserName", phone)), "onLoginIsSuccess");
        assertEquals("false", need.getData());
        BaseObjectBean<String> ok = ask(() -> login.Login(body("UserName", phone, "UserPassword", "pw1234", "VerifyCode", "")), "onLoginSuccess");
        assertEquals(1, ok.getCode());
        // `ask` cleared `calls` before the login request, so exactly these three calls in this
        // order prove the loading indicator wraps the success callback.
        assertEquals(Arrays.asList("showLoading", "onLoginSuccess", "hideLoading"), view.calls);
        // The token returned in `getData()` is looked up in the store, and must belong to the
        // account registered with this phone.
        assertEquals(phone, server.store.account(ok.getData()).get("Phone").getAsString());
    }

    @Test
    public void wrongPasswordIsRefusedAndTheNextLoginNeedsTheSmsCode() throws Exception {
        String phone = Ui.newPhone();
        ask(() -> register.MsendMsgList(body("phone", phone)), "onMsendMsgSuccess");
        ask(() -> register.SjRegisterList(body("phone", phone, "verificationCode", server.store.lastCode(phone),
                "PWD", "pw1234", "inviter", "", "Name", "小店")), "onSjRegisterSuccess");

        // A wrong password is still delivered through `onSjLoginSuccess`; refusal shows up as code
        // 0 plus a message, not as `onError`.
        BaseObjectBean<String> wrong = ask(() -> login.SjLogin(body("Account", phone, "passwd", "nope", "VerifyCode", "")), "onSjLoginSuccess");
        assertEquals(0, wrong.getCode());
        assertEquals("密码错误", wrong.getMsg());
        // After one failed attempt the server reports that an SMS code is now needed, and the
        // correct password alone is refused with the message asking for it.
        assertEquals("true", this.<String>ask(() -> login.LoginSjIs(body("Account", phone)), "onLoginSjIsSuccess").getData());
        assertEquals("请输入验证码", ask(() -> login.SjLogin(body("Account", phone, "passwd", "pw1234", "VerifyCode", "")), "onSjLoginSuccess").getMsg());

        // Requesting a login code under the key `MName` makes a new code available through
        // `lastCode`, which the next login sends.
        assertEquals(1, ask(() -> login.SjLoginCode(body("MName", phone)), "onSjLoginCodeSuccess").getCode());
        BaseObjectBean<String> ok = ask(() -> login.SjLogin(body("Account", phone, "passwd", "pw1234",
                "VerifyCode", server.store.lastCode(phone))), "onSjLoginSuccess");
        assertEquals(1, ok.getCode());
        assertNotNull(server.store.account(ok.getData()));
    }

    @Test
    public void unreachableServerEndsInOnErrorAndHideLoading() throws Exception {
        // RetrofitClient 读一次地址：换成一个没人监听的端口，并让它重建客户端，测完换回来
        String saved = RetrofitClient.Apiurl;
        Field instance = RetrofitClient.class.getDeclaredField("instance");
        instance.setAccessible(true);
        // Port 0 takes a free local port. Closing the socket at the end of the try block leaves
        // that port with no listener, so connecting should fail with an I/O error.
        try (ServerSocket closed = new ServerSocket(0)) {
            RetrofitClient.Apiurl = "http://127.0.0.1:" + closed.getLocalPort() + "/";
        }
        // The cached client is cleared only after `Apiurl` changes, so the next request builds a
        // client with the dead address.
        instance.set(null, null);
        try {
            // `calls` starts empty here because this test object has its own new view.
            login.LoginType(body("UserName", "13800000001"));
            idleUntil("hideLoading");
            assertEquals(Arrays.asList("showLoading", "onError", "hideLoading"), view.calls);
            assertTrue(String.valueOf(view.error), view.error instanceof java.io.IOException);
        } finally {
            // Both are restored even if an assertion fails. Clearing `instance` again makes the
            // next client be built with the saved address, so later tests reach the real server.
            RetrofitClient.Apiurl = saved;
            instance.set(null, null);
        }
    }

    /** 发请求，等到回调，返回回答 */
    @SuppressWarnings("unchecked")
    private <T> BaseObjectBean<T> ask(Runnable request, String callback) throws InterruptedException {
        // Clearing first means both `contains(callback)` and exact-order checks see only this
        // request's calls.
        view.calls.clear();
        request.run();
        // `hideLoading` is the end marker because the success and error paths both finish with it,
        // as the unreachable-server test shows.
        idleUntil("hideLoading");
        assertTrue(callback + "：" + view.calls, view.calls.contains(callback));
        // The cast is unchecked: the caller picks `T`, and a bean of another type only fails later
        // when it is used.
        return (BaseObjectBean<T>) view.beans.get(callback);
    }

    /** 回答在主线程上到达：反复让主线程跑完，直到 call 出现 */
    private void idleUntil(String call) throws InterruptedException {
        // A 10-second deadline. The assertion inside the loop fails with the calls seen so far
        // instead of hanging.
        long end = System.currentTimeMillis() + 10_000;
        while (!view.calls.contains(call)) {
            assertTrue("等不到 " + call + "：" + view.calls, System.currentTimeMillis() < end);
            // Sleeping gives the network threads time to post their answers. `idle()` then runs
            // whatever was queued on the main looper.
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Arguments alternate key and value, so `body("UserName", "13800000001")` becomes
     * `{"UserName":"13800000001"}`. A repeated key keeps its last value, and an odd count throws
     * on `kv[i + 1]`.
     */
    private static RequestBody body(String... kv) {
        Map<String, String> map = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) map.put(kv[i], kv[i + 1]);
        return RequestBody.create(ApplicationUtil.JSON, JsonUtil.parseMapToJson(map));
    }

    /** 记下收到的回调 */
    static class FakeView implements LoginContract.View, RegisterContract.View {
        /**
         * Callback names in arrival order, including `showLoading`, `hideLoading` and `onError`.
         */
        final List<String> calls = new ArrayList<>();
        /**
         * Only the last bean per callback name is kept; a repeated callback overwrites the earlier
         * one.
         */
        final Map<String, BaseObjectBean<?>> beans = new HashMap<>();
        /**
         * Holds the throwable from the most recent `onError`, so the test can check its type.
         */
        Throwable error;

        private void got(String name, BaseObjectBean<?> bean) {
            calls.add(name);
            beans.put(name, bean);
        }

        @Override public void showLoading() { calls.add("showLoading"); }
        @Override public void hideLoading() { calls.add("hideLoading"); }
        @Override public void onError(Throwable throwable) { error = throwable; calls.add("onError"); }
        @Override public void onMsgError(String msg) { calls.add("onMsgError"); }
        /**
         * The `CompletableSubject` never completes, so subscriptions bound through this converter
         * stay live for the whole test.
         */
        @Override public <T> AutoDisposeConverter<T> bindAutoDispose() { return AutoDispose.autoDisposable(CompletableSubject.create()); }
        @Override public void onLoginSuccess(BaseObjectBean<String> bean) { got("onLoginSuccess", bean); }
        @Override public void onLoginSjIsSuccess(BaseObjectBean<String> bean) { got("onLoginSjIsSuccess", bean); }
        @Override public void onLoginIsSuccess(BaseObjectBean<String> bean) { got("onLoginIsSuccess", bean); }
        @Override public void onSjLoginSuccess(BaseObjectBean<String> bean) { got("onSjLoginSuccess", bean); }
        @Override public void onLoginTypeSuccess(BaseObjectBean<LoginTypeBean> bean) { got("onLoginTypeSuccess", bean); }
        @Override public void onYhLoginCodeSuccess(BaseObjectBean<String> bean) { got("onYhLoginCodeSuccess", bean); }
        @Override public void onSjLoginCodeSuccess(BaseObjectBean<String> bean) { got("onSjLoginCodeSuccess", bean); }
        @Override public void onSendMsgSuccess(BaseObjectBean<String> bean) { got("onSendMsgSuccess", bean); }
        @Override public void onMsendMsgSuccess(BaseObjectBean<String> bean) { got("onMsendMsgSuccess", bean); }
        @Override public void onYhRegisterSuccess(BaseObjectBean<String> bean) { got("onYhRegisterSuccess", bean); }
        @Override public void onSjRegisterSuccess(BaseObjectBean<String> bean) { got("onSjRegisterSuccess", bean); }
    }
}

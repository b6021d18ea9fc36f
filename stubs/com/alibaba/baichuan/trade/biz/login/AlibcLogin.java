// Plain stand-in for Alibaba Baichuan's AlibcLogin (com.alibaba.baichuan.trade.biz.login). There is
// no Taobao here: showLogin logs in a stand-in Taobao user and reports onSuccess on the main Looper,
// as the SDK does after its login page; isLogin is true from then on.
package com.alibaba.baichuan.trade.biz.login;

import android.os.Handler;
import android.os.Looper;

public class AlibcLogin {

    private static final AlibcLogin INSTANCE = new AlibcLogin();

    private boolean login;

    public static AlibcLogin getInstance() {
        return INSTANCE;
    }

    public boolean isLogin() {
        return login;
    }

    public void showLogin(AlibcLoginCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            login = true;
            callback.onSuccess(0, "tb-openid", "淘宝用户");
        });
    }
}

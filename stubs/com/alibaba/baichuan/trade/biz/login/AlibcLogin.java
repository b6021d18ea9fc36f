// Plain stand-in for Alibaba Baichuan's AlibcLogin (com.alibaba.baichuan.trade.biz.login). There is
// no Taobao account here: nobody is logged in, and showLogin reports onFailure on the main Looper.
package com.alibaba.baichuan.trade.biz.login;

import android.os.Handler;
import android.os.Looper;

public class AlibcLogin {

    private static final AlibcLogin INSTANCE = new AlibcLogin();

    public static AlibcLogin getInstance() {
        return INSTANCE;
    }

    public boolean isLogin() {
        return false;
    }

    public void showLogin(AlibcLoginCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onFailure(-1, "淘宝登录不可用"));
    }
}

/*
 * Disables the button for 60 seconds, shows the whole seconds left once per second, and then
 * re-enables it with endText.
 */
package com.example.yld.util;

import android.os.CountDownTimer;
import android.widget.Button;

/**
 * 验证码按钮倒计时：60 秒内按钮不可点并显示剩余秒数，结束后恢复原文字
 */
public class MyCountTimer extends CountDownTimer {
    private static final long TIME_COUNT = 60 * 1000L;
    private Button btn;
    private String endText;

    public MyCountTimer(Button btn, String endText) {
        super(TIME_COUNT, 1000);
        this.btn = btn;
        this.endText = endText;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        btn.setEnabled(false);
        // Integer division truncates, so a tick at 59,990 ms shows 59.
        btn.setText(millisUntilFinished / 1000 + "秒后重新获取");
    }

    @Override
    public void onFinish() {
        btn.setEnabled(true);
        btn.setText(endText);
    }

    //停止倒计时（不恢复文字，调用方需要时再调 onFinish）
    public void stop() {
        cancel();
    }
}

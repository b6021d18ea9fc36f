// Plain stand-in for Qiyu Unicorn's Unicorn (com.qiyukf.unicorn.api). There is no customer-service
// server here: openServiceActivity only shows a dialog, titled with the given title, saying so.
package com.qiyukf.unicorn.api;

import android.app.AlertDialog;
import android.content.Context;

public final class Unicorn {

    private Unicorn() {
    }

    public static void initSdk() {
    }

    public static void openServiceActivity(Context context, String title, ConsultSource source) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage("客服暂不可用（离线）")
                .setPositiveButton("确定", null)
                .show();
    }
}

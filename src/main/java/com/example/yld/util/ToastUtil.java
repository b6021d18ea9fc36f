/*
 * Shows a short toast with the given text through the context stored in ApplicationUtil.mContext,
 * which must already be set.
 */
package com.example.yld.util;

import android.widget.Toast;

/**
 * Toast 工具
 */
public class ToastUtil {
    public static void showShortToast(String msg) {
        Toast.makeText(ApplicationUtil.mContext, msg, Toast.LENGTH_SHORT).show();
    }
}

/*
 * Opens the URL with whichever app handles ACTION_VIEW; if none does, startActivity throws
 * ActivityNotFoundException.
 */
package com.example.yld.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * 跳转工具
 */
public class IntentUtils {

    /**
     * 用浏览器打开链接
     */
    public static void setIeIntent(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        context.startActivity(intent);
    }
}

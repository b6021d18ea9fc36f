// Plain stand-in for the Pinduoduo Jinbao SDK's JinbaoUtil (com.xunmeng.duoduojinbao). The Pinduoduo
// client is never installed here, so openPdd opens the url in the browser (ACTION_VIEW) through the
// context kept by init.
package com.xunmeng.duoduojinbao;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

public final class JinbaoUtil {

    private static Context context;

    private JinbaoUtil() {
    }

    public static void init(Context context) {
        JinbaoUtil.context = context.getApplicationContext();
    }

    public static void openPdd(String url, String backUrl) {
        if (context == null) {
            Log.w("JinbaoUtil", "not initialised, cannot open " + url);
            return;
        }
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}

// Plain stand-in for JD Kepler's KeplerApiManager (com.kepler.jd.login). The JD client is never
// installed here: openAppWebViewPage reports "no JD app" with the url to the OpenAppAction and opens
// the page in the browser (ACTION_VIEW) instead.
package com.kepler.jd.login;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.kepler.jd.Listener.OpenAppAction;
import com.kepler.jd.sdk.bean.KeplerAttachParameter;

public class KeplerApiManager {

    /** 未安装京东 */
    private static final int STATUS_NO_JD_APP = 3;

    private static final KeplerApiManager INSTANCE = new KeplerApiManager();

    public static KeplerApiManager getWebViewService() {
        return INSTANCE;
    }

    public void openAppWebViewPage(Context context, String url, KeplerAttachParameter parameter, OpenAppAction action) {
        action.onStatus(STATUS_NO_JD_APP, url);
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}

// Plain stand-in for the Weibo SDK's WBAPIFactory (com.sina.weibo.sdk.openapi). The Weibo client is
// never installed here, so a share through it goes nowhere.
package com.sina.weibo.sdk.openapi;

import android.content.Context;
import android.util.Log;

import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.auth.AuthInfo;

public final class WBAPIFactory {

    private WBAPIFactory() {
    }

    public static IWBAPI createWBAPI(Context context) {
        return new IWBAPI() {
            @Override
            public void registerApp(Context context, AuthInfo authInfo) {
            }

            @Override
            public boolean isWBAppInstalled() {
                return false;
            }

            @Override
            public void shareMessage(WeiboMultiMessage message, boolean isOnlyClient) {
                Log.w("WBAPI", "weibo client not installed, share dropped");
            }
        };
    }
}

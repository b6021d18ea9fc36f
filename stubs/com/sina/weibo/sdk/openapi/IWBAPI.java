// Plain stand-in for the Weibo SDK's IWBAPI (com.sina.weibo.sdk.openapi).
package com.sina.weibo.sdk.openapi;

import android.content.Context;

import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.auth.AuthInfo;

public interface IWBAPI {

    void registerApp(Context context, AuthInfo authInfo);

    boolean isWBAppInstalled();

    void shareMessage(WeiboMultiMessage message, boolean isOnlyClient);
}

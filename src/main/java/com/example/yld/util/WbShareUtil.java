/*
 * Sets up the Weibo SDK client and posts a web-page card through it. share() builds an AuthInfo
 * from the app key, redirect URL and permission scope, creates the client and stores it in a
 * static field. shareWeb() reads that field, so share() must run first or shareWeb() throws a
 * NullPointerException.
 */
package com.example.yld.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.example.yld.R;
import com.sina.weibo.sdk.api.WebpageObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.openapi.IWBAPI;
import com.sina.weibo.sdk.openapi.WBAPIFactory;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.UUID;

public class WbShareUtil {

    public static final String APP_KY = "YOUR_WEIBO_APP_KEY";
    public static final String REDIRECT_URL = "http://sns.whalecloud.com";
    /**
     * Comma-separated permission list passed to AuthInfo in share().
     */
    public static final String SCOPE =
            "email,"
                    + "direct_messages_read,"
                    + "direct_messages_write,"
                    + "friendships_groups_read,"
                    + "friendships_groups_write,"
                    + "statuses_to_me_read,"
                    + "follow_app_official_microblog,"
                    + "invitation_write";

    /**
     * Replaced on each share() call, so shareWeb() always uses the client created most recently.
     */
    public static IWBAPI mWBAPI;

    public static IWBAPI share(Context context) {
        AuthInfo authInfo = new AuthInfo(context, APP_KY, REDIRECT_URL, SCOPE);
        mWBAPI = WBAPIFactory.createWBAPI(context);
        mWBAPI.registerApp(context, authInfo);
        return mWBAPI;
    }

    /**
     * 分享网页
     */
    public static void shareWeb(Context context, String title, String description, String actionUrl) {
        WeiboMultiMessage weiboMessage = new WeiboMultiMessage();
        // If the Weibo app is not installed, the method only shows a short toast and returns
        // without sharing.
        if (!mWBAPI.isWBAppInstalled()){
            ToastUtil.showShortToast("您还没有安装微博");
            return;
        }
        WebpageObject webpageObject = new WebpageObject();
        // A new random UUID on each call gives every shared page its own identifier.
        webpageObject.identify = UUID.randomUUID().toString();
        webpageObject.title = title;
        webpageObject.description = description;
        Bitmap bmp = BitmapFactory.decodeResource(context.getResources(), R.mipmap.icon_app);
        ByteArrayOutputStream output = null;
        try {
            output = new ByteArrayOutputStream();
            // The app icon is re-encoded as a JPEG at quality 85 and used as the card's thumbnail
            // bytes. If compression throws, thumbData stays unset and the share still goes ahead.
            bmp.compress(Bitmap.CompressFormat.JPEG, 85, output);
            webpageObject.thumbData = output.toByteArray();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (output != null) {
                try {
                    output.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        webpageObject.actionUrl = actionUrl;
        webpageObject.defaultText = "优乐兑";
        weiboMessage.mediaObject = webpageObject;
        mWBAPI.shareMessage(weiboMessage, true);
    }
}

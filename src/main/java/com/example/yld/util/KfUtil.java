/*
 * Opens the Unicorn SDK's customer-service screen with a fixed title, building a new ConsultSource
 * on each call.
 */
package com.example.yld.util;

import android.content.Context;

import com.qiyukf.unicorn.api.ConsultSource;
import com.qiyukf.unicorn.api.Unicorn;

/**
 * 在线客服（七鱼）
 */
public class KfUtil {

    public static void setKf(Context context) {
        // 咨询来源：来源页面地址、来源页面标题、自定义信息
        ConsultSource source = new ConsultSource("", "优乐兑", "");
        Unicorn.openServiceActivity(context, "优乐兑客服", source);
    }
}

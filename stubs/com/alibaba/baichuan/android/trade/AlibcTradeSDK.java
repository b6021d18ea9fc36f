// Plain stand-in for Alibaba Baichuan's AlibcTradeSDK (com.alibaba.baichuan.android.trade); holds nothing.
package com.alibaba.baichuan.android.trade;

public final class AlibcTradeSDK {

    private AlibcTradeSDK() {
    }

    public static void destory() {
    }
}

// Plain stand-in for Alibaba Baichuan's AlibcFailModeType (com.alibaba.baichuan.trade.biz.applink.adapter).
package com.alibaba.baichuan.trade.biz.applink.adapter;

public enum AlibcFailModeType {
    AlibcNativeFailModeJumpH5
}

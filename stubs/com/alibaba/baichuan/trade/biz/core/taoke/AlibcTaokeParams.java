// Plain stand-in for Alibaba Baichuan's AlibcTaokeParams (com.alibaba.baichuan.trade.biz.core.taoke).
package com.alibaba.baichuan.trade.biz.core.taoke;

/**
 * Only stored; AlibcTrade here ignores them, unlike Baichuan.
 */
public class AlibcTaokeParams {

    private String pid;
    private String taokeAppkey;
    private String unionId;
    private String adzoneid;

    public AlibcTaokeParams(String pid, String taokeAppkey, String unionId) {
        this.pid = pid;
        this.taokeAppkey = taokeAppkey;
        this.unionId = unionId;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setAdzoneid(String adzoneid) {
        this.adzoneid = adzoneid;
    }
}

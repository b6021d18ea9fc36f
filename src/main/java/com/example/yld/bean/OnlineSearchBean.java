/*
 * Reuses OnlineFgBean.ListBean for its entries, so each search hit carries the same fields as a
 * platform entry.
 */
package com.example.yld.bean;

import java.util.List;

/**
 * Platforms found by the online search.
 */
public class OnlineSearchBean {
    private List<OnlineFgBean.ListBean> list;

    public List<OnlineFgBean.ListBean> getList() {
        return list;
    }

    public void setList(List<OnlineFgBean.ListBean> list) {
        this.list = list;
    }
}

/*
 * Same shape as OnlinePddSpBean: a single list of OnlineSpBean, null until set.
 */
package com.example.yld.bean;

import java.util.List;

/**
 * One page of Taobao products.
 */
public class OnlineTbSpBean {
    private List<OnlineSpBean> list;

    public List<OnlineSpBean> getList() {
        return list;
    }

    public void setList(List<OnlineSpBean> list) {
        this.list = list;
    }
}

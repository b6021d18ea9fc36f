/*
 * Holds one page of products as a list with the same element type as OnlineTbSpBean, so code that
 * reads an OnlineSpBean works for both.
 */
package com.example.yld.bean;

import java.util.List;

/**
 * One page of Pinduoduo products.
 */
public class OnlinePddSpBean {
    private List<OnlineSpBean> list;

    public List<OnlineSpBean> getList() {
        return list;
    }

    public void setList(List<OnlineSpBean> list) {
        this.list = list;
    }
}

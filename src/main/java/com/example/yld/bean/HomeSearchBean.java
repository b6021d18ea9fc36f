package com.example.yld.bean;

import java.util.List;

/**
 * One page of product search results.
 */
public class HomeSearchBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * 一件商品，字段同网上消费页的 OnlineBaseBean
     */
    public static class ListBean extends OnlineBaseBean {
    }
}

/*
 * Holds one category's id and title with its product list; unlike PddSpBean there is no outer
 * list, so one object is one category.
 */
package com.example.yld.bean;

import java.util.List;

/**
 * A Taobao category with its products.
 */
public class TbSpBean {
    private String catid;
    private String titleA;
    /**
     * Stored and returned as the same list object; null until set.
     */
    private List<OnlineBaseBean> proList;

    public String getCatid() {
        return catid;
    }

    public void setCatid(String catid) {
        this.catid = catid;
    }

    public String getTitleA() {
        return titleA;
    }

    public void setTitleA(String titleA) {
        this.titleA = titleA;
    }

    public List<OnlineBaseBean> getProList() {
        return proList;
    }

    public void setProList(List<OnlineBaseBean> proList) {
        this.proList = proList;
    }
}

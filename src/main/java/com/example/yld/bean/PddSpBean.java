/*
 * Nests two levels: a list of category rows, each with its id, title and its own list of
 * OnlineBaseBean products, so one response fills both the sections and the items in them.
 */
package com.example.yld.bean;

import java.util.List;

/**
 * Pinduoduo recommended categories, each with its products.
 */
public class PddSpBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        private String catid;
        private String titleA;
        /**
         * Uses the shared OnlineBaseBean, the same product type TbSpBean holds, so both categories
         * carry one product shape.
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
}

/*
 * Wraps a list of theme rows, each only a title and a picture value held as Strings.
 */
package com.example.yld.bean;

import java.util.List;

/**
 * Pinduoduo themes.
 */
public class PddHdBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Both fields start as null, so a row without a picture leaves picurl null for whoever
     * displays it.
     */
    public static class ListBean {
        private String title;
        private String picurl;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getPicurl() {
            return picurl;
        }

        public void setPicurl(String picurl) {
            this.picurl = picurl;
        }
    }
}

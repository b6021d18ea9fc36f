/*
 * Holds a list of platform entries. OnlineSearchBean reuses ListBean for its own list, so a search
 * hit and a platform in this list carry the same five fields.
 */
package com.example.yld.bean;

import java.util.List;

/**
 * Online shopping platforms.
 */
public class OnlineFgBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Five strings and no logic; any of them reads as null until set.
     */
    public static class ListBean {
        private String ID;
        private String title;
        private String fanli;
        private String picurl;
        /**
         * Stored as given; nothing checks that it is a well-formed address.
         */
        private String URL;

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getFanli() {
            return fanli;
        }

        public void setFanli(String fanli) {
            this.fanli = fanli;
        }

        public String getPicurl() {
            return picurl;
        }

        public void setPicurl(String picurl) {
            this.picurl = picurl;
        }

        public String getURL() {
            return URL;
        }

        public void setURL(String URL) {
            this.URL = URL;
        }
    }
}

/*
 * Holds a list of category entries, each four strings with getters and setters and no logic.
 */
package com.example.yld.bean;

import java.util.List;

/**
 * Taobao or Pinduoduo categories shown as tabs.
 */
public class OnlineTbTypeBean {
    /**
     * Null until set, so a caller must check it before iterating.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        /**
         * ID, titleA and the two address fields are independent strings; nothing here checks that
         * catPhoto or clickUrl is a valid address.
         */
        private String ID;
        private String titleA;
        private String catPhoto;
        private String clickUrl;

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public String getTitleA() {
            return titleA;
        }

        public void setTitleA(String titleA) {
            this.titleA = titleA;
        }

        public String getCatPhoto() {
            return catPhoto;
        }

        public void setCatPhoto(String catPhoto) {
            this.catPhoto = catPhoto;
        }

        public String getClickUrl() {
            return clickUrl;
        }

        public void setClickUrl(String clickUrl) {
            this.clickUrl = clickUrl;
        }
    }
}

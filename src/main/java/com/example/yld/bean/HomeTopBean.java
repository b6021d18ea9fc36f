/*
 * Holds a count and a list of ModelListBean entries, where each entry has five string fields with
 * getters and setters and no checks.
 */
package com.example.yld.bean;

import java.util.List;

public class HomeTopBean {

    /**
     * Defaults to 0 and is set separately from ModelList. Nothing keeps it equal to the list's
     * size.
     */
    private int count;
    /**
     * Stays null until setModelList runs. getModelList hands back this same list, not a copy, so
     * changes made through it show up here.
     */
    private List<ModelListBean> ModelList;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<ModelListBean> getModelList() {
        return ModelList;
    }

    public void setModelList(List<ModelListBean> ModelList) {
        this.ModelList = ModelList;
    }

    /**
     * Static nested, so entries can be built without an outer HomeTopBean.
     */
    public static class ModelListBean {

        private String ID;
        private String AppHomeClassName;
        private String AppHomeClassType;
        private String AppHomeClassPicurl;
        private String AppHomeClassUrl;

        public String getAppHomeClassType() {
            return AppHomeClassType;
        }

        public void setAppHomeClassType(String appHomeClassType) {
            // Needs no this because the parameter's lowercase first letter already sets it apart
            // from AppHomeClassType. The other setters in this class use this because their
            // parameters match the field names exactly.
            AppHomeClassType = appHomeClassType;
        }

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public String getAppHomeClassName() {
            return AppHomeClassName;
        }

        public void setAppHomeClassName(String AppHomeClassName) {
            this.AppHomeClassName = AppHomeClassName;
        }

        public String getAppHomeClassPicurl() {
            return AppHomeClassPicurl;
        }

        public void setAppHomeClassPicurl(String AppHomeClassPicurl) {
            this.AppHomeClassPicurl = AppHomeClassPicurl;
        }

        public String getAppHomeClassUrl() {
            return AppHomeClassUrl;
        }

        public void setAppHomeClassUrl(String AppHomeClassUrl) {
            this.AppHomeClassUrl = AppHomeClassUrl;
        }
    }
}

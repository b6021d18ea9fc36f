/*
 * Holds one page of product rows, each with id, name, category, price, picture, state, a shown
 * flag and creation time. Nothing is converted: price, the flag and the time all stay Strings as
 * received.
 */
package com.example.yld.bean;

import java.util.List;

/**
 * One page of the merchant's products.
 */
public class ProductGlBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        private String ID;
        /**
         * Name, Cat, Isshow and CreaterTime are capitalised, and Gson reads each from the JSON key
         * spelled exactly that way; their setters assign without this. because the parameter names
         * differ in case.
         */
        private String Name;
        private String Cat;
        private String price;
        private String picurl;
        private String state;
        /**
         * A String, not a boolean, so the values that mark shown or hidden must be compared as
         * text.
         */
        private String Isshow;
        private String CreaterTime;

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public String getName() {
            return Name;
        }

        public void setName(String name) {
            Name = name;
        }

        public String getCat() {
            return Cat;
        }

        public void setCat(String cat) {
            Cat = cat;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getPicurl() {
            return picurl;
        }

        public void setPicurl(String picurl) {
            this.picurl = picurl;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public String getIsshow() {
            return Isshow;
        }

        public void setIsshow(String isshow) {
            Isshow = isshow;
        }

        public String getCreaterTime() {
            return CreaterTime;
        }

        public void setCreaterTime(String createrTime) {
            CreaterTime = createrTime;
        }
    }
}

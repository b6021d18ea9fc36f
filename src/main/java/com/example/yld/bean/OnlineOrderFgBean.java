/*
 * Holds a count and a list of ListBean entries, where each entry has twelve string fields with
 * plain accessors. Nothing is computed or checked.
 */
package com.example.yld.bean;

import java.util.List;

public class OnlineOrderFgBean {

    /**
     * Set separately from list, and nothing keeps it equal to list.size(). Either one can stand
     * for the length only if the callers of the setters keep them matched.
     */
    private int count;
    /**
     * Lowercase here, unlike the List fields in the other classes, so setList must use this.list
     * to reach it. It stays null until set, and getList returns this same reference.
     */
    private List<ListBean> list;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Static nested, so entries can be built without an outer OnlineOrderFgBean.
     */
    public static class ListBean {

        private String ID;
        private String OrderNumber;
        private String Name;
        private String OrderType;
        /**
         * money and fanli are strings. Sums or comparisons need parsing and must handle null or
         * non-numeric text.
         */
        private String money;
        private String fanli;
        /**
         * state and Iscomment, like OrderType, are free strings. No set of allowed values is
         * enforced here.
         */
        private String state;
        private String Iscomment;
        private String img;
        /**
         * Held as a string like the other amounts, so the caller must parse it before doing
         * arithmetic.
         */
        private String PreReturnIntegral;
        /**
         * Kept as raw text. Ordering by it without parsing compares characters, not times.
         */
        private String CreateTime;
        /**
         * Assigns through this because the parameter matches the field name exactly, underscore
         * included.
         */
        private String Goods_Id;

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public String getOrderNumber() {
            return OrderNumber;
        }

        public void setOrderNumber(String OrderNumber) {
            this.OrderNumber = OrderNumber;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public String getOrderType() {
            return OrderType;
        }

        public void setOrderType(String OrderType) {
            this.OrderType = OrderType;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getFanli() {
            return fanli;
        }

        public void setFanli(String fanli) {
            this.fanli = fanli;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public String getIscomment() {
            return Iscomment;
        }

        public void setIscomment(String Iscomment) {
            this.Iscomment = Iscomment;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getPreReturnIntegral() {
            return PreReturnIntegral;
        }

        public void setPreReturnIntegral(String PreReturnIntegral) {
            this.PreReturnIntegral = PreReturnIntegral;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public String getGoods_Id() {
            return Goods_Id;
        }

        public void setGoods_Id(String Goods_Id) {
            this.Goods_Id = Goods_Id;
        }
    }
}

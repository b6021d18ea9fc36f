/*
 * Holds one page of order summaries as a list of nested rows, filled and read only through plain
 * setters and getters with no checks. Every value in a row, money and points count included, stays
 * a String, so any sum, sort or comparison needs parsing first.
 */
package com.example.yld.bean;

import java.util.List;

/**
 * One page of the merchant's orders.
 */
public class OrderGlBean {
    /**
     * Null until set; the getter returns the stored list object itself, so changes a caller makes
     * to it show here too.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One order row with six String fields: number, user name, money, points count, creation time
     * and state.
     */
    public static class ListBean {
        private String orderNumber;
        private String userName;
        private String orderMoney;
        /**
         * Gson matches JSON keys to field names exactly, so renaming this field changes which key
         * fills it.
         */
        private String orderIntgralCount;
        private String orderCreateTime;
        private String orderState;

        public String getOrderNumber() {
            return orderNumber;
        }

        public void setOrderNumber(String orderNumber) {
            this.orderNumber = orderNumber;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getOrderMoney() {
            return orderMoney;
        }

        public void setOrderMoney(String orderMoney) {
            this.orderMoney = orderMoney;
        }

        public String getOrderIntgralCount() {
            return orderIntgralCount;
        }

        public void setOrderIntgralCount(String orderIntgralCount) {
            this.orderIntgralCount = orderIntgralCount;
        }

        public String getOrderCreateTime() {
            return orderCreateTime;
        }

        public void setOrderCreateTime(String orderCreateTime) {
            this.orderCreateTime = orderCreateTime;
        }

        public String getOrderState() {
            return orderState;
        }

        public void setOrderState(String orderState) {
            this.orderState = orderState;
        }
    }
}

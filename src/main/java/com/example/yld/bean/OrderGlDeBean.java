/*
 * Describes one order in detail: header values such as number, table, creation time, state,
 * points, goods count and two money totals, plus a list of goods lines in the nested type. All
 * values are Strings, stored and returned by accessors without checks or conversion. A field that
 * was never set stays null, and every number must be parsed before use.
 */
package com.example.yld.bean;

import java.util.List;

/**
 * Detail of one merchant order with its goods.
 */
public class OrderGlDeBean {
    private String orderNumber;
    private String table;
    private String orderCreateTime;
    private String orderState;
    private String integral;
    /**
     * This capitalised name, like OrderGoodsList below, is what Gson compares against the JSON
     * key, so changing it to lower case changes which key fills it.
     */
    private String GoodsCount;
    private String orderTotalPrices;
    private String orderGoodRealMoney;
    /**
     * The setter stores and the getter returns this same list object, with no copy; it is null
     * until set.
     */
    private List<OrderGoodsListBean> OrderGoodsList;

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public String getTable() {
        return table;
    }

    public void setTable(String table) {
        this.table = table;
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

    public String getIntegral() {
        return integral;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }

    public String getGoodsCount() {
        return GoodsCount;
    }

    public void setGoodsCount(String goodsCount) {
        GoodsCount = goodsCount;
    }

    public String getOrderTotalPrices() {
        return orderTotalPrices;
    }

    public void setOrderTotalPrices(String orderTotalPrices) {
        this.orderTotalPrices = orderTotalPrices;
    }

    public String getOrderGoodRealMoney() {
        return orderGoodRealMoney;
    }

    public void setOrderGoodRealMoney(String orderGoodRealMoney) {
        this.orderGoodRealMoney = orderGoodRealMoney;
    }

    public List<OrderGoodsListBean> getOrderGoodsList() {
        return OrderGoodsList;
    }

    public void setOrderGoodsList(List<OrderGoodsListBean> orderGoodsList) {
        OrderGoodsList = orderGoodsList;
    }

    /**
     * One goods line: name, unit price, quantity, subtotal, photo and remarks, all Strings. The
     * subtotal is stored as given, not computed from price and quantity.
     */
    public static class OrderGoodsListBean {
        private String goodsName;
        private String goodsPrice;
        private String goodsNumber;
        /**
         * Subtotal, Photo and Remarks keep their capitals, and Gson reads each from the key with
         * exactly that spelling.
         */
        private String Subtotal;
        private String Photo;
        private String Remarks;

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public String getGoodsPrice() {
            return goodsPrice;
        }

        public void setGoodsPrice(String goodsPrice) {
            this.goodsPrice = goodsPrice;
        }

        public String getGoodsNumber() {
            return goodsNumber;
        }

        public void setGoodsNumber(String goodsNumber) {
            this.goodsNumber = goodsNumber;
        }

        public String getSubtotal() {
            return Subtotal;
        }

        public void setSubtotal(String subtotal) {
            Subtotal = subtotal;
        }

        public String getPhoto() {
            return Photo;
        }

        public void setPhoto(String photo) {
            Photo = photo;
        }

        public String getRemarks() {
            return Remarks;
        }

        public void setRemarks(String remarks) {
            Remarks = remarks;
        }
    }
}

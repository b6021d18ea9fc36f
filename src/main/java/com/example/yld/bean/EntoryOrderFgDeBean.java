/*
 * Detail of one order: ids, merchant, times, money and point figures, state, table, a comment flag
 * and an OrderGoodsList of item rows. Each OrderGoodsListBean row has the same ten field names and
 * types as CartBean but is a separate class, so moving items between a cart and an order means
 * copying field by field. Only getters and setters exist; no totals are computed or checked.
 */
package com.example.yld.bean;

import java.util.List;

public class EntoryOrderFgDeBean {


    /**
     * orderGoodRealMoney : 折扣金额
     * table : 桌号
     * createrTime : 下单时间
     * accomplishTime : 订单完成时间
     * IntegralToUserTime : 积分返给用户的时间
     * BonusPoints : 消费积分
     * orderMoney : 消费金额
     * OrderGoodsList : 订单详情
     * state : 状态
     */


    private String orderID;

    /**
     * orderNumber is stored apart from orderID; neither is derived from the other.
     */
    private String orderNumber;
    private String GoosName;
    private String MerchantID;
    /**
     * orderGoodRealMoney, orderMoney and orderTotalPrices are three independent strings; nothing
     * here checks that any of them add up, so a caller must not assume a relation between them.
     */
    private String orderGoodRealMoney;
    private String table;
    /**
     * The three time fields are plain strings with no parsing, so comparing them orders by text
     * and only gives time order if the source uses one fixed-width format.
     */
    private String createrTime;
    private String accomplishTime;
    private String IntegralToUserTime;
    private String BonusPoints;
    private String orderMoney;
    private String state;
    /**
     * GoodsCount is a string and is not recomputed from OrderGoodsList.size(), so the two can
     * differ.
     */
    private String GoodsCount;
    private String orderTotalPrices;
    /**
     * Primitive, so an absent value reads false, the same as an explicit false.
     */
    private boolean isCommet;
    /**
     * May be null when unset, so iterate only after a null check; the getter returns this same
     * list, so edits through it change the order.
     */
    private List<OrderGoodsListBean> OrderGoodsList;

    public String getOrderID() {
        return orderID;
    }

    public void setOrderID(String orderID) {
        this.orderID = orderID;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public String getCreaterTime() {
        return createrTime;
    }

    public void setCreaterTime(String createrTime) {
        this.createrTime = createrTime;
    }

    public String getGoosName() {
        return GoosName;
    }

    public void setGoosName(String goosName) {
        GoosName = goosName;
    }

    public String getOrderMoney() {
        return orderMoney;
    }

    public void setOrderMoney(String orderMoney) {
        this.orderMoney = orderMoney;
    }

    public String getBonusPoints() {
        return BonusPoints;
    }

    public void setBonusPoints(String bonusPoints) {
        BonusPoints = bonusPoints;
    }

    public String getIntegralToUserTime() {
        return IntegralToUserTime;
    }

    public void setIntegralToUserTime(String integralToUserTime) {
        IntegralToUserTime = integralToUserTime;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getAccomplishTime() {
        return accomplishTime;
    }

    public void setAccomplishTime(String accomplishTime) {
        this.accomplishTime = accomplishTime;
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

    public String getMerchantID() {
        return MerchantID;
    }

    public void setMerchantID(String merchantID) {
        MerchantID = merchantID;
    }

    public String getTable() {
        return table;
    }

    public void setTable(String table) {
        this.table = table;
    }

    public boolean isIsCommet() {
        return isCommet;
    }

    public void setIsCommet(boolean isCommet) {
        this.isCommet = isCommet;
    }

    public List<OrderGoodsListBean> getOrderGoodsList() {
        return OrderGoodsList;
    }

    public void setOrderGoodsList(List<OrderGoodsListBean> OrderGoodsList) {
        this.OrderGoodsList = OrderGoodsList;
    }

    /**
     * One item line; fields hold text as received, including goodsPrice and Subtotal, so any sum
     * over lines must parse each: lines with Subtotal "8.5" and "1.5" add to 10.0 only after
     * conversion, while string concatenation gives "8.51.5".
     */
    public static class OrderGoodsListBean {

        /**
         * goodsID and goodsNumber are separate strings; neither is validated, so null values pass
         * through unchanged.
         */
        private String goodsID;
        private String goodsNumber;
        private String goodsName;
        private String goodsPrice;
        private String Photo;
        private String Subtotal;
        private String GoodsFanbi;
        private String GoodsIntegralCount;
        private String Remarks;
        private String ClickUrl;

        public String getRemarks() {
            return Remarks;
        }

        public void setRemarks(String remarks) {
            Remarks = remarks;
        }

        public String getGoodsID() {
            return goodsID;
        }

        public void setGoodsID(String goodsID) {
            this.goodsID = goodsID;
        }

        public String getGoodsNumber() {
            return goodsNumber;
        }

        public void setGoodsNumber(String goodsNumber) {
            this.goodsNumber = goodsNumber;
        }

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

        public String getPhoto() {
            return Photo;
        }

        public void setPhoto(String Photo) {
            this.Photo = Photo;
        }

        public String getSubtotal() {
            return Subtotal;
        }

        public void setSubtotal(String Subtotal) {
            this.Subtotal = Subtotal;
        }

        public String getGoodsFanbi() {
            return GoodsFanbi;
        }

        public void setGoodsFanbi(String GoodsFanbi) {
            this.GoodsFanbi = GoodsFanbi;
        }

        public String getGoodsIntegralCount() {
            return GoodsIntegralCount;
        }

        public void setGoodsIntegralCount(String GoodsIntegralCount) {
            this.GoodsIntegralCount = GoodsIntegralCount;
        }

        public String getClickUrl() {
            return ClickUrl;
        }

        public void setClickUrl(String ClickUrl) {
            this.ClickUrl = ClickUrl;
        }
    }
}

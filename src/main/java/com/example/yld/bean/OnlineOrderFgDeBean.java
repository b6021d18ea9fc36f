/*
 * Flat holder for one order's details: nine strings with getters and setters and no list, so one
 * answer describes a single order.
 */
package com.example.yld.bean;

/**
 * Detail of one online order.
 */
public class OnlineOrderFgDeBean {
    private String orderNumber;
    private String GoosName;
    private String img;
    /**
     * orderMoney is text, so any sum or comparison needs parsing by the reader.
     */
    private String orderMoney;
    /**
     * OrderType and state are raw strings; nothing here maps them to labels or checks them against
     * known values.
     */
    private String OrderType;
    private String state;
    /**
     * createrTime and IntegralToUserTime are both text; nothing orders or parses them.
     */
    private String createrTime;
    /**
     * BonusPoints is text as well, so a screen shows it as given.
     */
    private String BonusPoints;
    private String IntegralToUserTime;

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public String getGoosName() {
        return GoosName;
    }

    public void setGoosName(String goosName) {
        GoosName = goosName;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getOrderMoney() {
        return orderMoney;
    }

    public void setOrderMoney(String orderMoney) {
        this.orderMoney = orderMoney;
    }

    public String getOrderType() {
        return OrderType;
    }

    public void setOrderType(String orderType) {
        OrderType = orderType;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getCreaterTime() {
        return createrTime;
    }

    public void setCreaterTime(String createrTime) {
        this.createrTime = createrTime;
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
}

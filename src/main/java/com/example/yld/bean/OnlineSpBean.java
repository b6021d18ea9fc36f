/*
 * Holds the display fields of one item as mutable properties, each a private field reached through
 * a plain getter and setter pair with no checks or conversion. Every value, price and pricesort
 * included, is kept as a String, so nothing here is validated or parsed, and any field that was
 * never set reads as null.
 */
package com.example.yld.bean;

public class OnlineSpBean {

    /**
     * Id and ID are two independent fields, so writing one through setId or setID leaves the other
     * unchanged, and a caller must use the accessor that matches the field it expects.
     */
    private String Id;
    private String ID;
    private String titleA;
    /**
     * tieleB is a separate field from titleB below, and getTieleB and getTitleB each return only
     * their own value.
     */
    private String tieleB;
    private String price;
    private String type;
    private String picurl;
    private String ClickURL;
    private String pricesort;
    private String logo;    //Logo
    private String titleB;    //副标题
    private String MerchantName;    //商户名称

    public String getMerchantName() {
        return MerchantName;
    }

    /**
     * The parameter differs from the field only in the case of its first letter, so the bare
     * assignment writes the field without needing this.
     */
    public void setMerchantName(String merchantName) {
        MerchantName = merchantName;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getTitleB() {
        return titleB;
    }

    public void setTitleB(String titleB) {
        this.titleB = titleB;
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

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

    public String getTieleB() {
        return tieleB;
    }

    public void setTieleB(String tieleB) {
        this.tieleB = tieleB;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getPicurl() {
        return picurl;
    }

    public void setPicurl(String picurl) {
        this.picurl = picurl;
    }

    public String getClickURL() {
        return ClickURL;
    }

    public void setClickURL(String ClickURL) {
        this.ClickURL = ClickURL;
    }

    public String getPricesort() {
        return pricesort;
    }

    public void setPricesort(String pricesort) {
        this.pricesort = pricesort;
    }
}

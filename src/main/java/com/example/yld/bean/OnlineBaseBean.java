/*
 * Flat holder of seven strings for one product. HomeSearchBean.ListBean extends it without adding
 * fields, so a search result carries exactly these values.
 */
package com.example.yld.bean;

/**
 * One product in a horizontal list of the Taobao and Pinduoduo page.
 */
public class OnlineBaseBean {
    private String ID;
    private String titleA;
    /**
     * Paired with getTieleB and setTieleB under the same spelling, which anything reading the
     * field has to use.
     */
    private String tieleB;
    private String MerchantName;
    /**
     * price is text, so any formatting or sum is left to the reader.
     */
    private String price;
    private String picurl;
    private String logo;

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

    public String getMerchantName() {
        return MerchantName;
    }

    public void setMerchantName(String merchantName) {
        MerchantName = merchantName;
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

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }
}

/*
 * Six string fields, whose meanings are listed in the comment above them, that start as "" rather
 * than null, so a fresh instance can be read or concatenated without null checks.
 */
package com.example.yld.bean;

public class ErmBaseBean {

    /**
     * phone : 手机号
     * QRtype : 二维码类型
     * invitecode : 邀请码
     * MerchanterId : 商家id
     * tablenumber : 桌号
     * url : 网址
     */
    private String phone = "";
    private String QRtype = "";

    private String invitecode = "";
    private String MerchanterId = "";
    private String tablenumber = "";
    private String url = "";

    public String getMerchanterId() {
        return MerchanterId;
    }

    public void setMerchanterId(String merchanterId) {
        MerchanterId = merchanterId;
    }

    public String getTablenumber() {
        return tablenumber;
    }

    public void setTablenumber(String tablenumber) {
        this.tablenumber = tablenumber;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getInvitecode() {
        return invitecode;
    }

    public void setInvitecode(String invitecode) {
        this.invitecode = invitecode;
    }

    public String getPhone() {
        return phone;
    }

    /**
     * The setters accept null and do not restore the "" default, so after setPhone(null),
     * getPhone() returns null.
     */
    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getQRtype() {
        return QRtype;
    }

    public void setQRtype(String QRtype) {
        this.QRtype = QRtype;
    }
}

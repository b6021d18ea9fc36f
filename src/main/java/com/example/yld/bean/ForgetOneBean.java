/*
 * Holds four string fields, two for a merchant and two for a user, each with a getter and setter
 * that store and return the value unchanged. Any of them reads null if it was never set.
 */
package com.example.yld.bean;

public class ForgetOneBean {

    private String MerchantTel;
    private String MerchantName;
    private String UserTel;
    private String NickName;

    public String getMerchantTel() {
        return MerchantTel;
    }

    public void setMerchantTel(String merchantTel) {
        MerchantTel = merchantTel;
    }

    public String getMerchantName() {
        return MerchantName;
    }

    public void setMerchantName(String merchantName) {
        MerchantName = merchantName;
    }

    public String getUserTel() {
        return UserTel;
    }

    public void setUserTel(String userTel) {
        UserTel = userTel;
    }

    public String getNickName() {
        return NickName;
    }

    public void setNickName(String nickName) {
        NickName = nickName;
    }
}

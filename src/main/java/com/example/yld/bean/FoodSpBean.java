/*
 * Holds two ints, three strings and a list of SpListBean entries, each with a plain getter and
 * setter that store and return the value unchanged.
 */
package com.example.yld.bean;

import java.util.List;

public class FoodSpBean {

    /**
     * Both int fields default to 0 when never set, so a stored 0 cannot be told apart from a value
     * that was never supplied.
     */
    private int IsQRcode;
    private int Count;
    private String MerchantId;
    private String MerchantName;
    private String tablenumber;
    /**
     * Named List like its type. It stays null until setList is called, and Count is never updated
     * from its size.
     */
    private List<SpListBean> List;

    public int getIsQRcode() {
        return IsQRcode;
    }

    public void setIsQRcode(int isQRcode) {
        IsQRcode = isQRcode;
    }

    public int getCount() {
        return Count;
    }

    public void setCount(int count) {
        Count = count;
    }

    public String getMerchantId() {
        return MerchantId;
    }

    public void setMerchantId(String merchantId) {
        MerchantId = merchantId;
    }

    public String getMerchantName() {
        return MerchantName;
    }

    public void setMerchantName(String merchantName) {
        MerchantName = merchantName;
    }

    public String getTablenumber() {
        return tablenumber;
    }

    public void setTablenumber(String tablenumber) {
        this.tablenumber = tablenumber;
    }

    public List<SpListBean> getList() {
        return List;
    }

    public void setList(List<SpListBean> list) {
        List = list;
    }


}

package com.example.yld.bean;

/**
 * One banner picture of the business school.
 */
public class SchoolBannerbean {
    private String picurl;

    public String getPicurl() {
        return picurl;
    }

    public void setPicurl(String picurl) {
        this.picurl = picurl;
    }
}

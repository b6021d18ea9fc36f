/*
 * Plain holder for one banner entry: each getter returns what its setter stored, null until set,
 * and nothing checks or converts the text.
 */
package com.example.yld.bean;

/**
 * One banner picture with its title and click link.
 */
public class BannerBean {
    private String title;
    private String picurl;
    private String clickurl;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPicurl() {
        return picurl;
    }

    public void setPicurl(String picurl) {
        this.picurl = picurl;
    }

    public String getClickurl() {
        return clickurl;
    }

    public void setClickurl(String clickurl) {
        this.clickurl = clickurl;
    }
}

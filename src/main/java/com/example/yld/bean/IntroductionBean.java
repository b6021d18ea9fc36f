package com.example.yld.bean;

/**
 * Address of the activity introduction page.
 */
public class IntroductionBean {
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}

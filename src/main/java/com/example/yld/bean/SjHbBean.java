/*
 * Pairs a template name with the address of its picture, both Strings with plain accessors.
 */
package com.example.yld.bean;

/**
 * A poster template: name and picture.
 */
public class SjHbBean {
    private String name;
    private String url;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}

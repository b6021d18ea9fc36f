/*
 * Holds a single string Url, which is null until setUrl is called.
 */
package com.example.yld.bean;

public class JfCzBean {

    private String Url;

    public String getUrl() {
        return Url;
    }

    public void setUrl(String Url) {
        this.Url = Url;
    }
}

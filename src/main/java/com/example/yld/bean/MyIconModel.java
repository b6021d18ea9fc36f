package com.example.yld.bean;

import android.content.Context;

/**
 * One icon of the paged grid: name, picture url, id (the link or category it opens) and lotId.
 */
public class MyIconModel {
    private Context context;
    private String name;
    private String url;
    private String id;
    private String lotId;

    public MyIconModel(Context context) {
        this.context = context;
    }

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

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLotId() {
        return lotId;
    }

    public void setLotId(String lotId) {
        this.lotId = lotId;
    }
}

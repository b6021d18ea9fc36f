/*
 * Carries an Id and a CategoryName, both Strings behind plain getters and setters, and both null
 * until set.
 */
package com.example.yld.bean;

public class SjMsgTypeBean {
    private String Id;
    private String CategoryName;

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getCategoryName() {
        return CategoryName;
    }

    public void setCategoryName(String categoryName) {
        CategoryName = categoryName;
    }
}

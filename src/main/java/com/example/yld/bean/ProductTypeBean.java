/*
 * Holds one category's CategoryID, CategoryName and CategoryFanbi as three String properties with
 * plain accessors and no checks, and each reads as null until it is set.
 */
package com.example.yld.bean;

public class ProductTypeBean {

    private String CategoryID;
    private String CategoryName;
    private String CategoryFanbi;

    public String getCategoryID() {
        return CategoryID;
    }

    public void setCategoryID(String CategoryID) {
        this.CategoryID = CategoryID;
    }

    public String getCategoryName() {
        return CategoryName;
    }

    public void setCategoryName(String CategoryName) {
        this.CategoryName = CategoryName;
    }

    public String getCategoryFanbi() {
        return CategoryFanbi;
    }

    public void setCategoryFanbi(String CategoryFanbi) {
        this.CategoryFanbi = CategoryFanbi;
    }
}

/*
 * Holds a class id and a class name as strings, both null until set. The setters use this because
 * each parameter has exactly the field's name.
 */
package com.example.yld.bean;

public class HomeProductsTypeBean {

    private String A_Home_ClassId;
    private String A_Home_ClassName;

    public String getA_Home_ClassId() {
        return A_Home_ClassId;
    }

    public void setA_Home_ClassId(String A_Home_ClassId) {
        this.A_Home_ClassId = A_Home_ClassId;
    }

    public String getA_Home_ClassName() {
        return A_Home_ClassName;
    }

    public void setA_Home_ClassName(String A_Home_ClassName) {
        this.A_Home_ClassName = A_Home_ClassName;
    }
}

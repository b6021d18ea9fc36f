/*
 * Holds one entry's ID, Title, ClassName and Content as String properties with plain getters and
 * setters, and nothing is validated, trimmed or defaulted, so unset values read as null.
 */
package com.example.yld.bean;

public class SchoolDeBean {
    private String ID;
    private String Title;
    private String ClassName;
    private String Content;

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }

    public String getClassName() {
        return ClassName;
    }

    public void setClassName(String ClassName) {
        this.ClassName = ClassName;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String Content) {
        this.Content = Content;
    }
}

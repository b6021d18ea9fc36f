/*
 * Flat holder of four strings for one category entry, with no logic beyond getters and setters.
 */
package com.example.yld.bean;

/**
 * A recommended platform category on the home page; type "1" is Pinduoduo, others Taobao.
 */
public class HomeTypeBean {
    private String classid;
    /**
     * Held as text, so it must be compared as a string; an unset value reads as null.
     */
    private String type;
    private String phoneClassName;
    private String phonePic;

    public String getClassid() {
        return classid;
    }

    public void setClassid(String classid) {
        this.classid = classid;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getPhoneClassName() {
        return phoneClassName;
    }

    public void setPhoneClassName(String phoneClassName) {
        this.phoneClassName = phoneClassName;
    }

    public String getPhonePic() {
        return phonePic;
    }

    public void setPhonePic(String phonePic) {
        this.phonePic = phonePic;
    }
}

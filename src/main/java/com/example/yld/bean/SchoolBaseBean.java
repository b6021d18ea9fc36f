package com.example.yld.bean;

/**
 * One entry of the business school menu; img is a drawable id.
 */
public class SchoolBaseBean {
    private String name;
    private String content;
    private Integer img;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Integer getImg() {
        return img;
    }

    public void setImg(Integer img) {
        this.img = img;
    }
}

package com.example.yld.bean;

/**
 * One step of the order timeline; img is a drawable id.
 */
public class TimeLineBean {
    private int img;
    private String title;
    private String time;

    public int getImg() {
        return img;
    }

    public void setImg(int img) {
        this.img = img;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}

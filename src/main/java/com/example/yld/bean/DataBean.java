package com.example.yld.bean;

import java.util.Random;

/**
 * One page of the merchant banner: viewType 1 is a picture, 2 a video (its address in imageUrl),
 * 3 a title.
 */
public class DataBean {
    public String imageUrl;
    public String title;
    public int viewType;

    public DataBean(String imageUrl, String title, int viewType) {
        this.imageUrl = imageUrl;
        this.title = title;
        this.viewType = viewType;
    }

    /**
     * 随机颜色，如 "#3A7FC2"
     */
    public static String getRandColor() {
        return String.format("#%06X", new Random().nextInt(0x1000000));
    }
}

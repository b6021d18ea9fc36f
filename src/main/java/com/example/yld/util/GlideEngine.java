/*
 * Gives PictureSelector one shared engine instance, created on the first createGlideEngine call;
 * the private constructor blocks any other instance.
 */
package com.example.yld.util;

import com.luck.picture.lib.engine.ImageEngine;

/**
 * 图片选择器（PictureSelector）的图片加载引擎，全局一个实例
 */
public class GlideEngine implements ImageEngine {
    private static GlideEngine instance;

    private GlideEngine() {
    }

    public static GlideEngine createGlideEngine() {
        if (instance == null) {
            instance = new GlideEngine();
        }
        return instance;
    }
}

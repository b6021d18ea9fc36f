/*
 * Stand-in for PictureSelector v2 (com.luck.picture.lib), which no registry here serves: the
 * media kinds to choose and the PNG format names passed to imageFormat.
 */
package com.luck.picture.lib.config;

public final class PictureMimeType {
    public static final String PNG = ".png";
    public static final String PNG_Q = "image/png";

    public static int ofImage() {
        return 1;
    }

    public static int ofVideo() {
        return 2;
    }
}

/*
 * Stand-in for PictureSelector v2 (com.luck.picture.lib), which no registry here serves: one
 * chosen picture or video. path and realPath are the selector's copy of it in the app's cache;
 * cutPath and compressPath are set when cropping or compressing was asked for.
 */
package com.luck.picture.lib.entity;

public class LocalMedia {
    private final String path;
    private final String cutPath;
    private final String compressPath;

    public LocalMedia(String path, String cutPath, String compressPath) {
        this.path = path;
        this.cutPath = cutPath;
        this.compressPath = compressPath;
    }

    public String getPath() {
        return path;
    }

    public String getRealPath() {
        return path;
    }

    public String getCutPath() {
        return cutPath;
    }

    public String getCompressPath() {
        return compressPath;
    }

    public boolean isCut() {
        return cutPath != null;
    }
}

/*
 * Stand-in for PictureSelector v2 (com.luck.picture.lib), which no registry here serves: the
 * selection modes and the default request code.
 */
package com.luck.picture.lib.config;

public final class PictureConfig {
    /** 单选 */
    public static final int SINGLE = 1;
    /** 多选 */
    public static final int MULTIPLE = 2;
    public static final int CHOOSE_REQUEST = 188;
}

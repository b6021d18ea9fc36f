/*
 * Returns the height of the activity window's visible display frame, which is the area not covered
 * by system bars or an open soft keyboard.
 */
package com.example.yld.util;

import android.app.Activity;
import android.graphics.Rect;

/**
 * 屏幕相关工具
 */
public class OsUtils {
    /**
     * 内容区域（不含状态栏）的高度
     */
    public static int getContentHeight(Activity activity) {
        Rect rect = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        return rect.height();
    }
}

/*
 * Two helpers that edit the activity window's status bar through the decor view's system UI flags.
 * One makes the bar transparent and lets content draw beneath it, and can push a view down by the
 * bar's height, which is read from the framework dimension. The other toggles dark status bar
 * icons. The transparent helper replaces the whole flag set, while setLightMode changes only one
 * bit, so light mode set before a transparent call is lost.
 */
package com.example.yld.util;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * 状态栏工具
 */
public class StatusBarUtil {

    /**
     * 透明状态栏，页面内容（fragment 顶部图片）延伸到状态栏下面；
     * needOffsetView 不为空时给它加上状态栏高度的上边距
     */
    public static void setTransparentForImageViewInFragment(Activity activity, View needOffsetView) {
        Window window = activity.getWindow();
        // FLAG_TRANSLUCENT_STATUS is cleared and FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is added
        // because the window only applies setStatusBarColor when it draws the bar background
        // itself.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // Layout-fullscreen starts content at the top of the screen, under the bar. Layout-stable
        // keeps the insets steady when bars show or hide.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(Color.TRANSPARENT);
        if (needOffsetView != null) {
            // The view's parent must give it MarginLayoutParams, or this cast throws. The bar
            // height is added to the existing top margin.
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) needOffsetView.getLayoutParams();
            params.topMargin += getStatusBarHeight(activity);
            needOffsetView.setLayoutParams(params);
        }
    }

    /**
     * 状态栏文字颜色：true 深色文字（浅色背景），false 白色文字
     */
    public static void setLightMode(Activity activity, boolean light) {
        // The light status bar flag exists only from API 23, so older devices and a null activity
        // return without doing anything.
        if (activity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        View decorView = activity.getWindow().getDecorView();
        // Read-modify-write so only the light-status-bar bit changes and the other layout flags
        // stay set.
        int flags = decorView.getSystemUiVisibility();
        if (light) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decorView.setSystemUiVisibility(flags);
    }

    private static int getStatusBarHeight(Activity activity) {
        // Looks up the framework dimension by name. When the system has none, 0 is returned and no
        // margin is added.
        int resourceId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? activity.getResources().getDimensionPixelSize(resourceId) : 0;
    }
}

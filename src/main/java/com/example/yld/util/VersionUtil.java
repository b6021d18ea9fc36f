/*
 * Reads this app's version name from the package manager using its own package name. If the
 * package lookup fails, it logs the error and returns an empty string.
 */
package com.example.yld.util;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 应用版本
 */
public class VersionUtil {

    /**
     * 版本名，如 "1.0.0"
     */
    public static String getVerName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }
}

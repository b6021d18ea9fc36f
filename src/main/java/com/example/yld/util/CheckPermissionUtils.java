/*
 * Checks groups of runtime permissions through one shared helper. The helper reports whether all
 * of them are granted; when one is missing and the context is an Activity, it requests the whole
 * group under that group's request code. The user's answer arrives later in the Activity's
 * permission callback, so false only means the group is not granted yet.
 */
package com.example.yld.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * 运行时权限检查：返回是否已授权；未授权且传入的是 Activity 时，同时向用户申请。
 */
public class CheckPermissionUtils {
    /**
     * These request codes let the Activity's result callback tell camera requests apart from
     * location requests.
     */
    private static final int REQUEST_CAMERA = 101;
    private static final int REQUEST_LOCATION = 102;

    /**
     * 拍照和访问相册的权限（Android 13 起相册不再需要存储权限）
     */
    public static boolean checkCameraPermission(Context context) {
        String[] permissions;
        // From API 33 only CAMERA is checked; below that, storage read and write are checked as
        // well.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissions = new String[]{Manifest.permission.CAMERA};
        } else {
            permissions = new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        }
        return check(context, permissions, REQUEST_CAMERA);
    }

    /**
     * 定位权限
     */
    public static boolean checkLocationPermission(Context context) {
        return check(context, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, REQUEST_LOCATION);
    }

    /**
     * 地图页的定位权限，与 checkLocationPermission 相同
     */
    public static boolean LocationPermission(Activity activity) {
        return checkLocationPermission(activity);
    }

    private static boolean check(Context context, String[] permissions, int requestCode) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                //未授权时申请
                if (context instanceof Activity) {
                    // The check stops at the first permission that is missing, but the whole array
                    // is requested.
                    ActivityCompat.requestPermissions((Activity) context, permissions, requestCode);
                }
                // With a context that is not an Activity, nothing is requested and the method just
                // returns false.
                return false;
            }
        }
        return true;
    }
}

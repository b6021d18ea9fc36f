/*
 * Keeps three static groups of activities so that a whole flow can be closed at once. Callers add
 * each activity to a group when it opens and later finish that whole group. Because the lists are
 * static, every instance shares them.
 */
package com.example.yld.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 界面栈管理：调用方每次都 new 一个实例，所以各个列表是静态的。
 * addActivity/finishAllActivity：登录、注册、找回密码、账号安全等流程；
 * addspActivity/finishspAllActivity：进店点单（商品详情、全部商品）流程；
 * zcActivity/finishzcAllActivity：主界面。
 */
public class ActivityUtils {
    private static List<Activity> activityList = new ArrayList<>();
    private static List<Activity> spActivityList = new ArrayList<>();
    private static List<Activity> zcActivityList = new ArrayList<>();

    public ActivityUtils() {
    }

    //添加流程界面
    public void addActivity(Activity activity) {
        activityList.add(activity);
    }

    //关闭流程中的所有界面
    public void finishAllActivity() {
        finishAll(activityList);
    }

    //添加点单界面
    public void addspActivity(Activity activity) {
        spActivityList.add(activity);
    }

    //关闭所有点单界面
    public void finishspAllActivity() {
        finishAll(spActivityList);
    }

    //添加主界面
    public void zcActivity(Activity activity) {
        zcActivityList.add(activity);
    }

    //关闭所有主界面
    public void finishzcAllActivity() {
        finishAll(zcActivityList);
    }

    /**
     * Finishes each activity that is not already finishing, then empties the list so that finished
     * activities are not held or finished again. An activity that closes on its own stays listed
     * until its group is finished.
     */
    private static void finishAll(List<Activity> list) {
        for (Activity activity : list) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        list.clear();
    }
}

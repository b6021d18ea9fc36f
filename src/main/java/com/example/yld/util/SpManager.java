/*
 * Wraps SharedPreferences with static getter/setter pairs for the login session, user and company
 * profile fields, several search-history strings and a few flags. Both preference files are opened
 * once in a static block, so the class depends on ApplicationUtil.mContext being set before first
 * use. Every setter writes one key and commits synchronously. Each getter reads the same key and
 * returns a fixed default when the key has not been stored. doExit wipes the main file.
 */
package com.example.yld.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

/**
 * 说明：SP操作管理器
 */

public class SpManager {
    /**
     * Also serves as the name of the main preferences file, so renaming it leaves every stored
     * value unreachable.
     */
    private static final String TAG = "SpManager";
    private static final String SHARE_DEVICE_ID_KEY = "imei";
    /**
     * Backs every getter and setter below and is the only file that doExit clears.
     */
    private static SharedPreferences SHARED_PREFERENCES = null;
    /**
     * Opened under a separate file name, so values kept there survive doExit.
     */
    private static SharedPreferences ETERNAL_NAME_PREFERENCES = null;
    static {
        // Runs when the class is first loaded. If ApplicationUtil.mContext is still null at that
        // moment, class initialisation fails and every later use of SpManager fails too.
        SHARED_PREFERENCES = ApplicationUtil.mContext.getSharedPreferences(TAG, Context.MODE_PRIVATE);
        ETERNAL_NAME_PREFERENCES = ApplicationUtil.mContext.getSharedPreferences("versionname", Context.MODE_PRIVATE);
    }

    /**
     * 是否登陆
     */
    public static boolean getIsLogin() {
        return SHARED_PREFERENCES.getBoolean("isLogin", false);
    }

    public static void setIsLogin(boolean isLogin) {
        // commit() finishes the disk write before it returns. Every setter here follows this
        // pattern, so a call on the main thread blocks it for the duration of the write.
        SHARED_PREFERENCES.edit().putBoolean("isLogin", isLogin).commit();
    }
    /**
     * 用户类型
     */

    public static void setUserType(int userType) {
        SHARED_PREFERENCES.edit().putInt("usertype", userType).commit();
    }

    public static int getUserType() {
        // -1 is the missing-key value here, as it is in getauditState and getUserId.
        return SHARED_PREFERENCES.getInt("usertype", -1);
    }
    /**
     * 签证
     */
    public static void setToken(String token) {
        SHARED_PREFERENCES.edit().putString("token", token).commit();
    }

    public static String getToken() {
        // A missing key yields an empty string, as in every String getter in this class.
        return SHARED_PREFERENCES.getString("token", "");
    }

    /**
     * 设备token
     */
    public static void setDeviceToken(String deviceToken) {
        SHARED_PREFERENCES.edit().putString("devicetoken", deviceToken).commit();
    }

    public static String getDeviceToken() {
        return SHARED_PREFERENCES.getString("devicetoken", "");
    }
    /**
     * 审核状态
     */

    public static void setauditState(int auditState) {
        SHARED_PREFERENCES.edit().putInt("auditState", auditState).commit();
    }

    public static int getauditState() {
        return SHARED_PREFERENCES.getInt("auditState", -1);
    }
    /**
     * 用户ID
     */

    public static void setUserId(int userId) {
        SHARED_PREFERENCES.edit().putInt("userid", userId).commit();
    }
    public static int getUserId() {
        return SHARED_PREFERENCES.getInt("userid", -1);
    }
    /**
     * 公司ID
     */

    public static void setCompanyId(String companyId) {
        SHARED_PREFERENCES.edit().putString("companyid", companyId).commit();
    }

    public static String getCompanyId() {
        return SHARED_PREFERENCES.getString("companyid", "");
    }
     /**
     * 返回电话
     */

    public static void setCall(String userName) {
        SHARED_PREFERENCES.edit().putString("call", userName).commit();
    }

    public static String getCall() {
        return SHARED_PREFERENCES.getString("call", "");
    }
    /**
     * 返回账号证件号
     */

    public static void setZh(String userName) {
        SHARED_PREFERENCES.edit().putString("zh", userName).commit();
    }

    public static String getZh() {
        return SHARED_PREFERENCES.getString("zh", "");
    }

    /**
     * 返回手机号
     */
    public static void setMobile(String mobile) {
        SHARED_PREFERENCES.edit().putString("mobile", mobile).commit();
    }

    public static String getMobile() {
        return SHARED_PREFERENCES.getString("mobile", "");
    }

    /**
     * 姓名
     */
    public static void setnickName(String nickName) {
        SHARED_PREFERENCES.edit().putString("nickName", nickName).commit();
    }

    public static String getnickName() {
        return SHARED_PREFERENCES.getString("nickName", "");
    }
    /**
     * 公司名称
     */
    public static void setcorpName(String corpName) {
        SHARED_PREFERENCES.edit().putString("corpName", corpName).commit();
    }

    public static String getcorpName() {
        return SHARED_PREFERENCES.getString("corpName", "");
    }

    /**
     * 公司邮箱
     */
    public static void setcorpEmil(String email) {
        SHARED_PREFERENCES.edit().putString("corpEmil", email).commit();
    }

    public static String getcorpEmil() {
        return SHARED_PREFERENCES.getString("corpEmil", "");
    }

    /**
     * 返回user类型
     */
    public static void setIntentType(String userName) {
        SHARED_PREFERENCES.edit().putString("intenttype", userName).commit();
    }

    public static String getIntentType() {
        return SHARED_PREFERENCES.getString("intenttype", "");
    }
    /**
     * 用户名
     */
    public static void setUserName(String userName) {
        SHARED_PREFERENCES.edit().putString("username", userName).commit();
    }

    public static String getUserName() {
        return SHARED_PREFERENCES.getString("username", "");
    }

    /**
     * 用户登陆账号
     */
    public static void setLoginUserName(String userName) {
        SHARED_PREFERENCES.edit().putString("loginusername", userName).commit();
    }

    public static String getLoginUserName() {
        return SHARED_PREFERENCES.getString("loginusername", "");
    }
    /**
     * 密码
     */
    public static void setUserPwd(String userPwd) {
        SHARED_PREFERENCES.edit().putString("userpwd", userPwd).commit();
    }

    public static String getUserPwd() {
        return SHARED_PREFERENCES.getString("userpwd", "");
    }
    /**
     * 搜索历史记录
     */
    public static void setHistory(String history) {
        SHARED_PREFERENCES.edit().putString("history", history).commit();
    }

    public static String getHistory() {
        return SHARED_PREFERENCES.getString("history", "");
    }
    /**
     * 搜索历史记录
     */
    public static void setSdHistory(String history) {
        // Uses its own key, separate from "history", so the two search histories never overwrite
        // each other.
        SHARED_PREFERENCES.edit().putString("sdhistory", history).commit();
    }

    public static String getSdHistory() {
        return SHARED_PREFERENCES.getString("sdhistory", "");
    }

    /**
     * 司法拍卖历史记录
     */
    public static void setJudicialHistory(String history) {
        SHARED_PREFERENCES.edit().putString("juhistory", history).commit();
    }

    public static String getJudicialHistory() {
        return SHARED_PREFERENCES.getString("juhistory", "");
    }
    /**
     * 搜索资产标签历史记录
     */
    public static void setAssetsHistory(String history) {
        // Keys are case-sensitive, so this setter and its getter must both spell the key
        // "Assetshistory".
        SHARED_PREFERENCES.edit().putString("Assetshistory", history).commit();
    }

    public static String getAssetsHistory() {
        return SHARED_PREFERENCES.getString("Assetshistory", "");
    }
    /**
     * 是否第一次打开APP
     */
    public static void setfirstFlag(boolean TorF) {
        SHARED_PREFERENCES.edit().putBoolean("first", TorF).commit();
    }
    public static boolean getfirstFlag() {
        // A fresh install reads false here until setfirstFlag stores a value.
        return SHARED_PREFERENCES.getBoolean("first", false);
    }

    /**
     * 进入H5资产详情的uuid
     */
    public static void setUuid(String uuid) {
        SHARED_PREFERENCES.edit().putString("uuid", uuid).commit();
    }
    public static String getUuid() {
        return SHARED_PREFERENCES.getString("uuid", "");
    }


    /**
     * 返回标记
     */
    public static void setback(boolean back) {
        SHARED_PREFERENCES.edit().putBoolean("back", back).commit();
    }
    public static boolean getback() {
        return SHARED_PREFERENCES.getBoolean("back", false);
    }


    /**
     * wtapp标记
     */
    public static void setFlag(boolean flag) {
        SHARED_PREFERENCES.edit().putBoolean("wtapp", flag).commit();
    }

    public static boolean getFlag() {
        // Unlike the other boolean flags, this one defaults to true, so an unset wtapp flag reads
        // as set.
        return SHARED_PREFERENCES.getBoolean("wtapp", true);
    }
    /**
     * 退出账号或者重新登录,清空所有缓存
     */
    public static void doExit() {
        // clear() removes every key in the main file, including login state, token, profile fields
        // and histories; commit then writes the emptied file.
        SHARED_PREFERENCES.edit().clear().commit();

    }
    /**
     * 获取SDK版本号
     */
    private static int getVersion() {
        // Returned as 0 if the SDK string cannot be parsed.
        int version = 0;
        try {
            // Build.VERSION.SDK holds the API level as a string. Integer.valueOf parses it, and
            // the result is unboxed into version.
            version = Integer.valueOf(Build.VERSION.SDK);
        } catch (NumberFormatException e) {
        }
        return version;
    }
}

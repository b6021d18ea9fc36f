/*
 * In onCreate, publishes the application context statically, creates the location service and
 * initialises JinbaoUtil. It also holds a shared JSON media type and a process-wide cart.
 */
package com.example.yld.util;

import android.app.Application;
import android.content.Context;

import com.example.yld.bean.ShoppingCartBean;
import com.example.yld.service.LocationService;
import com.xunmeng.duoduojinbao.JinbaoUtil;

import okhttp3.MediaType;

/**
 * Application：全局 Context、JSON 请求类型、定位服务与购物车。
 */
public class ApplicationUtil extends Application {
    public static Context mContext;
    /**
     * 请求体类型
     */
    public static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    /**
     * 购物车（扫桌码或分享链接进店时使用）
     */
    public static ShoppingCartBean cartBean = new ShoppingCartBean();
    /**
     * 定位服务
     */
    public LocationService locationService;

    @Override
    public void onCreate() {
        super.onCreate();
        // Static users of mContext see null until this line has run.
        mContext = getApplicationContext();
        locationService = new LocationService(getApplicationContext());
        JinbaoUtil.init(this);
    }
}

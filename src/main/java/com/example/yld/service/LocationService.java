/*
 * Wraps a Baidu LocationClient, set up with default options, for registering listeners, changing
 * options and starting or stopping. The client field is static, so static setLocationOption acts
 * on the client of the latest instance and needs one to exist.
 */
package com.example.yld.service;

import android.content.Context;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

/**
 * 定位服务：包装百度 LocationClient，整个应用共用一个（ApplicationUtil.locationService）。
 */
public class LocationService {

    private static LocationClient client;

    public LocationService(Context context) {
        // Each construction replaces the shared client. The application context keeps the client
        // from holding an Activity.
        client = new LocationClient(context.getApplicationContext());
        client.setLocOption(getDefaultLocationClientOption());
    }

    /**
     * 注册定位监听，定位结果回调到 onReceiveLocation
     */
    public boolean registerListener(BDAbstractLocationListener listener) {
        client.registerLocationListener(listener);
        // Always returns true, so there is no failure result to check.
        return true;
    }

    public void unregisterListener(BDAbstractLocationListener listener) {
        client.unRegisterLocationListener(listener);
    }

    /**
     * 设置定位参数，正在定位时先停止
     */
    public static boolean setLocationOption(LocationClientOption option) {
        // Locating is not started again afterwards; call start to locate with the new option.
        client.stop();
        client.setLocOption(option);
        return true;
    }

    /**
     * 默认参数：百度经纬度坐标，需要地址信息
     */
    public LocationClientOption getDefaultLocationClientOption() {
        LocationClientOption option = new LocationClientOption();
        option.setCoorType(Utils.CoorType_BD09LL);
        option.setIsNeedAddress(true);
        return option;
    }

    public void start() {
        client.start();
    }

    public void stop() {
        client.stop();
    }

    public boolean isStart() {
        return client.isStarted();
    }
}

/*
 * Thin data layer for the nearby screen. Each method returns the RetrofitClient API observable for
 * one endpoint: city lists for food or shopping, or merchant lists that take an already built
 * request body. Nothing is sent until the caller subscribes.
 */
package com.example.yld.ui.nearby;

import com.example.yld.bean.BaseArrayBean;
import com.example.yld.bean.BaseObjectBean;
import com.example.yld.bean.CityBean;
import com.example.yld.bean.FoodSjBean;
import com.example.yld.bean.ShoppingSjBean;
import com.example.yld.net.RetrofitClient;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.RequestBody;

public class NearbyModel {
    public Observable<BaseArrayBean<CityBean>> FoodCityList() {
        return RetrofitClient.getInstance().getApi().FoodCityList();
    }

    public Observable<BaseArrayBean<CityBean>> ShoppingCityList() {
        return RetrofitClient.getInstance().getApi().ShoppCityList();
    }

    public Observable<BaseObjectBean<FoodSjBean>> getFoodNearby(RequestBody body) {
        return RetrofitClient.getInstance().getApi().FoodSjList(body);
    }

    public Observable<BaseObjectBean<ShoppingSjBean>> getShopNearby(RequestBody body) {
        return RetrofitClient.getInstance().getApi().ShoppingSjList(body);
    }
}

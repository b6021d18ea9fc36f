package com.example.yld.model;

import com.example.yld.bean.BaseArrayBean;
import com.example.yld.bean.BaseObjectBean;
import com.example.yld.bean.CityBean;
import com.example.yld.bean.ShoppingSjBean;
import com.example.yld.contract.ShoppingBaseContract;
import com.example.yld.net.RetrofitClient;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.RequestBody;

/**
 * Provides the shop listing and the list of deliverable cities, each returned as the endpoint's
 * unsubscribed Observable.
 */
public class ShoppingBaseModel implements ShoppingBaseContract.Model {

    @Override
    public Observable<BaseObjectBean<ShoppingSjBean>> ShoppingSjList(RequestBody body) {
        return RetrofitClient.getInstance().getApi().ShoppingSjList(body);
    }

    //获取可配送城市
    @Override
    public Observable<BaseArrayBean<CityBean>> ShoppingCityList() {
        // Takes no request body, and the response is an array wrapper of CityBean, not an object
        // wrapper.
        return RetrofitClient.getInstance().getApi().ShoppCityList();
    }
}

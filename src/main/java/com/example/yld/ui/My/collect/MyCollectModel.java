/*
 * Thin data layer for favorites. Each method returns the API observable from the RetrofitClient
 * singleton without subscribing, so no request runs until the presenter subscribes.
 */
package com.example.yld.ui.My.collect;

import com.example.yld.bean.BaseObjectBean;
import com.example.yld.bean.CollectMyBean;
import com.example.yld.bean.CollectToBean;
import com.example.yld.net.RetrofitClient;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.RequestBody;

public class MyCollectModel {
    public Observable<BaseObjectBean<CollectMyBean>> getCollectList(String itemType) {
        return RetrofitClient.getInstance().getApi().getCollectList(itemType);
    }

    public Observable<BaseObjectBean<CollectToBean>> getToCollect(RequestBody body){
        return RetrofitClient.getInstance().getApi().getToCollect(body);
    }
}

/*
 * Serves the product detail screen: it fetches the detail, checks the favourite state and toggles
 * that state. Each call obtains the API on demand and returns the endpoint's Observable without
 * subscribing.
 */
package com.example.yld.model;

import com.example.yld.bean.BaseObjectBean;
import com.example.yld.bean.CollectIsBean;
import com.example.yld.bean.CollectToBean;
import com.example.yld.bean.ShoopCpDeBean;
import com.example.yld.contract.ShoopSpDeContract;
import com.example.yld.net.RetrofitClient;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.RequestBody;

public class ShoppSpDeModel implements ShoopSpDeContract.Model {

    //获取商品详情
    @Override
    public Observable<BaseObjectBean<ShoopCpDeBean>> ShoopCpData(RequestBody body) {
        return RetrofitClient.getInstance().getApi().ShoopCpDeData(body);
    }

    //是否收藏
    public Observable<BaseObjectBean<CollectIsBean>> getIsCollect(String catalog, String pid) {
        // Unlike the other calls here, this takes catalog and pid as two plain strings instead of
        // a RequestBody and passes them on in that order.
        return RetrofitClient.getInstance().getApi().getIsCollect(catalog,pid);
    }

    //收藏/取消收藏
    public Observable<BaseObjectBean<CollectToBean>> getToCollect(RequestBody pid) {
        // A single call both adds and removes a favourite, and the request body is sent as given.
        return RetrofitClient.getInstance().getApi().getToCollect(pid);
    }
}

/*
 * Loads OrderGlDe details and sends three order actions, QxOrder, QrOrder and QrOrderJf. Each
 * takes a caller-built request body that is forwarded unchanged, and each action returns a plain
 * string reply.
 */
package com.example.yld.model;

import com.example.yld.bean.BaseObjectBean;
import com.example.yld.bean.OrderGlDeBean;
import com.example.yld.contract.OrderGlDeContract;
import com.example.yld.net.RetrofitClient;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.RequestBody;

public class OrderGlDeModel implements OrderGlDeContract.Model {
    @Override
    public Observable<BaseObjectBean<OrderGlDeBean>> OrderGlDe(RequestBody requestBody) {
        return RetrofitClient.getInstance().getApi().OrderGlDe(requestBody);
    }

    @Override
    public Observable<BaseObjectBean<String>> QxOrder(RequestBody requestBody) {
        return RetrofitClient.getInstance().getApi().QxOrderDe(requestBody);
    }

    @Override
    public Observable<BaseObjectBean<String>> QrOrder(RequestBody requestBody) {
        return RetrofitClient.getInstance().getApi().QrOrderDe(requestBody);
    }

    /**
     * QrOrder and QrOrderJf go to separate endpoints, QrOrderDe and QrOrderJfDe, so the caller
     * decides which one applies.
     */
    @Override
    public Observable<BaseObjectBean<String>> QrOrderJf(RequestBody requestBody) {
        return RetrofitClient.getInstance().getApi().QrOrderJfDe(requestBody);
    }
}

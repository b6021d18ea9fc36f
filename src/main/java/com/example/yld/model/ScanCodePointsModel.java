/*
 * Backs the scan-code points screen with three network calls: merchant distribution points
 * submission, the exchange rate and merchant info. Each method fetches the API through
 * RetrofitClient.getInstance().getApi() on every call and returns that endpoint's Observable
 * unchanged, so the presenter chooses threads and subscribes.
 */
package com.example.yld.model;

import com.example.yld.bean.BaseObjectBean;
import com.example.yld.bean.MySjInfoBean;
import com.example.yld.contract.ScanCodePointsContract;
import com.example.yld.net.RetrofitClient;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.RequestBody;

public class ScanCodePointsModel implements ScanCodePointsContract.Model {

    //商家提交分销积分
    @Override
    public Observable<BaseObjectBean<String>> SjFxJfData(RequestBody body) {
        return RetrofitClient.getInstance().getApi().SjFxJfData(body);
    }

    @Override
    public Observable<BaseObjectBean<String>> RmbRate() {
        return RetrofitClient.getInstance().getApi().RmbRateData();
    }

    @Override
    public Observable<BaseObjectBean<MySjInfoBean>> SjInfo() {
        return RetrofitClient.getInstance().getApi().SjInfo();
    }
}

/*
 * Loads category lists for two sources, Pdd and Tb, each from a caller-built request body. Both
 * decode into OnlineTbTypeBean, so the Pdd call reuses the Tb-named bean, and each Observable is
 * returned without being subscribed.
 */
package com.example.yld.model;

import com.example.yld.bean.BaseObjectBean;
import com.example.yld.bean.OnlineTbTypeBean;
import com.example.yld.contract.OnlineClassificationContract;
import com.example.yld.net.RetrofitClient;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.RequestBody;

public class OnlineClassifcationModel implements OnlineClassificationContract.Model {
    @Override
    public Observable<BaseObjectBean<OnlineTbTypeBean>> PddTypeListdata(RequestBody requestBody) {
        return RetrofitClient.getInstance().getApi().OnlinePddTypeList(requestBody);
    }

    @Override
    public Observable<BaseObjectBean<OnlineTbTypeBean>> TbTypeListdata(RequestBody requestBody) {
        return RetrofitClient.getInstance().getApi().OnlineTbTypeList(requestBody);
    }
}

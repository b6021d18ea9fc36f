/*
 * Provides list, add, update and delete calls for ClassIfiedBean data, plus the getTUData map
 * call, all through the shared RetrofitClient API. The three write calls take the caller's request
 * body as is and return a BaseObjectBean of String. This class keeps no copy of the list, so only
 * a fresh ClassifiedList call shows the result of a write.
 */
package com.example.yld.model;

import com.example.yld.bean.BaseObjectBean;
import com.example.yld.bean.ClassIfiedBean;
import com.example.yld.contract.ClassIfiedMagContract;
import com.example.yld.net.RetrofitClient;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import okhttp3.RequestBody;

public class ClassIfiedModel implements ClassIfiedMagContract.Model{
    @Override
    public Observable<BaseObjectBean<ClassIfiedBean>> ClassifiedList(RequestBody requestBody) {
        return RetrofitClient.getInstance().getApi().ClassifiedList(requestBody);
    }

    @Override
    public Observable<BaseObjectBean<String>> AddClass(RequestBody requestBody) {
        return RetrofitClient.getInstance().getApi().AddClass(requestBody);
    }

    @Override
    public Observable<BaseObjectBean<String>> UpClass(RequestBody requestBody) {
        return RetrofitClient.getInstance().getApi().UpClass(requestBody);
    }

    @Override
    public Observable<BaseObjectBean<String>> DelClass(RequestBody requestBody) {
        return RetrofitClient.getInstance().getApi().DelClass(requestBody);
    }

    /**
     * Uses the same getTUData endpoint as AddProductModel and BusinessInfoModel; the map of named
     * RequestBody values is sent unchanged.
     */
    @Override
    public Observable<BaseObjectBean<String>> getTuData(Map<String, RequestBody> map) {
        return RetrofitClient.getInstance().getApi().getTUData(map);
    }


}

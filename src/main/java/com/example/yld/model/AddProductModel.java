/*
 * Supplies the network calls used when adding a product: submitting it, fetching the RmbRateData
 * result, listing product types and sending a map of request parts through getTUData. Every method
 * fetches the shared RetrofitClient instance, takes its API interface and returns that endpoint's
 * Observable unchanged, so threading, subscription and error handling stay with the caller.
 */
package com.example.yld.model;

import com.example.yld.bean.BaseArrayBean;
import com.example.yld.bean.BaseObjectBean;
import com.example.yld.bean.ProductTypeBean;
import com.example.yld.contract.AddProductContract;
import com.example.yld.net.RetrofitClient;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import okhttp3.RequestBody;

public class AddProductModel implements AddProductContract.Model{
    @Override
    public Observable<BaseObjectBean<String>> AddProduct(RequestBody requestBody) {
        return RetrofitClient.getInstance().getApi().AddProduct(requestBody);
    }

    @Override
    public Observable<BaseObjectBean<String>> RmbRate() {
        return RetrofitClient.getInstance().getApi().RmbRateData();
    }

    @Override
    public Observable<BaseArrayBean<ProductTypeBean>> ProductTypeList() {
        return RetrofitClient.getInstance().getApi().ProductTypeList();
    }

    /**
     * Each map entry pairs a name with a RequestBody, and the map is forwarded as is, so the
     * caller must build every part, including its content type.
     */
    @Override
    public Observable<BaseObjectBean<String>> getTuData(Map<String, RequestBody> map) {
        return RetrofitClient.getInstance().getApi().getTUData(map);
    }
}

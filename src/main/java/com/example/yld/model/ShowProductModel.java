package com.example.yld.model;

import com.example.yld.bean.BaseArrayBean;
import com.example.yld.bean.BaseObjectBean;
import com.example.yld.bean.ProductBean;
import com.example.yld.bean.ProductTypeBean;
import com.example.yld.contract.ShowProductContract;
import com.example.yld.net.RetrofitClient;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import okhttp3.RequestBody;

/**
 * Backs the product display and edit screen with five calls: product lookup, product edit, image
 * upload, the exchange rate and product types. Every method obtains the API through RetrofitClient
 * on each call and returns the Observable untouched.
 */
public class ShowProductModel implements ShowProductContract.Model {


    //获取商家产品
    @Override
    public Observable<BaseObjectBean<ProductBean>> ShowProduct(RequestBody body) {
        return RetrofitClient.getInstance().getApi().showProduct(body);
    }

    //修改产品
    @Override
    public Observable<BaseObjectBean<String>> EditProduct(RequestBody body) {
        return RetrofitClient.getInstance().getApi().EditProduct(body);
    }

    //图片上传
    @Override
    public Observable<BaseObjectBean<String>> getTuData(Map<String, RequestBody> body) {
        // This reaches the same upload endpoint, getTUData, as the other models in this package,
        // so any change to it affects them too.
        return RetrofitClient.getInstance().getApi().getTUData(body);
    }

    //获取美元对人民币汇率
    @Override
    public Observable<BaseObjectBean<String>> RmbRate() {
        return RetrofitClient.getInstance().getApi().RmbRateData();
    }

    @Override
    public Observable<BaseArrayBean<ProductTypeBean>> ProductTypeList() {
        // Takes no body and returns the product types as an array wrapper.
        return RetrofitClient.getInstance().getApi().ProductTypeList();
    }
}

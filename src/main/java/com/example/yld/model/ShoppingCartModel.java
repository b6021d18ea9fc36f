package com.example.yld.model;

import com.example.yld.bean.BaseObjectBean;
import com.example.yld.contract.ShoppingCartContract;
import com.example.yld.net.RetrofitClient;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.RequestBody;

/**
 * Forwards the order RequestBody to SubmitOrderData and returns the string result wrapper for the
 * presenter to subscribe.
 */
public class ShoppingCartModel implements ShoppingCartContract.Model {


    //提交订单
    @Override
    public Observable<BaseObjectBean<String>> SubmitOrderData(RequestBody body) {
        return RetrofitClient.getInstance().getApi().SubmitOrderData(body);
    }

}

package com.example.yld.model;

import com.example.yld.bean.BaseObjectBean;
import com.example.yld.bean.SjXyBean;
import com.example.yld.contract.XyContract;
import com.example.yld.net.RetrofitClient;

import io.reactivex.rxjava3.core.Observable;

/**
 * Returns the merchant and user agreement text, each from its own endpoint and both wrapped as
 * SjXyBean, without subscribing.
 */
public class XyModel implements XyContract.Model {

    //商家
    @Override
    public Observable<BaseObjectBean<SjXyBean>> SjXyMsg() {
        return RetrofitClient.getInstance().getApi().SjXyMsg();
    }

    //用户
    @Override
    public Observable<BaseObjectBean<SjXyBean>> YhXyMsg() {
        return RetrofitClient.getInstance().getApi().YhXyMsg();
    }
}

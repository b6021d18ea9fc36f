/*
 * Backs the my-integral screen. Myjf loads the MyJf details, and MyjfImg loads an array-wrapped
 * list of BannerBean entries. JfTq sends a caller-built body and gets back a plain string reply.
 */
package com.example.yld.model;

import com.example.yld.bean.BannerBean;
import com.example.yld.bean.BaseArrayBean;
import com.example.yld.bean.BaseObjectBean;
import com.example.yld.bean.MyJfBean;
import com.example.yld.contract.MyIntegralContract;
import com.example.yld.net.RetrofitClient;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.RequestBody;

public class MyIntegralModel implements MyIntegralContract.Model {
    @Override
    public Observable<BaseObjectBean<MyJfBean>> Myjf() {
        return RetrofitClient.getInstance().getApi().MyJfMsg();
    }

    @Override
    public Observable<BaseObjectBean<String>> JfTq(RequestBody type) {
        // Only JfTq takes input; the two reads need none.
        return RetrofitClient.getInstance().getApi().JfTq(type);
    }

    @Override
    public Observable<BaseArrayBean<BannerBean>> MyjfImg() {
        return RetrofitClient.getInstance().getApi().MyJfImgMsg();
    }
}

package com.example.yld.model;

import com.example.yld.bean.BaseObjectBean;
import com.example.yld.contract.SfPhoneContract;
import com.example.yld.net.RetrofitClient;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.RequestBody;

/**
 * Covers phone verification for members and merchants, each with a send-code call and a check
 * call. Every method forwards its RequestBody to the matching Sf endpoint and returns the
 * Observable without subscribing or changing the body.
 */
public class SfPhoneModel implements SfPhoneContract.Model {

    //会员发送验证码
    @Override
    public Observable<BaseObjectBean<String>> YhSendCodeData(RequestBody body) {
        return RetrofitClient.getInstance().getApi().SfYhSendCodeData(body);
    }

    //会员短信校验
    @Override
    public Observable<BaseObjectBean<String>> YhTjData(RequestBody body) {
        // The check calls go to the endpoints named CallTj, whose names differ from the contract
        // method names.
        return RetrofitClient.getInstance().getApi().SfYhCallTjData(body);
    }

    //商家发送验证码
    @Override
    public Observable<BaseObjectBean<String>> SjSendCodeData(RequestBody body) {
        return RetrofitClient.getInstance().getApi().SfSjSendCodeData(body);
    }

    //商家短信校验
    @Override
    public Observable<BaseObjectBean<String>> SjTjData(RequestBody body) {
        return RetrofitClient.getInstance().getApi().SfSjCallTjData(body);
    }
}

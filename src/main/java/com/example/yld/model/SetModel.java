/*
 * Gathers the settings screen's network calls: image upload, profile update, member and merchant
 * logout, update info and two invite-link lookups. Each method fetches the API through
 * RetrofitClient on every call and returns its Observable unchanged. Calls share no state, so they
 * can run in any order and any number of times.
 */
package com.example.yld.model;

import com.example.yld.bean.BaseObjectBean;
import com.example.yld.bean.JfCzBean;
import com.example.yld.bean.SetUpdateBean;
import com.example.yld.contract.SetContract;
import com.example.yld.net.RetrofitClient;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import okhttp3.RequestBody;

public class SetModel implements SetContract.Model {

    //图片上传
    @Override
    public Observable<BaseObjectBean<String>> getTuData(Map<String, RequestBody> body) {
        return RetrofitClient.getInstance().getApi().getTUData(body);
    }

    //会员资料更新
    @Override
    public Observable<BaseObjectBean<String>> UpUserInfo(RequestBody body) {
        return RetrofitClient.getInstance().getApi().UpUserInfo(body);
    }

    //会员登出
    @Override
    public Observable<BaseObjectBean<String>> UserLoginOut() {
        // Member and merchant logout use separate endpoints and take no body, so the caller must
        // choose the one that matches the current account.
        return RetrofitClient.getInstance().getApi().UserLoginOutData();
    }

    //商户登出
    @Override
    public Observable<BaseObjectBean<String>> SjLoginOut() {
        return RetrofitClient.getInstance().getApi().SjLoginOutData();
    }

    //获取更新地址
    @Override
    public Observable<BaseObjectBean<SetUpdateBean>> getUpdateInfo() {
        return RetrofitClient.getInstance().getApi().getUpdateInfo();
    }

    //会员 链接二维码充值
    @Override
    public Observable<BaseObjectBean<JfCzBean>> UserInviterUrlData() {
        // Member and merchant invite lookups both return a JfCzBean and differ only in their
        // endpoint.
        return RetrofitClient.getInstance().getApi().UserInviterUrlData();
    }

    //商家 链接二维码充值
    @Override
    public Observable<BaseObjectBean<JfCzBean>> SjInviterUrlData() {
        return RetrofitClient.getInstance().getApi().SjInviterUrlData();
    }
}

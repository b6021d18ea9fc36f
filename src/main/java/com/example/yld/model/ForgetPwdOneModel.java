/*
 * Sends three request-body calls through the shared RetrofitClient API: LoginTypeList,
 * SjForgetIsYx and YhForgetIsYx. The last two share the ForgetOneBean response. The class keeps no
 * state between calls, so the caller chooses which of the two checks to run.
 */
package com.example.yld.model;

import com.example.yld.bean.BaseObjectBean;
import com.example.yld.bean.ForgetOneBean;
import com.example.yld.bean.LoginTypeBean;
import com.example.yld.contract.ForgetPwdOneContract;
import com.example.yld.net.RetrofitClient;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.RequestBody;

public class ForgetPwdOneModel implements ForgetPwdOneContract.Model{
    @Override
    public Observable<BaseObjectBean<LoginTypeBean>> LoginType(RequestBody requestBody) {
        return RetrofitClient.getInstance().getApi().LoginTypeList(requestBody);
    }

    @Override
    public Observable<BaseObjectBean<ForgetOneBean>> SjYxData(RequestBody requestBody) {
        return RetrofitClient.getInstance().getApi().SjForgetIsYx(requestBody);
    }

    @Override
    public Observable<BaseObjectBean<ForgetOneBean>> YhYxData(RequestBody requestBody) {
        return RetrofitClient.getInstance().getApi().YhForgetIsYx(requestBody);
    }



}

/*
 * Groups the registration calls. SendMsgCode and MSendMsgCode request a code through two different
 * endpoints, and SjRegister and YhRegisterCode submit caller-built bodies for the Sj and Yh
 * registrations. Every call replies with a plain string inside BaseObjectBean.
 */
package com.example.yld.model;

import com.example.yld.bean.BaseObjectBean;
import com.example.yld.contract.RegisterContract;
import com.example.yld.net.RetrofitClient;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.RequestBody;

public class RegisterModel implements RegisterContract.Model {
    @Override
    public Observable<BaseObjectBean<String>> SendMsgCode(RequestBody sj) {
        return RetrofitClient.getInstance().getApi().SendRegistCode(sj);
    }

    @Override
    public Observable<BaseObjectBean<String>> MSendMsgCode(RequestBody sj) {
        return RetrofitClient.getInstance().getApi().MSendRegistCode(sj);
    }

    @Override
    public Observable<BaseObjectBean<String>> SjRegister(RequestBody body) {
        return RetrofitClient.getInstance().getApi().SjRegist(body);
    }

    /**
     * YhRegisterCode maps to the API method YhRegist.
     */
    @Override
    public Observable<BaseObjectBean<String>> YhRegisterCode(RequestBody body) {
        return RetrofitClient.getInstance().getApi().YhRegist(body);
    }
}

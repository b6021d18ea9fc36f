/*
 * Wraps the login-related API calls, each of which takes a caller-built request body and returns
 * the server's reply inside a BaseObjectBean. The calls come in user and Sj pairs: LoginIs and
 * LoginaSjIs, Login and SjLogin, YhCodeLogin and SjCodeLogin. A single LoginType call returns a
 * LoginTypeBean instead of a string. The model holds no state, so the caller decides the order of
 * calls.
 */
package com.example.yld.model;

import com.example.yld.bean.BaseObjectBean;
import com.example.yld.bean.LoginTypeBean;
import com.example.yld.contract.LoginContract;
import com.example.yld.net.RetrofitClient;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.RequestBody;

public class LoginModel implements LoginContract.Model {
    @Override
    public Observable<BaseObjectBean<String>> LoginIs(RequestBody type) {
        return RetrofitClient.getInstance().getApi().LoginIsList(type);
    }

    @Override
    public Observable<BaseObjectBean<String>> LoginaSjIs(RequestBody type) {
        // The contract method is spelled LoginaSjIs, while the API method it calls is
        // LoginSjIsList.
        return RetrofitClient.getInstance().getApi().LoginSjIsList(type);
    }

    @Override
    public Observable<BaseObjectBean<LoginTypeBean>> LoginType(RequestBody type) {
        return RetrofitClient.getInstance().getApi().LoginTypeList(type);
    }

    @Override
    public Observable<BaseObjectBean<String>> Login(RequestBody username) {
        return RetrofitClient.getInstance().getApi().Login(username);
    }

    @Override
    public Observable<BaseObjectBean<String>> SjLogin(RequestBody username) {
        return RetrofitClient.getInstance().getApi().SjLogin(username);
    }

    @Override
    public Observable<BaseObjectBean<String>> SjCodeLogin(RequestBody username) {
        return RetrofitClient.getInstance().getApi().SjCodeLogin(username);
    }

    @Override
    public Observable<BaseObjectBean<String>> YhCodeLogin(RequestBody username) {
        return RetrofitClient.getInstance().getApi().YhCodeLogin(username);
    }
}

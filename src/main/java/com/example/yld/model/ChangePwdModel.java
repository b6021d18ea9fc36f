/*
 * Wraps the ChangePwd endpoints in Sj and Yh variants: the two Code methods take no input, while
 * ChangePwdSj and ChangePwdYh send the caller's request body. Every method returns the shared
 * RetrofitClient API's Observable without adding threading or error handling.
 */
package com.example.yld.model;

import com.example.yld.bean.BaseObjectBean;
import com.example.yld.contract.ChangePwdContract;
import com.example.yld.net.RetrofitClient;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.RequestBody;

public class ChangePwdModel implements ChangePwdContract.Model{


    @Override
    public Observable<BaseObjectBean<String>> ChangePwdSjCode() {
        return RetrofitClient.getInstance().getApi().ChangePwdSJCode();
    }

    @Override
    public Observable<BaseObjectBean<String>> ChangePwdYhCode() {
        return RetrofitClient.getInstance().getApi().ChangePwdYhCode();
    }

    @Override
    public Observable<BaseObjectBean<String>> ChangePwdSj(RequestBody requestBody) {
        return RetrofitClient.getInstance().getApi().ChangePwdSJ(requestBody);
    }

    @Override
    public Observable<BaseObjectBean<String>> ChangePwdYh(RequestBody requestBody) {
        return RetrofitClient.getInstance().getApi().ChangePwdYh(requestBody);
    }
}

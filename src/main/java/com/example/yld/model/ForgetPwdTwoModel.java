/*
 * Wraps four endpoints in Sj and Yh pairs: SjCodeForget and YhCodeForget, plus SjForgetPwd and
 * YhForgetPwd. Each forwards the request body to the shared RetrofitClient API and returns an
 * Observable of a String-typed BaseObjectBean. Nothing here enforces an order between the code
 * calls and the password calls.
 */
package com.example.yld.model;

import com.example.yld.bean.BaseObjectBean;
import com.example.yld.contract.ForgetPwdTwoContract;
import com.example.yld.net.RetrofitClient;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.RequestBody;

public class ForgetPwdTwoModel implements ForgetPwdTwoContract.Model{
    @Override
    public Observable<BaseObjectBean<String>> SjCodeForget(RequestBody requestBody) {
        return RetrofitClient.getInstance().getApi().SjCodeForget(requestBody);
    }

    @Override
    public Observable<BaseObjectBean<String>> YhCodeForget(RequestBody requestBody) {
        return RetrofitClient.getInstance().getApi().YhCodeForget(requestBody);
    }

    @Override
    public Observable<BaseObjectBean<String>> SjForgetPwd(RequestBody body) {
        return RetrofitClient.getInstance().getApi().SjForgetPwd(body);
    }

    @Override
    public Observable<BaseObjectBean<String>> YhForgetPwd(RequestBody requestBody) {
        return RetrofitClient.getInstance().getApi().YhForgetPwd(requestBody);
    }
}

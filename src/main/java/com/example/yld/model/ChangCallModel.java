/*
 * Wraps four ChangeCallOld endpoints: two call the Code endpoints with no input, and two send the
 * caller's request body to ChangeCallOldSJYz and ChangeCallOldYhYz. Each returns the shared
 * RetrofitClient API's Observable directly, and the paired Sj and Yh methods differ only in which
 * endpoint they call.
 */
package com.example.yld.model;

import com.example.yld.bean.BaseObjectBean;
import com.example.yld.contract.ChangeCallContract;
import com.example.yld.net.RetrofitClient;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.RequestBody;

public class ChangCallModel implements ChangeCallContract.Model{
    @Override
    public Observable<BaseObjectBean<String>> ChangeCallSjCode() {
        return RetrofitClient.getInstance().getApi().ChangeCallOldSJCode();
    }

    @Override
    public Observable<BaseObjectBean<String>> ChangeCallYhCode() {
        return RetrofitClient.getInstance().getApi().ChangeCallOldYhCode();
    }

    @Override
    public Observable<BaseObjectBean<String>> ChangeCallSj(RequestBody requestBody) {
        return RetrofitClient.getInstance().getApi().ChangeCallOldSJYz(requestBody);
    }

    @Override
    public Observable<BaseObjectBean<String>> ChangeCallYh(RequestBody requestBody) {
        return RetrofitClient.getInstance().getApi().ChangeCallOldYhYz(requestBody);
    }
}

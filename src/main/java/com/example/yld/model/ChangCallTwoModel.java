/*
 * Counterpart of ChangCallModel for the ChangeCallNew endpoints. All four methods here take a
 * request body, including the two Code calls, which take none in ChangCallModel. Each forwards the
 * body to the shared RetrofitClient API and returns that Observable untouched, keeping no state
 * between calls.
 */
package com.example.yld.model;

import com.example.yld.bean.BaseObjectBean;
import com.example.yld.contract.ChangeCallTwoContract;
import com.example.yld.net.RetrofitClient;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.RequestBody;

public class ChangCallTwoModel implements ChangeCallTwoContract.Model{
    @Override
    public Observable<BaseObjectBean<String>> ChangeCallSjCode(RequestBody body) {
        return RetrofitClient.getInstance().getApi().ChangeCallNewSJCode(body);
    }

    @Override
    public Observable<BaseObjectBean<String>> ChangeCallYhCode(RequestBody body) {
        return RetrofitClient.getInstance().getApi().ChangeCallNewYhCode(body);
    }

    @Override
    public Observable<BaseObjectBean<String>> ChangeCallSj(RequestBody body) {
        return RetrofitClient.getInstance().getApi().ChangeCallNewSj(body);
    }

    @Override
    public Observable<BaseObjectBean<String>> ChangeCallYh(RequestBody body) {
        return RetrofitClient.getInstance().getApi().ChangeCallNewYh(body);
    }
}

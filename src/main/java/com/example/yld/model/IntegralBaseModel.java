/*
 * Fetches the RechangeJf and RecordJf integral lists by handing the caller's request body straight
 * to the shared API client, with nothing cached or transformed.
 */
package com.example.yld.model;

import com.example.yld.bean.BaseObjectBean;
import com.example.yld.bean.RechangeJfBean;
import com.example.yld.bean.RecordJfBean;
import com.example.yld.contract.IntegralBaseContract;
import com.example.yld.net.RetrofitClient;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.RequestBody;

public class IntegralBaseModel implements IntegralBaseContract.Model {
    @Override
    public Observable<BaseObjectBean<RechangeJfBean>> RechangeJfList(RequestBody requestBody) {
        // Whatever fields the endpoint needs must already be encoded in the body by the caller,
        // because this method adds none.
        return RetrofitClient.getInstance().getApi().RechangeJfList(requestBody);
    }

    @Override
    public Observable<BaseObjectBean<RecordJfBean>> RecordJfList(RequestBody requestBody) {
        return RetrofitClient.getInstance().getApi().RecordJfList(requestBody);
    }
}

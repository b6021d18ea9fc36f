/*
 * Fetches two result sets, ExchangeJf and HdJf, from the shared RetrofitClient API. Both are typed
 * as ExchangeJfBean, so the same parsing and display code can take either, and the request body is
 * forwarded as given.
 */
package com.example.yld.model;

import com.example.yld.bean.BaseObjectBean;
import com.example.yld.bean.ExchangeJfBean;
import com.example.yld.contract.ExchangeJlContract;
import com.example.yld.net.RetrofitClient;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.RequestBody;

public class ExchangeJlModel implements ExchangeJlContract.Model{
    @Override
    public Observable<BaseObjectBean<ExchangeJfBean>> ExchangeJl(RequestBody requestBody) {
        return RetrofitClient.getInstance().getApi().ExchangeJf(requestBody);
    }

    @Override
    public Observable<BaseObjectBean<ExchangeJfBean>> HdJfJl(RequestBody requestBody) {
        return RetrofitClient.getInstance().getApi().HdJf(requestBody);
    }
}

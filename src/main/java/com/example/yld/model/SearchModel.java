package com.example.yld.model;

import com.example.yld.bean.BaseObjectBean;
import com.example.yld.bean.HomeSearchBean;
import com.example.yld.contract.SearchContract;
import com.example.yld.net.RetrofitClient;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.RequestBody;

/**
 * Exposes two search calls that share request and response types but reach different endpoints,
 * each returned as an unsubscribed Observable.
 */
public class SearchModel implements SearchContract.Model {

    @Override
    public Observable<BaseObjectBean<HomeSearchBean>> HomeSearchList(RequestBody body) {
        return RetrofitClient.getInstance().getApi().HomeSearchList(body);
    }

    /**
     * The signature matches HomeSearchList, so the caller picks the search source only by choosing
     * which method to call.
     */
    @Override
    public Observable<BaseObjectBean<HomeSearchBean>> PddSearchList(RequestBody body) {
        return RetrofitClient.getInstance().getApi().PddSearchList(body);
    }
}

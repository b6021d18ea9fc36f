/*
 * Handles two order calls: UserEmtotyOrderDe fetches from UserEmtoryOrderDe, and UserQxOrder posts
 * to UserQxOrderData and gets back only a String result. Both pass the caller's body to the shared
 * RetrofitClient API and return its Observable as is.
 */
package com.example.yld.model;

import com.example.yld.bean.BaseObjectBean;
import com.example.yld.bean.EntoryOrderFgDeBean;
import com.example.yld.contract.EmtotyOrderFgDeContract;
import com.example.yld.net.RetrofitClient;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.RequestBody;

public class EmtotyOrderFgDeModel implements EmtotyOrderFgDeContract.Model{
    @Override
    public Observable<BaseObjectBean<EntoryOrderFgDeBean>> UserEmtotyOrderDe(RequestBody requestBody) {
        return RetrofitClient.getInstance().getApi().UserEmtoryOrderDe(requestBody);
    }

    @Override
    public Observable<BaseObjectBean<String>> UserQxOrder(RequestBody requestBody) {
        return RetrofitClient.getInstance().getApi().UserQxOrderData(requestBody);
    }
}

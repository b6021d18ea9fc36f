/*
 * Requests the home product list: the caller's request body goes straight to the HomeSpList
 * endpoint of the shared RetrofitClient API, and its Observable is returned as is.
 */
package com.example.yld.model;

import com.example.yld.bean.BaseObjectBean;
import com.example.yld.bean.BaseSpBean;
import com.example.yld.contract.BaseHomeContract;
import com.example.yld.net.RetrofitClient;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.RequestBody;

public class BaseHomeModel implements BaseHomeContract.Model{
    @Override
    public Observable<BaseObjectBean<BaseSpBean>> SpList(RequestBody requestBody) {
        return RetrofitClient.getInstance().getApi().HomeSpList(requestBody);
    }
}

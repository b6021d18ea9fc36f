/*
 * Runs two searches on the shared RetrofitClient API, FoodSearchList and ShoppingSearchList. They
 * share the EntityBean response type, so one result handler can serve both, and each passes the
 * caller's request body through untouched.
 */
package com.example.yld.model;

import com.example.yld.bean.BaseObjectBean;
import com.example.yld.bean.EntityBean;
import com.example.yld.contract.EntitySearchContract;
import com.example.yld.net.RetrofitClient;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.RequestBody;

public class EntitySearchModel implements EntitySearchContract.Model{
    @Override
    public Observable<BaseObjectBean<EntityBean>> FoodSearchList(RequestBody requestBody) {
        return RetrofitClient.getInstance().getApi().FoodSearchList(requestBody);
    }

    @Override
    public Observable<BaseObjectBean<EntityBean>> ShoppingSearchList(RequestBody requestBody) {
        return RetrofitClient.getInstance().getApi().ShoppingSearchList(requestBody);
    }
}

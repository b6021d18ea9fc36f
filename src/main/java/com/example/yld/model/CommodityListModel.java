/*
 * Offers two list queries on the shared RetrofitClient API: GwSpData goes to ShoppingSpList and
 * GjSpData goes to FoodSpList. Both forward the request body untouched and return the endpoint's
 * Observable, each typed with its own response bean.
 */
package com.example.yld.model;

import com.example.yld.bean.BaseObjectBean;
import com.example.yld.bean.FoodSpBean;
import com.example.yld.bean.ShoppingSpBean;
import com.example.yld.contract.CommodityListContract;
import com.example.yld.net.RetrofitClient;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.RequestBody;

public class CommodityListModel implements CommodityListContract.Model{
    @Override
    public Observable<BaseObjectBean<ShoppingSpBean>> GwSpData(RequestBody requestBody) {
        return RetrofitClient.getInstance().getApi().ShoppingSpList(requestBody);
    }

    @Override
    public Observable<BaseObjectBean<FoodSpBean>> GjSpData(RequestBody requestBody) {
        return RetrofitClient.getInstance().getApi().FoodSpList(requestBody);
    }
}

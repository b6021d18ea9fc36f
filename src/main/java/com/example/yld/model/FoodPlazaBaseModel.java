/*
 * Loads the city list with no input, and a FoodSjList result chosen by the caller's request body,
 * both from the shared RetrofitClient API. The city call returns a BaseArrayBean and the other a
 * BaseObjectBean; neither is transformed before being handed back.
 */
package com.example.yld.model;

import com.example.yld.bean.BaseArrayBean;
import com.example.yld.bean.BaseObjectBean;
import com.example.yld.bean.CityBean;
import com.example.yld.bean.FoodSjBean;
import com.example.yld.contract.FoodPlazaBaseContract;
import com.example.yld.net.RetrofitClient;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.RequestBody;

public class FoodPlazaBaseModel implements FoodPlazaBaseContract.Model{
    @Override
    public Observable<BaseArrayBean<CityBean> > FoodCityList() {
        return RetrofitClient.getInstance().getApi().FoodCityList();
    }

    @Override
    public Observable<BaseObjectBean<FoodSjBean>> FoodSjList(RequestBody requestBody) {
        return RetrofitClient.getInstance().getApi().FoodSjList(requestBody);
    }
}

/*
 * Fetches the FoodPlazaList data with no parameters from the shared RetrofitClient API and returns
 * that Observable of a BaseArrayBean unchanged.
 */
package com.example.yld.model;

import com.example.yld.bean.BaseArrayBean;
import com.example.yld.bean.FoodPlazaBean;
import com.example.yld.contract.FoodPlazaFgContract;
import com.example.yld.net.RetrofitClient;

import io.reactivex.rxjava3.core.Observable;

public class FoodPlazaFgModel implements FoodPlazaFgContract.Model{
    @Override
    public Observable<BaseArrayBean<FoodPlazaBean> > FoodPlazaList() {
        return RetrofitClient.getInstance().getApi().FoodPlazaList();
    }
}

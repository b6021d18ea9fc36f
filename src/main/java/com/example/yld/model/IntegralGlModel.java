/*
 * Fetches the IntegralGl data with no arguments through the shared API client's IntegralGlDe call,
 * and hands back the returned Observable as is.
 */
package com.example.yld.model;

import com.example.yld.bean.BaseObjectBean;
import com.example.yld.bean.IntegralGlBean;
import com.example.yld.contract.IntegralGlContract;
import com.example.yld.net.RetrofitClient;

import io.reactivex.rxjava3.core.Observable;

public class IntegralGlModel implements IntegralGlContract.Model {
    @Override
    public Observable<BaseObjectBean<IntegralGlBean>> IntegralGlData() {
        return RetrofitClient.getInstance().getApi().IntegralGlDe();
    }
}

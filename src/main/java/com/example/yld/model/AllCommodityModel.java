/*
 * Fetches a merchant's product list by forwarding the caller's request body to the
 * MerchantProductList endpoint of the shared RetrofitClient API, returning the Observable without
 * subscribing to it or changing it.
 */
package com.example.yld.model;

import com.example.yld.bean.BaseObjectBean;
import com.example.yld.bean.MerchantProductBean;
import com.example.yld.contract.AllCommodityContract;
import com.example.yld.net.RetrofitClient;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.RequestBody;

public class AllCommodityModel implements AllCommodityContract.Model{
    @Override
    public Observable<BaseObjectBean<MerchantProductBean>> SjFlData(RequestBody requestBody) {
        return RetrofitClient.getInstance().getApi().MerchantProductList(requestBody);
    }
}

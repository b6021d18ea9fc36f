/*
 * Fetches merchant information by forwarding the caller's request body to the MerchantInfoList
 * endpoint of the shared RetrofitClient API, returning that Observable untouched so the caller
 * picks schedulers and handles errors.
 */
package com.example.yld.model;

import com.example.yld.bean.BaseObjectBean;
import com.example.yld.bean.MerchantInfoBean;
import com.example.yld.contract.BaseCommodityContract;
import com.example.yld.net.RetrofitClient;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.RequestBody;

public class BaseCommodityModel implements BaseCommodityContract.Model{
    @Override
    public Observable<BaseObjectBean<MerchantInfoBean>> SjCpData(RequestBody requestBody) {
        return RetrofitClient.getInstance().getApi().MerchantInfoList(requestBody);
    }
}

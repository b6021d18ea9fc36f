/*
 * Backs a detail view with four calls on the shared RetrofitClient API: SjDeData, the
 * MerchantProductList listing, a collect-status query and a collect request. Each method only
 * resolves the API and returns the endpoint's Observable, so no state is kept between calls and
 * the caller decides their order.
 */
package com.example.yld.model;

import com.example.yld.bean.BaseObjectBean;
import com.example.yld.bean.CollectIsBean;
import com.example.yld.bean.CollectToBean;
import com.example.yld.bean.MerchantProductBean;
import com.example.yld.bean.SjDeBean;
import com.example.yld.contract.BusinessDeContract;
import com.example.yld.net.RetrofitClient;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.RequestBody;

public class BusinessDeModel implements BusinessDeContract.Model{


    @Override
    public Observable<BaseObjectBean<SjDeBean>> SjDeData(RequestBody requestBody) {
        return RetrofitClient.getInstance().getApi().SjDeData(requestBody);
    }

    /**
     * Uses the same MerchantProductList endpoint as AllCommodityModel.SjFlData, so both give the
     * same response type for the same body.
     */
    @Override
    public Observable<BaseObjectBean<MerchantProductBean>> SjFlData(RequestBody requestBody) {
        return RetrofitClient.getInstance().getApi().MerchantProductList(requestBody);
    }


    /**
     * Unlike the body-based calls here, the goods id and code reach getIsCollect as two separate
     * strings rather than inside a RequestBody.
     */
    public Observable<BaseObjectBean<CollectIsBean>> getIsCollect(String goodsid, String code) {
        return RetrofitClient.getInstance().getApi().getIsCollect(goodsid,code);
    }

    public Observable<BaseObjectBean<CollectToBean>> getToCollect(RequestBody body) {
        return RetrofitClient.getInstance().getApi().getToCollect(body);
    }
}

/*
 * Combines a FoodCpDeData fetch with the same collect-status and collect calls as BusinessDeModel,
 * all on the shared RetrofitClient API. Every method just returns the endpoint's Observable and
 * keeps no state.
 */
package com.example.yld.model;

import com.example.yld.bean.BaseObjectBean;
import com.example.yld.bean.CollectIsBean;
import com.example.yld.bean.CollectToBean;
import com.example.yld.bean.FoodCpDeBean;
import com.example.yld.contract.GroundGoodsDeContract;
import com.example.yld.net.RetrofitClient;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.RequestBody;

public class GroundGoodsDeModel implements GroundGoodsDeContract.Model{
    @Override
    public Observable<BaseObjectBean<FoodCpDeBean>> FoodCpData(RequestBody requestBody) {
        return RetrofitClient.getInstance().getApi().FoodCpDeData(requestBody);
    }

    /**
     * The goods id and code go to getIsCollect as two plain strings, not inside a request body.
     */
    public Observable<BaseObjectBean<CollectIsBean>> getIsCollect(String goodsid, String code) {
        return RetrofitClient.getInstance().getApi().getIsCollect(goodsid,code);
    }

    public Observable<BaseObjectBean<CollectToBean>> getToCollect(RequestBody body) {
        return RetrofitClient.getInstance().getApi().getToCollect(body);
    }

}

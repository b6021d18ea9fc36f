/*
 * Fetches the user's order list by forwarding the request body to the UserEmtoryOrderList endpoint
 * of the shared RetrofitClient API, handing back the Observable without subscribing to it or
 * changing it.
 */
package com.example.yld.model;

import com.example.yld.bean.BaseObjectBean;
import com.example.yld.bean.EmtotyOrderFgBean;
import com.example.yld.contract.EmtotyOrderFgContract;
import com.example.yld.net.RetrofitClient;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.RequestBody;

public class EmtotyOrderFgModel implements EmtotyOrderFgContract.Model{
    @Override
    public Observable<BaseObjectBean<EmtotyOrderFgBean>> UserEmtotyOrderList(RequestBody requestBody) {
        return RetrofitClient.getInstance().getApi().UserEmtoryOrderList(requestBody);
    }
}

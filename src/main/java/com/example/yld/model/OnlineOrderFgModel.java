/*
 * Pairs a read and a write for online orders: UserOnlineOrderList loads OnlineOrderFgBean data,
 * and SubmitOrder sends a body and gets a plain string reply. Both take a caller-built RequestBody
 * and forward it unchanged.
 */
package com.example.yld.model;

import com.example.yld.bean.BaseObjectBean;
import com.example.yld.bean.OnlineOrderFgBean;
import com.example.yld.contract.OnlineOrderFgContract;
import com.example.yld.net.RetrofitClient;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.RequestBody;

public class OnlineOrderFgModel implements OnlineOrderFgContract.Model {
    @Override
    public Observable<BaseObjectBean<OnlineOrderFgBean>> UserOnlineOrderList(RequestBody requestBody) {
        return RetrofitClient.getInstance().getApi().UserOnlineOrderList(requestBody);
    }

    @Override
    public Observable<BaseObjectBean<String>> SubmitOrder(RequestBody requestBody) {
        return RetrofitClient.getInstance().getApi().SubmitOrder(requestBody);
    }
}

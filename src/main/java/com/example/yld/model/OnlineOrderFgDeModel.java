/*
 * Loads OnlineOrderFgDe data by forwarding the caller's request body unchanged to the shared API
 * client, and returns the Observable for the caller to subscribe to and schedule.
 */
package com.example.yld.model;

import com.example.yld.bean.BaseObjectBean;
import com.example.yld.bean.OnlineOrderFgDeBean;
import com.example.yld.contract.OnlineOrderFgDeContract;
import com.example.yld.net.RetrofitClient;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.RequestBody;

public class OnlineOrderFgDeModel implements OnlineOrderFgDeContract.Model {
    @Override
    public Observable<BaseObjectBean<OnlineOrderFgDeBean>> UserOnlineOrderDe(RequestBody requestBody) {
        return RetrofitClient.getInstance().getApi().UserOnlineOrderDe(requestBody);
    }
}

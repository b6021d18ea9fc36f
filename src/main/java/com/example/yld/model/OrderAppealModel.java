/*
 * Handles order complaints: UserOrderComplaintList loads OrderComplaintBean data, and
 * AddOrderComplaintList sends a new entry and gets a string reply. Both take caller-built request
 * bodies.
 */
package com.example.yld.model;

import com.example.yld.bean.BaseObjectBean;
import com.example.yld.bean.OrderComplaintBean;
import com.example.yld.contract.OrderAppealContract;
import com.example.yld.net.RetrofitClient;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.RequestBody;

public class OrderAppealModel implements OrderAppealContract.Model {
    @Override
    public Observable<BaseObjectBean<OrderComplaintBean>> UserOrderComplaintList(RequestBody requestBody) {
        // The contract and API names differ: the list call maps to OrderComplaint and the add call
        // maps to AddOrderComplaint.
        return RetrofitClient.getInstance().getApi().OrderComplaint(requestBody);
    }

    @Override
    public Observable<BaseObjectBean<String>> AddOrderComplaintList(RequestBody requestBody) {
        return RetrofitClient.getInstance().getApi().AddOrderComplaint(requestBody);
    }
}

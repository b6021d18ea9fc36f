/*
 * Backs the integral center screen with three pass-through API calls: the SelectRechargeMoney
 * lookup with no input, a JfCz call built from a caller-supplied body, and a getTUData call that
 * takes a map of named request-body values and replies with a plain string.
 */
package com.example.yld.model;

import com.example.yld.bean.BaseObjectBean;
import com.example.yld.bean.JfCzBean;
import com.example.yld.bean.SelectRechargeMoneyBean;
import com.example.yld.contract.INtegralCenterContract;
import com.example.yld.net.RetrofitClient;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import okhttp3.RequestBody;

public class IntegralCenterModel implements INtegralCenterContract.Model {
    @Override
    public Observable<BaseObjectBean<SelectRechargeMoneyBean>> SelectRechargeMoney() {
        return RetrofitClient.getInstance().getApi().SelectRechargeMoney();
    }

    @Override
    public Observable<BaseObjectBean<JfCzBean>> JfCzData(RequestBody requestBody) {
        // The contract and API names differ here: JfCzData maps to the JfCzMoney endpoint.
        return RetrofitClient.getInstance().getApi().JfCzMoney(requestBody);
    }

    @Override
    public Observable<BaseObjectBean<String>> getTuData(Map<String, RequestBody> address) {
        return RetrofitClient.getInstance().getApi().getTUData(address);
    }
}

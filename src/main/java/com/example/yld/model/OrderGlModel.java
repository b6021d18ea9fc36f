/*
 * Loads the OrderGl list from a caller-built request body and, separately, the SjJf data with no
 * input. The two calls are independent, and this model imposes no order between them.
 */
package com.example.yld.model;

import com.example.yld.bean.BaseObjectBean;
import com.example.yld.bean.OrderGlBean;
import com.example.yld.bean.SjJfBean;
import com.example.yld.contract.OrderGlContract;
import com.example.yld.net.RetrofitClient;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.RequestBody;

public class OrderGlModel implements OrderGlContract.Model {
    @Override
    public Observable<BaseObjectBean<OrderGlBean>> OrderGlList(RequestBody requestBody) {
        return RetrofitClient.getInstance().getApi().OrderGlList(requestBody);
    }

    @Override
    public Observable<BaseObjectBean<SjJfBean>> SjjfData() {
        return RetrofitClient.getInstance().getApi().GetSjJfData();
    }
}

/*
 * Fetches product lists from two endpoints, OnlinePddSpList and OnlineTbSpList, on the shared
 * RetrofitClient API. Their response beans differ, so callers handle each result separately. Both
 * methods forward the request body unchanged and return the endpoint's Observable.
 */
package com.example.yld.model;

import com.example.yld.bean.BaseObjectBean;
import com.example.yld.bean.OnlinePddSpBean;
import com.example.yld.bean.OnlineTbSpBean;
import com.example.yld.contract.FlBaseContract;
import com.example.yld.net.RetrofitClient;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.RequestBody;

public class FlBaseModel implements FlBaseContract.Model{
    @Override
    public Observable<BaseObjectBean<OnlinePddSpBean>> PddSpListdata(RequestBody body) {
        return RetrofitClient.getInstance().getApi().OnlinePddSpList(body);
    }

    @Override
    public Observable<BaseObjectBean<OnlineTbSpBean>> TbSpListdata(RequestBody body) {
        return RetrofitClient.getInstance().getApi().OnlineTbSpList(body);
    }
}

/*
 * Runs an online search by forwarding the caller's request body, which must already carry every
 * search parameter, to the shared API client, and returns the OnlineSearchBean Observable
 * untouched.
 */
package com.example.yld.model;

import com.example.yld.bean.BaseObjectBean;
import com.example.yld.bean.OnlineSearchBean;
import com.example.yld.contract.OnlineSearchContract;
import com.example.yld.net.RetrofitClient;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.RequestBody;

public class OnlineSearchModel implements OnlineSearchContract.Model {
    @Override
    public Observable<BaseObjectBean<OnlineSearchBean>> OnlineSearchList(RequestBody requestBody) {
        return RetrofitClient.getInstance().getApi().OnlineSearchList(requestBody);
    }
}

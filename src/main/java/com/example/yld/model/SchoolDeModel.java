/*
 * Forwards the caller's RequestBody to GetSchoolDeList and returns the list response as an array
 * wrapper, without subscribing.
 */
package com.example.yld.model;

import com.example.yld.bean.BaseArrayBean;
import com.example.yld.bean.SchoolDeBean;
import com.example.yld.contract.SchoolDeContract;
import com.example.yld.net.RetrofitClient;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.RequestBody;

public class SchoolDeModel implements SchoolDeContract.Model {

    @Override
    public Observable<BaseArrayBean<SchoolDeBean>> SchoolDeList(RequestBody body) {
        return RetrofitClient.getInstance().getApi().GetSchoolDeList(body);
    }
}

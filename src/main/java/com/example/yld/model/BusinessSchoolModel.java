/*
 * Loads school data through three calls on the shared RetrofitClient API: the school list, its
 * banner list and a detail list chosen by a request body. Only the detail call takes input, and
 * each method returns the endpoint's Observable unchanged.
 */
package com.example.yld.model;

import com.example.yld.bean.BaseArrayBean;
import com.example.yld.bean.BaseObjectBean;
import com.example.yld.bean.BusinessSchoolBean;
import com.example.yld.bean.SchoolBannerbean;
import com.example.yld.bean.SchoolDeBean;
import com.example.yld.contract.BusinessSchoolContract;
import com.example.yld.net.RetrofitClient;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.RequestBody;

public class BusinessSchoolModel implements BusinessSchoolContract.Model{
    @Override
    public Observable<BaseObjectBean<BusinessSchoolBean>> SchoolList() {
        return RetrofitClient.getInstance().getApi().GetSchoolList();
    }

    @Override
    public Observable<BaseArrayBean<SchoolBannerbean>> SchoolBannerList() {
        return RetrofitClient.getInstance().getApi().GetSchoolBannerList();
    }

    /**
     * The request body decides which details come back; this class neither builds nor checks it.
     */
    @Override
    public Observable<BaseArrayBean<SchoolDeBean>> SchoolDeList(RequestBody requestBody) {
        return RetrofitClient.getInstance().getApi().GetSchoolDeList(requestBody);
    }
}

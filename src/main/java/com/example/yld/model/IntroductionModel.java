/*
 * Loads the introduction content through the shared API client and returns the Observable
 * unchanged, so threading and error handling are left to whoever subscribes.
 */
package com.example.yld.model;

import com.example.yld.bean.BaseObjectBean;
import com.example.yld.bean.IntroductionBean;
import com.example.yld.contract.IntroductionContract;
import com.example.yld.net.RetrofitClient;

import io.reactivex.rxjava3.core.Observable;

public class IntroductionModel implements IntroductionContract.Model {
    @Override
    public Observable<BaseObjectBean<IntroductionBean>> IntroductionData() {
        return RetrofitClient.getInstance().getApi().IntroductionData();
    }
}

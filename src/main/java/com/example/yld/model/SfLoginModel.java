/*
 * Passes the one-tap login map straight to the SfLogin endpoint and returns the Observable for the
 * presenter to subscribe.
 */
package com.example.yld.model;

import com.example.yld.bean.BaseObjectBean;
import com.example.yld.bean.SfLoginBean;
import com.example.yld.contract.SfLoginContract;
import com.example.yld.net.RetrofitClient;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

public class SfLoginModel implements SfLoginContract.Model {

    //一键登录
    @Override
    public Observable<BaseObjectBean<SfLoginBean>> Login(Map<String, Object> body) {
        return RetrofitClient.getInstance().getApi().SfLogin(body);
    }
}

/*
 * Supplies two calls without arguments, the member number and the verification code, each
 * forwarded as-is to its endpoint. The Observable is returned without subscribing.
 */
package com.example.yld.model;

import com.example.yld.bean.BaseObjectBean;
import com.example.yld.bean.UserPassportNoBean;
import com.example.yld.bean.VerificationNumBean;
import com.example.yld.contract.ScangetPointsContract;
import com.example.yld.net.RetrofitClient;

import io.reactivex.rxjava3.core.Observable;

public class ScangetPointsModel implements ScangetPointsContract.Model {

    //获取会员编号
    @Override
    public Observable<BaseObjectBean<UserPassportNoBean>> getUserNo() {
        return RetrofitClient.getInstance().getApi().GetUserPassportNo();
    }

    //获取二维码
    @Override
    public Observable<BaseObjectBean<VerificationNumBean>> getEwm() {
        // The contract name getEwm maps to the endpoint GetVerificationNum, so search for both
        // names when tracing this call.
        return RetrofitClient.getInstance().getApi().GetVerificationNum();
    }
}

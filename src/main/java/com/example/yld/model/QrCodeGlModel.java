/*
 * Wraps three QrCode endpoints: QrCodeBean loads QrCodeBean data, while AddQrCodeBean and
 * DelQrCodeBean send caller-built bodies and get a plain string reply.
 */
package com.example.yld.model;

import com.example.yld.bean.BaseObjectBean;
import com.example.yld.bean.QrCodeBean;
import com.example.yld.contract.QrCodeGlContract;
import com.example.yld.net.RetrofitClient;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.RequestBody;

public class QrCodeGlModel implements QrCodeGlContract.Model {

    @Override
    public Observable<BaseObjectBean<QrCodeBean>> QrCodeBean(RequestBody requestBody) {
        // The method shares its name with its return type, QrCodeBean, but maps to the QrCodeData
        // endpoint.
        return RetrofitClient.getInstance().getApi().QrCodeData(requestBody);
    }

    @Override
    public Observable<BaseObjectBean<String>> AddQrCodeBean(RequestBody requestBody) {
        return RetrofitClient.getInstance().getApi().AddQrCodeData(requestBody);
    }

    @Override
    public Observable<BaseObjectBean<String>> DelQrCodeBean(RequestBody requestBody) {
        return RetrofitClient.getInstance().getApi().DelQrCodeData(requestBody);
    }
}

/*
 * Contract for three RequestBody requests whose names match across Presenter and Model. QrCodeBean
 * yields a QrCodeBean payload, while AddQrCodeBean and DelQrCodeBean yield only a String payload.
 * Each request has its own View callback, so the callback that fires shows which of the three
 * finished.
 */
package com.example.yld.contract;

import com.example.yld.base.BaseView;
import com.example.yld.bean.BaseObjectBean;
import com.example.yld.bean.QrCodeBean;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.RequestBody;

public interface QrCodeGlContract {

    interface View extends BaseView {
        //成功返回的集合
        void onQrCodeSuccess(BaseObjectBean<QrCodeBean> qrCodeBeanObjectBean);
        void onAddQrCodeSuccess(BaseObjectBean<String> qrCodeBeanObjectBean);
        void onDelQrCodeSuccess(BaseObjectBean<String> qrCodeBeanObjectBean);


    }

    interface Presenter {
        void QrCodeBean(RequestBody body);
        void AddQrCodeBean(RequestBody body);
        void DelQrCodeBean(RequestBody body);

    }

    interface Model {
        Observable<BaseObjectBean<QrCodeBean>>  QrCodeBean(RequestBody body);
        Observable<BaseObjectBean<String>>  AddQrCodeBean(RequestBody body);
        Observable<BaseObjectBean<String>>  DelQrCodeBean(RequestBody body);
    }
}

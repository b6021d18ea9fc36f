/*
 * Contract for three requests. SjInfo and RmbRateData take no input, while SjFxJfData takes a
 * RequestBody. Only SjInfo returns a structured MySjInfoBean; the other two return a
 * BaseObjectBean of String.
 */
package com.example.yld.contract;

import com.example.yld.base.BaseView;
import com.example.yld.bean.BaseObjectBean;
import com.example.yld.bean.MySjInfoBean;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.RequestBody;

public interface ScanCodePointsContract {

    interface View extends BaseView {

        //成功返回的集合
        void onSjInfoSuccess(BaseObjectBean<MySjInfoBean> mySjInfoBean);
        void onRmbRateSuccess(BaseObjectBean<String> string);
        void onSjFxJfSuccess(BaseObjectBean<String> stringBaseObjectBean);


    }

    interface Presenter {
        void SjInfo();
        void RmbRateData();
        void SjFxJfData(RequestBody body);
    }

    interface Model {
        Observable<BaseObjectBean<MySjInfoBean>> SjInfo();
        /**
         * Carries a shorter name than the Presenter's RmbRateData.
         */
        Observable<BaseObjectBean<String>> RmbRate();
        Observable<BaseObjectBean<String>> SjFxJfData(RequestBody body);
    }
}

/*
 * Contract for four RequestBody requests, a Tj and a SendCode request for each of Yh and Sj, each
 * returning a BaseObjectBean of String. Presenter and Model methods share names, so each call maps
 * one to one onto a Model Observable. Because the payloads are identical, the View has one
 * callback per request to tell them apart.
 */
package com.example.yld.contract;

import com.example.yld.base.BaseView;
import com.example.yld.bean.BaseObjectBean;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.RequestBody;

public interface SfPhoneContract {

    interface View extends BaseView {

        //成功返回的集合
        void onYhTjSuccess(BaseObjectBean<String> stringBaseObjectBean);

        void onYhSendCodeSuccess(BaseObjectBean<String> stringBaseObjectBean);

        void onSjTjSuccess(BaseObjectBean<String> stringBaseObjectBean);

        void onSjSendCodeSuccess(BaseObjectBean<String> stringBaseObjectBean);

    }

    interface Presenter {
        void YhTjData(RequestBody body);
        void YhSendCodeData(RequestBody body);
        void SjTjData(RequestBody body);
        void SjSendCodeData(RequestBody body);

    }

    interface Model {
        Observable<BaseObjectBean<String>> YhTjData(RequestBody body);
        Observable<BaseObjectBean<String>> YhSendCodeData(RequestBody body);
        Observable<BaseObjectBean<String>> SjTjData(RequestBody body);
        Observable<BaseObjectBean<String>>SjSendCodeData(RequestBody body);
    }
}

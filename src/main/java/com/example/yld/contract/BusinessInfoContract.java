/*
 * Declares five requests: SjMsgData, SjMsgTypeData, UpSjMsgData, GetTuData and GetVideoData. Each
 * Model method returns an Observable whose type matches one View callback; the type list comes
 * back as a BaseArrayBean and the others as a BaseObjectBean.
 */
package com.example.yld.contract;

import com.example.yld.base.BaseView;
import com.example.yld.bean.BaseArrayBean;
import com.example.yld.bean.BaseObjectBean;
import com.example.yld.bean.SjMsgBean;
import com.example.yld.bean.SjMsgTypeBean;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import okhttp3.RequestBody;

public interface BusinessInfoContract {


    interface View extends BaseView {
        void onSjMsgSuccess(BaseObjectBean<SjMsgBean> s);
        void onSjMsgTypeSuccess(BaseArrayBean<SjMsgTypeBean> sj);
        void onUpSjMsgSuccess(BaseObjectBean<String> s);
        void ongetTuSuccess(BaseObjectBean<String> s);
        void ongetVideoSuccess(BaseObjectBean<String> s);

    }

    interface Presenter {
        /**
         * SjMsgData takes no arguments on both Presenter and Model, while every other request here
         * passes a body or a map of bodies.
         */
        void SjMsgData();
        void SjMsgTypeData(RequestBody requestBody);
        void UpSjMsgData(RequestBody requestBody);
        /**
         * GetTuData and GetVideoData take a map of String keys to RequestBody values, and their
         * Model counterparts begin with a lowercase g.
         */
        void GetTuData(Map<String, RequestBody> requestBodyMap);
        void GetVideoData(Map<String, RequestBody> requestBodyMap);
    }


    interface Model {
        Observable<BaseObjectBean<SjMsgBean>> SjMsgData();
        Observable<BaseArrayBean<SjMsgTypeBean>> SjMsgTypeData(RequestBody requestBody);
        Observable<BaseObjectBean<String>> UpSjMsgData(RequestBody requestBody);
        Observable<BaseObjectBean<String>> getTuData(Map<String, RequestBody> requestBodyMap);
        Observable<BaseObjectBean<String>> getVideoData(Map<String, RequestBody> requestBodyMap);
    }
}

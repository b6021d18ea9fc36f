/*
 * Declares two requests, SjDeData and SjFlData, each with the same name on Presenter and Model.
 * Each has a View callback taking the wrapper type that the Model's Observable carries.
 */
package com.example.yld.contract;

import com.example.yld.base.BaseView;
import com.example.yld.bean.BaseObjectBean;
import com.example.yld.bean.MerchantProductBean;
import com.example.yld.bean.SjDeBean;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.RequestBody;

public interface BusinessDeContract {


    interface View extends BaseView {
        void onSjDeSuccess(BaseObjectBean<SjDeBean> s);
        void onSjFlSuccess(BaseObjectBean<MerchantProductBean> s);
        /**
         * This is the only View method with no Presenter or Model counterpart, and it takes two
         * boolean flags instead of a response wrapper.
         */
        void sendCollect(boolean shopCollected, boolean firstCollected);

    }

    interface Presenter {
        void SjDeData(RequestBody requestBody);
        void SjFlData(RequestBody requestBody);
    }


    interface Model {
        Observable<BaseObjectBean<SjDeBean>> SjDeData(RequestBody requestBody);
        Observable<BaseObjectBean<MerchantProductBean>> SjFlData(RequestBody requestBody);
    }
}

/*
 * Defines one request: SjCpData takes a RequestBody on both Presenter and Model, and the Model's
 * Observable carries BaseObjectBean<MerchantInfoBean>, the type onSjCpSuccess accepts.
 */
package com.example.yld.contract;

import com.example.yld.base.BaseView;
import com.example.yld.bean.BaseObjectBean;
import com.example.yld.bean.MerchantInfoBean;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.RequestBody;

public interface BaseCommodityContract {


    interface View extends BaseView {
        void onSjCpSuccess(BaseObjectBean<MerchantInfoBean> s);

    }

    interface Presenter {
        void SjCpData(RequestBody requestBody);
    }


    interface Model {
        Observable<BaseObjectBean<MerchantInfoBean>> SjCpData(RequestBody requestBody);
    }
}

/*
 * Defines one request: the Presenter's SjFlData takes a RequestBody, and the Model's SjFlData
 * returns an Observable of BaseObjectBean<MerchantProductBean>, the type onSjFlSuccess receives.
 */
package com.example.yld.contract;

import com.example.yld.base.BaseView;
import com.example.yld.bean.BaseObjectBean;
import com.example.yld.bean.MerchantProductBean;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.RequestBody;

public interface AllCommodityContract {


    interface View extends BaseView {
        void onSjFlSuccess(BaseObjectBean<MerchantProductBean> s);

    }

    interface Presenter {
        void SjFlData(RequestBody requestBody);
    }


    interface Model {
        Observable<BaseObjectBean<MerchantProductBean>> SjFlData(RequestBody requestBody);
    }
}

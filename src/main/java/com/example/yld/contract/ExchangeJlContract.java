/*
 * Declares ExchangeJl and HdJfJl, each taking a RequestBody and each returning
 * BaseObjectBean<ExchangeJfBean> from the Model. Their View callbacks therefore share one result
 * type and differ only in which one is called.
 */
package com.example.yld.contract;

import com.example.yld.base.BaseView;
import com.example.yld.bean.BaseObjectBean;
import com.example.yld.bean.ExchangeJfBean;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.RequestBody;

public interface ExchangeJlContract {


    interface View extends BaseView {
        void onExchangeJlSuccess(BaseObjectBean<ExchangeJfBean> s);
        void onHdJfJlSuccess(BaseObjectBean<ExchangeJfBean> s);

    }

    interface Presenter {
        void ExchangeJl(RequestBody requestBody);
        void HdJfJl(RequestBody requestBody);
    }


    interface Model {
        Observable<BaseObjectBean<ExchangeJfBean>> ExchangeJl(RequestBody requestBody);
        Observable<BaseObjectBean<ExchangeJfBean>> HdJfJl(RequestBody requestBody);
    }
}

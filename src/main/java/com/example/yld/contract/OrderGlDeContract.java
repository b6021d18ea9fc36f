/*
 * Contract for one detail query returning OrderGlDeBean and three actions, QxOrder, QrOrderJf and
 * QrOrder, that each return only a BaseObjectBean of String. Every Presenter method takes a
 * RequestBody, and the Model methods have the same names. Each call therefore maps one to one onto
 * a Model Observable and a View callback.
 */
package com.example.yld.contract;

import com.example.yld.base.BaseView;
import com.example.yld.bean.BaseObjectBean;
import com.example.yld.bean.OrderGlDeBean;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.RequestBody;

public interface OrderGlDeContract {

    interface View extends BaseView {

        //成功返回的集合
        void onOrderGlDeSuccess(BaseObjectBean<OrderGlDeBean> orderGlDeBean);

        void onQxOrderSuccess(BaseObjectBean<String> string);

        void onQrOrderJfSuccess(BaseObjectBean<String> stringBaseObjectBean);

        void onQrOrderSuccess(BaseObjectBean<String> stringBaseObjectBeann);

    }

    interface Presenter {
        void OrderGlDe(RequestBody body);
        void QxOrder(RequestBody body);
        void QrOrderJf(RequestBody body);
        void QrOrder(RequestBody body);
    }

    interface Model {
        Observable<BaseObjectBean<OrderGlDeBean>> OrderGlDe(RequestBody body);
        Observable<BaseObjectBean<String>> QxOrder(RequestBody body);
        Observable<BaseObjectBean<String>> QrOrderJf(RequestBody body);
        Observable<BaseObjectBean<String>> QrOrder(RequestBody body);
    }
}

/*
 * Contract pairing a parameterless SjJfBean request with an OrderGlBean request that takes a
 * RequestBody; the View gets one success callback per request.
 */
package com.example.yld.contract;

import com.example.yld.base.BaseView;
import com.example.yld.bean.BaseObjectBean;
import com.example.yld.bean.OrderGlBean;
import com.example.yld.bean.SjJfBean;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.RequestBody;

public interface OrderGlContract {

    interface View extends BaseView {

        //成功返回的集合
        void onSjJfSuccess(BaseObjectBean<SjJfBean> sjJfBean);

        void onOrderGlSuccess(BaseObjectBean<OrderGlBean> orderGlBean);

    }

    interface Presenter {
        void SjJfData();
        void OrderGllist(RequestBody body);
    }

    interface Model {
        /**
         * Pairs with the Presenter's SjJfData; the two names differ only in letter case.
         */
        Observable<BaseObjectBean<SjJfBean>> SjjfData();
        Observable<BaseObjectBean<OrderGlBean>> OrderGlList(RequestBody body);
    }
}

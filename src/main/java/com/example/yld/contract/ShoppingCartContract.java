/*
 * Contract for a single order submission: the Presenter passes its RequestBody to the Model's
 * same-named method, and the View receives only a BaseObjectBean of String.
 */
package com.example.yld.contract;

import com.example.yld.base.BaseView;
import com.example.yld.bean.BaseObjectBean;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.RequestBody;

public interface ShoppingCartContract {

    interface View extends BaseView {

        void onSubmitOrderSuccess(BaseObjectBean<String> stringBaseObjectBean);

    }

    interface Presenter {
        void SubmitOrderData(RequestBody body);

    }

    interface Model {
        Observable<BaseObjectBean<String>> SubmitOrderData(RequestBody body);

    }
}

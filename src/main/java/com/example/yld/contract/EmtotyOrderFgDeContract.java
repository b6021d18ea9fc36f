/*
 * Declares two requests, UserEmtotyOrderDe and UserQxOrder, both taking a RequestBody. The first
 * yields BaseObjectBean<EntoryOrderFgDeBean> for onEmtotyorderDeSuccess, and the second yields
 * BaseObjectBean<String> for onQxorderSuccess.
 */
package com.example.yld.contract;

import com.example.yld.base.BaseView;
import com.example.yld.bean.BaseObjectBean;
import com.example.yld.bean.EntoryOrderFgDeBean;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.RequestBody;

public interface EmtotyOrderFgDeContract {


    interface View extends BaseView {
        /**
         * The bean type is spelled EntoryOrderFgDeBean, not Emtoty, so imports must use that name.
         */
        void onEmtotyorderDeSuccess(BaseObjectBean<EntoryOrderFgDeBean> s);
        void onQxorderSuccess(BaseObjectBean<String> s);

    }

    interface Presenter {
        void UserEmtotyOrderDe(RequestBody requestBody);
        void UserQxOrder(RequestBody requestBody);
    }


    interface Model {
        Observable<BaseObjectBean<EntoryOrderFgDeBean>> UserEmtotyOrderDe(RequestBody requestBody);
        Observable<BaseObjectBean<String>> UserQxOrder(RequestBody requestBody);
    }
}

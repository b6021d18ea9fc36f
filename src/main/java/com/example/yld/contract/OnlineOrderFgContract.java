/*
 * Two RequestBody requests: UserOnlineOrderList yields an OnlineOrderFgBean wrapper for
 * onOnlineorderListSuccess, and SubmitOrder answers with a BaseObjectBean<String> for
 * onSubmitOrderSuccess.
 */
package com.example.yld.contract;

import com.example.yld.base.BaseView;
import com.example.yld.bean.BaseObjectBean;
import com.example.yld.bean.OnlineOrderFgBean;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.RequestBody;

public interface OnlineOrderFgContract {
    interface View extends BaseView {
        void onOnlineorderListSuccess(BaseObjectBean<OnlineOrderFgBean> bean);

        void onSubmitOrderSuccess(BaseObjectBean<String> bean);
    }

    interface Model {
        Observable<BaseObjectBean<OnlineOrderFgBean>> UserOnlineOrderList(RequestBody requestBody);

        Observable<BaseObjectBean<String>> SubmitOrder(RequestBody requestBody);
    }

    interface Presenter {
        void UserOnlineOrderList(RequestBody requestBody);

        /**
         * Presenter SubmitOrderList drives Model SubmitOrder, and the List suffix appears only
         * here.
         */
        void SubmitOrderList(RequestBody requestBody);
    }
}

/*
 * One RequestBody request: Presenter UserOnlineOrderDe returns void, so the Model's
 * BaseObjectBean<OnlineOrderFgDeBean> reaches the screen only through onOnlineorderDeSuccess.
 */
package com.example.yld.contract;

import com.example.yld.base.BaseView;
import com.example.yld.bean.BaseObjectBean;
import com.example.yld.bean.OnlineOrderFgDeBean;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.RequestBody;

public interface OnlineOrderFgDeContract {
    interface View extends BaseView {
        void onOnlineorderDeSuccess(BaseObjectBean<OnlineOrderFgDeBean> bean);
    }

    interface Model {
        Observable<BaseObjectBean<OnlineOrderFgDeBean>> UserOnlineOrderDe(RequestBody requestBody);
    }

    interface Presenter {
        void UserOnlineOrderDe(RequestBody requestBody);
    }
}

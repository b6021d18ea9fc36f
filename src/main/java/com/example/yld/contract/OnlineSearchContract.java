/*
 * Contract for one online search request: the Presenter accepts a RequestBody, the Model returns
 * an Observable for that body, and the View receives a BaseObjectBean of OnlineSearchBean.
 */
package com.example.yld.contract;

import com.example.yld.base.BaseView;
import com.example.yld.bean.BaseObjectBean;
import com.example.yld.bean.OnlineSearchBean;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.RequestBody;

public interface OnlineSearchContract {

    interface View extends BaseView {

        void onOnlineSearchListSuccess(BaseObjectBean<OnlineSearchBean> onlineSearchListBean);
    }

    interface Presenter {
        void OnlineSearchList(RequestBody body);
    }

    interface Model {
        Observable<BaseObjectBean<OnlineSearchBean>> OnlineSearchList(RequestBody body);
    }
}

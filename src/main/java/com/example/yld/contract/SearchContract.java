/*
 * Contract for two search requests that each take a RequestBody and return the same HomeSearchBean
 * payload. Since the payload types match, only the View callback that fires,
 * onHomeSearchListSuccess or onPddSearchListSuccess, tells the two results apart.
 */
package com.example.yld.contract;

import com.example.yld.base.BaseView;
import com.example.yld.bean.BaseObjectBean;
import com.example.yld.bean.HomeSearchBean;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.RequestBody;

public interface SearchContract {

    interface View extends BaseView {

        void onHomeSearchListSuccess(BaseObjectBean<HomeSearchBean> homeSearchBeanBaseObjectBean);
        void onPddSearchListSuccess(BaseObjectBean<HomeSearchBean> homeSearchBeanBaseObjectBean);
    }

    interface Presenter {
        void HomeSearchList(RequestBody body);
        void PddSearchList(RequestBody body);
    }

    interface Model {
        Observable<BaseObjectBean<HomeSearchBean>> HomeSearchList(RequestBody body);
        Observable<BaseObjectBean<HomeSearchBean>> PddSearchList(RequestBody body);
    }
}

/*
 * A login contract that takes a plain user name and password string rather than a RequestBody.
 */
package com.example.yld.contract;

import com.example.yld.base.BaseView;
import com.example.yld.bean.BaseObjectBean;
import com.example.yld.bean.LoginBean;

import io.reactivex.rxjava3.core.Observable;

public interface MainContract {
    interface View extends BaseView {
        @Override
        void showLoading();

        @Override
        void hideLoading();

        @Override
        void onError(Throwable e);

        void onSuccess(BaseObjectBean<LoginBean> bean);
    }

    interface Model {
        Observable<BaseObjectBean<LoginBean>> login(String userName,String pwd);
    }

    interface Presenter {
        void login(String userName,String pwd);
    }
}

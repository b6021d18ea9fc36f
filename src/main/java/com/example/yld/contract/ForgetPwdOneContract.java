/*
 * Three request and response pairs, each taking a RequestBody. Presenter methods return void, so
 * each outcome reaches the screen only through the View callback whose parameter type matches the
 * Model's Observable.
 */
package com.example.yld.contract;

import com.example.yld.base.BaseView;
import com.example.yld.bean.BaseObjectBean;
import com.example.yld.bean.ForgetOneBean;
import com.example.yld.bean.LoginTypeBean;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.RequestBody;

public interface ForgetPwdOneContract {
    interface View extends BaseView {
        void onSjYxSuccess(BaseObjectBean<ForgetOneBean> bean);

        /**
         * onSjYxSuccess and onYhYxSuccess both take BaseObjectBean<ForgetOneBean>, so an
         * implementation must route SjYxData and YhYxData to the right callback by name, not by
         * type.
         */
        void onYhYxSuccess(BaseObjectBean<ForgetOneBean> bean);

        void onLoginTypeSuccess(BaseObjectBean<LoginTypeBean> bean);
    }

    interface Model {
        Observable<BaseObjectBean<ForgetOneBean>> SjYxData(RequestBody requestBody);

        Observable<BaseObjectBean<ForgetOneBean>> YhYxData(RequestBody requestBody);

        Observable<BaseObjectBean<LoginTypeBean>> LoginType(RequestBody requestBody);
    }

    interface Presenter {
        void SjYxData(RequestBody requestBody);

        void YhYxData(RequestBody requestBody);

        void LoginType(RequestBody requestBody);
    }
}

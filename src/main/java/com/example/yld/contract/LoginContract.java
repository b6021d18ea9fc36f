/*
 * Seven RequestBody requests: six return BaseObjectBean<String> and one returns a LoginTypeBean
 * wrapper. Only LoginType can be told apart by type, so the other six must be routed to their View
 * callbacks by name.
 */
package com.example.yld.contract;

import com.example.yld.base.BaseView;
import com.example.yld.bean.BaseObjectBean;
import com.example.yld.bean.LoginTypeBean;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.RequestBody;

public interface LoginContract {
    interface View extends BaseView {
        void onLoginSuccess(BaseObjectBean<String> bean);

        void onLoginSjIsSuccess(BaseObjectBean<String> bean);

        void onLoginIsSuccess(BaseObjectBean<String> bean);

        void onSjLoginSuccess(BaseObjectBean<String> bean);

        void onLoginTypeSuccess(BaseObjectBean<LoginTypeBean> bean);

        void onYhLoginCodeSuccess(BaseObjectBean<String> bean);

        void onSjLoginCodeSuccess(BaseObjectBean<String> bean);
    }

    interface Model {
        Observable<BaseObjectBean<String>> Login(RequestBody requestBody);

        /**
         * LoginaSjIs is spelled differently from the Presenter's LoginSjIs and the View's
         * onLoginSjIsSuccess, so a search by exact name misses the pair.
         */
        Observable<BaseObjectBean<String>> LoginaSjIs(RequestBody requestBody);

        Observable<BaseObjectBean<String>> LoginIs(RequestBody requestBody);

        Observable<BaseObjectBean<String>> SjLogin(RequestBody requestBody);

        /**
         * SjCodeLogin and YhCodeLogin pair with the Presenter's SjLoginCode and YhLoginCode and
         * the View's onSjLoginCodeSuccess and onYhLoginCodeSuccess, where the word order is
         * reversed.
         */
        Observable<BaseObjectBean<String>> SjCodeLogin(RequestBody requestBody);

        Observable<BaseObjectBean<String>> YhCodeLogin(RequestBody requestBody);

        Observable<BaseObjectBean<LoginTypeBean>> LoginType(RequestBody requestBody);
    }

    interface Presenter {
        void Login(RequestBody requestBody);

        void LoginSjIs(RequestBody requestBody);

        void LoginIs(RequestBody requestBody);

        void SjLogin(RequestBody requestBody);

        void LoginType(RequestBody requestBody);

        void YhLoginCode(RequestBody requestBody);

        void SjLoginCode(RequestBody requestBody);

    }
}

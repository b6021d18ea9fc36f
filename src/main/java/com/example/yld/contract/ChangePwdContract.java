/*
 * Declares four requests in Yh and Sj pairs, ChangePwd with a RequestBody and ChangePwdCode with
 * none. Each Model method returns an Observable of BaseObjectBean<String> for the matching View
 * callback.
 */
package com.example.yld.contract;

import com.example.yld.base.BaseView;
import com.example.yld.bean.BaseObjectBean;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.RequestBody;

public interface ChangePwdContract {


    interface View extends BaseView {
        void onChangePwdYhSuccess(BaseObjectBean<String> s);
        void onChangePwdSjSuccess(BaseObjectBean<String> s);
        void onChangePwdYhCodeSuccess(BaseObjectBean<String> s);
        void onChangePwdSjCodeSuccess(BaseObjectBean<String> s);

    }

    interface Presenter {
        void ChangePwdYh(RequestBody requestBody);
        /**
         * The code requests send no body, matching the no-argument form in ChangeCallContract
         * rather than the RequestBody form in ChangeCallTwoContract.
         */
        void ChangePwdYhCode();
        void ChangePwdSj(RequestBody requestBody);
        void ChangePwdSjCode();
    }


    interface Model {
        Observable<BaseObjectBean<String>> ChangePwdYh(RequestBody requestBody);
        Observable<BaseObjectBean<String>> ChangePwdYhCode();
        Observable<BaseObjectBean<String>> ChangePwdSj(RequestBody requestBody);
        Observable<BaseObjectBean<String>> ChangePwdSjCode();
    }
}

/*
 * Mirrors ChangeCallContract's four Yh and Sj requests and View callbacks name for name, all
 * carrying BaseObjectBean<String>.
 */
package com.example.yld.contract;

import com.example.yld.base.BaseView;
import com.example.yld.bean.BaseObjectBean;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.RequestBody;

public interface ChangeCallTwoContract {


    interface View extends BaseView {
        void onChangeCallYhSuccess(BaseObjectBean<String> s);
        void onChangeCallSjSuccess(BaseObjectBean<String> s);
        void onChangeCallYhCodeSuccess(BaseObjectBean<String> s);
        void onChangeCallSjCodeSuccess(BaseObjectBean<String> s);

    }

    interface Presenter {
        void ChangeCallYh(RequestBody requestBody);
        /**
         * Unlike in ChangeCallContract, the code requests here take a RequestBody, so a class
         * implementing both Presenter interfaces needs both the no-argument and the body-taking
         * form.
         */
        void ChangeCallYhCode(RequestBody requestBody);
        void ChangeCallSj(RequestBody requestBody);
        void ChangeCallSjCode(RequestBody requestBody);
    }


    interface Model {
        Observable<BaseObjectBean<String>> ChangeCallYh(RequestBody requestBody);
        Observable<BaseObjectBean<String>> ChangeCallYhCode(RequestBody requestBody);
        Observable<BaseObjectBean<String>> ChangeCallSj(RequestBody requestBody);
        Observable<BaseObjectBean<String>> ChangeCallSjCode(RequestBody requestBody);
    }
}

/*
 * Declares four requests in Yh and Sj pairs, each pair having a change call and a code request.
 * All of them resolve to BaseObjectBean<String> on the matching View callback.
 */
package com.example.yld.contract;

import com.example.yld.base.BaseView;
import com.example.yld.bean.BaseObjectBean;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.RequestBody;

public interface ChangeCallContract {


    interface View extends BaseView {
        void onChangeCallYhSuccess(BaseObjectBean<String> s);
        void onChangeCallSjSuccess(BaseObjectBean<String> s);
        void onChangeCallYhCodeSuccess(BaseObjectBean<String> s);
        void onChangeCallSjCodeSuccess(BaseObjectBean<String> s);

    }

    interface Presenter {
        void ChangeCallYh(RequestBody requestBody);
        /**
         * Here the code requests take no arguments while the change requests take a RequestBody;
         * ChangeCallTwoContract declares the same method names with a body on every one.
         */
        void ChangeCallYhCode();
        void ChangeCallSj(RequestBody requestBody);
        void ChangeCallSjCode();
    }


    interface Model {
        Observable<BaseObjectBean<String>> ChangeCallYh(RequestBody requestBody);
        Observable<BaseObjectBean<String>> ChangeCallYhCode();
        Observable<BaseObjectBean<String>> ChangeCallSj(RequestBody requestBody);
        Observable<BaseObjectBean<String>> ChangeCallSjCode();
    }
}

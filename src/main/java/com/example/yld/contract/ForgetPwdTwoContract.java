/*
 * Four requests, each carrying a RequestBody and answered with a BaseObjectBean<String>. Because
 * all four share that type, the compiler cannot catch a Model result handed to the wrong View
 * callback.
 */
package com.example.yld.contract;

import com.example.yld.base.BaseView;
import com.example.yld.bean.BaseObjectBean;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.RequestBody;

public interface ForgetPwdTwoContract {
    interface View extends BaseView {
        void onSjForgetCodeSuccess(BaseObjectBean<String> bean);

        void onSjForgetPwdSuccess(BaseObjectBean<String> bean);

        void onYhForgetCodeSuccess(BaseObjectBean<String> bean);

        void onYhForgetPwdSuccess(BaseObjectBean<String> bean);
    }

    interface Model {
        Observable<BaseObjectBean<String>> SjCodeForget(RequestBody requestBody);

        Observable<BaseObjectBean<String>> SjForgetPwd(RequestBody requestBody);

        Observable<BaseObjectBean<String>> YhCodeForget(RequestBody requestBody);

        Observable<BaseObjectBean<String>> YhForgetPwd(RequestBody requestBody);
    }

    interface Presenter {
        /**
         * Presenter names reverse the word order used by the Model (SjForgetCode here,
         * SjCodeForget there), so pair them by the Sj/Yh prefix and the Code/Pwd part rather than
         * by exact name.
         */
        void SjForgetCode(RequestBody requestBody);

        void SjForgetPwd(RequestBody requestBody);

        void YhForgetCode(RequestBody requestBody);

        void YhForgetPwd(RequestBody requestBody);
    }
}

/*
 * Contract for four RequestBody requests, two message sends and two registrations, each returning
 * a BaseObjectBean of String.
 */
package com.example.yld.contract;

import com.example.yld.base.BaseView;
import com.example.yld.bean.BaseObjectBean;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.RequestBody;

public interface RegisterContract {

    interface View extends BaseView {

        void onMsendMsgSuccess(BaseObjectBean<String> baseObjectBean);
        void onSendMsgSuccess(BaseObjectBean<String> baseObjectBean);
        void onYhRegisterSuccess(BaseObjectBean<String> baseObjectBean);
        void onSjRegisterSuccess(BaseObjectBean<String> baseObjectBean);

    }

    interface Presenter {
        void MsendMsgList(RequestBody body);
        void SendMsgList(RequestBody body);
        void YhRegisterList(RequestBody body);
        void SjRegisterList(RequestBody body);
    }

    interface Model {
        /**
         * These Model names do not match the Presenter's, and all four share one return type. The
         * types alone therefore do not show which Model call serves which Presenter method.
         */
        Observable<BaseObjectBean<String>> MSendMsgCode(RequestBody body);
        Observable<BaseObjectBean<String>> SendMsgCode(RequestBody body);
        Observable<BaseObjectBean<String>> YhRegisterCode(RequestBody body);
        Observable<BaseObjectBean<String>> SjRegister(RequestBody body);
    }


}

/*
 * Contract for two requests that take no input. GetEwm returns VerificationNumBean and GetUserNo
 * returns UserPassportNoBean, and each result reaches the View through its own callback.
 */
package com.example.yld.contract;

import com.example.yld.base.BaseView;
import com.example.yld.bean.BaseObjectBean;
import com.example.yld.bean.UserPassportNoBean;
import com.example.yld.bean.VerificationNumBean;

import io.reactivex.rxjava3.core.Observable;

public interface ScangetPointsContract {

    interface View extends BaseView {

        void onEwmSuccess(BaseObjectBean<VerificationNumBean> numBeanBaseObjectBean);
        void onUserNoSuccess(BaseObjectBean<UserPassportNoBean> numBeanBaseObjectBean);


    }

    interface Presenter {
        void GetEwm();
        void GetUserNo();

    }

    interface Model {
        /**
         * Model names start in lowercase, unlike the Presenter's GetEwm and GetUserNo.
         */
        Observable<BaseObjectBean<VerificationNumBean>> getEwm();
        Observable<BaseObjectBean<UserPassportNoBean>> getUserNo();

    }
}

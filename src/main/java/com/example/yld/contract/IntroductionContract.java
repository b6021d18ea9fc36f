/*
 * One argument-free request: Presenter IntroductionData returns void, so the Model's
 * BaseObjectBean<IntroductionBean> reaches the screen only through onIntroductionDataSuccess.
 */
package com.example.yld.contract;

import com.example.yld.base.BaseView;
import com.example.yld.bean.BaseObjectBean;
import com.example.yld.bean.IntroductionBean;

import io.reactivex.rxjava3.core.Observable;

public interface IntroductionContract {
    interface View extends BaseView {
        void onIntroductionDataSuccess(BaseObjectBean<IntroductionBean> bean);
    }

    interface Model {
        Observable<BaseObjectBean<IntroductionBean>> IntroductionData();
    }

    interface Presenter {
        void IntroductionData();
    }
}

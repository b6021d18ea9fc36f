/*
 * A single parameterless request whose Observable carries BaseObjectBean<IntegralGlBean>, the type
 * the View receives in onIntegralGlDataSuccess after the Presenter's IntegralGlData runs.
 */
package com.example.yld.contract;

import com.example.yld.base.BaseView;
import com.example.yld.bean.BaseObjectBean;
import com.example.yld.bean.IntegralGlBean;

import io.reactivex.rxjava3.core.Observable;

public interface IntegralGlContract {
    interface View extends BaseView {
        void onIntegralGlDataSuccess(BaseObjectBean<IntegralGlBean> bean);
    }

    interface Model {
        Observable<BaseObjectBean<IntegralGlBean>> IntegralGlData();
    }

    interface Presenter {
        void IntegralGlData();
    }
}

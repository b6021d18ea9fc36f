/*
 * Declares Pdd and Tb list requests that take a RequestBody and return OnlinePddSpBean or
 * OnlineTbSpBean wrapped in BaseObjectBean.
 */
package com.example.yld.contract;

import com.example.yld.base.BaseView;
import com.example.yld.bean.BaseObjectBean;
import com.example.yld.bean.OnlinePddSpBean;
import com.example.yld.bean.OnlineTbSpBean;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.RequestBody;

public interface FlBaseContract {


    interface View extends BaseView {
        void PddSpListSuccess(BaseObjectBean<OnlinePddSpBean> s);
        void TbSpListSuccess(BaseObjectBean<OnlineTbSpBean> s);

    }

    interface Presenter {
        void PddSpList(RequestBody requestBody);
        void TbSpList(RequestBody requestBody);
    }


    interface Model {
        /**
         * The Model methods carry a data suffix, PddSpListdata and TbSpListdata, that the
         * Presenter methods lack, so the names differ across the two interfaces.
         */
        Observable<BaseObjectBean<OnlinePddSpBean>> PddSpListdata(RequestBody requestBody);
        Observable<BaseObjectBean<OnlineTbSpBean>> TbSpListdata(RequestBody requestBody);
    }
}

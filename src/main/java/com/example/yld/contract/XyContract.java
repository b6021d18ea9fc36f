/*
 * Contract for two requests with no input, YhXyMsg and SjXyMsg, that both deliver a SjXyBean
 * payload. Since the types match, the separate View callbacks are what tell the two results apart.
 */
package com.example.yld.contract;

import com.example.yld.base.BaseView;
import com.example.yld.bean.BaseObjectBean;
import com.example.yld.bean.SjXyBean;

import io.reactivex.rxjava3.core.Observable;

public interface XyContract {

    interface View extends BaseView {

        void onYhXyMsgSuccess(BaseObjectBean<SjXyBean> sjXyBeanObjectBean);
        void onSjXyMsgSuccess(BaseObjectBean<SjXyBean> sjXyBeanObjectBean);


    }

    interface Presenter {
        void YhXyMsg();
        void SjXyMsg();

    }

    interface Model {
        Observable<BaseObjectBean<SjXyBean>> YhXyMsg();
        Observable<BaseObjectBean<SjXyBean>> SjXyMsg();

    }
}

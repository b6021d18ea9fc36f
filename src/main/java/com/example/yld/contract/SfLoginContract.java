/*
 * Contract for one login request whose Presenter and Model both take a Map of String to Object
 * rather than a RequestBody; the View receives a SfLoginBean.
 */
package com.example.yld.contract;

import com.example.yld.base.BaseView;
import com.example.yld.bean.BaseObjectBean;
import com.example.yld.bean.SfLoginBean;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

public interface SfLoginContract {

    interface View extends BaseView {

        void onLoginSuccess(BaseObjectBean<SfLoginBean> sfLoginBean);

    }

    interface Presenter {
        void Login(Map<String, Object> map);

    }

    interface Model {
        Observable<BaseObjectBean<SfLoginBean>> Login(Map<String, Object> map);

    }
}

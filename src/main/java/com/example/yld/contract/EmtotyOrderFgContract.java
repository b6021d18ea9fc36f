/*
 * Declares one request: UserEmtotyOrderList takes a RequestBody on Presenter and Model, and the
 * Model's Observable carries BaseObjectBean<EmtotyOrderFgBean>, the type onEmtotyorderListSuccess
 * accepts.
 */
package com.example.yld.contract;

import com.example.yld.base.BaseView;
import com.example.yld.bean.BaseObjectBean;
import com.example.yld.bean.EmtotyOrderFgBean;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.RequestBody;

public interface EmtotyOrderFgContract {


    interface View extends BaseView {
        void onEmtotyorderListSuccess(BaseObjectBean<EmtotyOrderFgBean> s);

    }

    interface Presenter {
        void UserEmtotyOrderList(RequestBody requestBody);
    }


    interface Model {
        Observable<BaseObjectBean<EmtotyOrderFgBean>> UserEmtotyOrderList(RequestBody requestBody);
    }
}

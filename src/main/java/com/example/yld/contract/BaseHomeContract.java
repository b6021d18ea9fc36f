/*
 * Links one request: the Presenter's splist sends a RequestBody, and the Model's SpList,
 * capitalised differently, returns an Observable of BaseObjectBean<BaseSpBean>, which onSpSuccess
 * takes.
 */
package com.example.yld.contract;

import com.example.yld.base.BaseView;
import com.example.yld.bean.BaseObjectBean;
import com.example.yld.bean.BaseSpBean;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.RequestBody;

public interface BaseHomeContract {


    interface View extends BaseView {
        void onSpSuccess(BaseObjectBean<BaseSpBean> s);

    }

    interface Presenter {
        void splist(RequestBody requestBody);
    }


    interface Model {
        Observable<BaseObjectBean<BaseSpBean>> SpList(RequestBody requestBody);
    }
}

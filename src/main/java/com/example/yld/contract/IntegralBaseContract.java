/*
 * Defines two RequestBody requests, one per View callback: RechangeJfList yields a RechangeJfBean
 * wrapper and RecordJfList yields a RecordJfBean wrapper. Presenter methods use the Model's names
 * exactly, so each pair lines up by name as well as by type.
 */
package com.example.yld.contract;

import com.example.yld.base.BaseView;
import com.example.yld.bean.BaseObjectBean;
import com.example.yld.bean.RechangeJfBean;
import com.example.yld.bean.RecordJfBean;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.RequestBody;

public interface IntegralBaseContract {
    interface View extends BaseView {
        void onRechangeJfListSuccess(BaseObjectBean<RechangeJfBean> bean);


        void onRecordJfListSuccess(BaseObjectBean<RecordJfBean> bean);
    }

    interface Model {
        Observable<BaseObjectBean<RechangeJfBean>> RechangeJfList(RequestBody requestBody);

        Observable<BaseObjectBean<RecordJfBean>> RecordJfList(RequestBody requestBody);


    }

    interface Presenter {
        void RechangeJfList(RequestBody requestBody);


        void RecordJfList(RequestBody requestBody);


    }
}

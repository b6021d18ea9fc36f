/*
 * Three requests: one sends a RequestBody, one sends a map of named RequestBody parts and one
 * sends nothing. Each reply reaches the View through the callback whose BaseObjectBean payload
 * type matches.
 */
package com.example.yld.contract;

import com.example.yld.base.BaseView;
import com.example.yld.bean.BaseObjectBean;
import com.example.yld.bean.JfCzBean;
import com.example.yld.bean.SelectRechargeMoneyBean;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import okhttp3.RequestBody;

public interface INtegralCenterContract {
    interface View extends BaseView {
        void onJfCzDataSuccess(BaseObjectBean<JfCzBean> bean);

        void ongetTuSuccess(BaseObjectBean<String> bean);

        void onSelectRechargeMoneySuccess(BaseObjectBean<SelectRechargeMoneyBean> bean);
    }

    interface Model {
        Observable<BaseObjectBean<JfCzBean>> JfCzData(RequestBody requestBody);

        /**
         * Unlike the single-body calls in this file, each map entry pairs a part name with its own
         * RequestBody. The reply is a BaseObjectBean<String> delivered to ongetTuSuccess.
         */
        Observable<BaseObjectBean<String>> getTuData(Map<String,RequestBody> map);

        Observable<BaseObjectBean<SelectRechargeMoneyBean>>SelectRechargeMoney();
    }

    interface Presenter {
        void JfCzData(RequestBody requestBody);

        void GetTuData(Map<String,RequestBody> map);

        void SelectRechargeMoneyData();
    }
}

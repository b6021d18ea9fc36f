/*
 * A single parameterless request: the Model's FoodPlazaList stream carries the same
 * BaseArrayBean<FoodPlazaBean> type that the View receives in onFoodPlazaListSuccess.
 */
package com.example.yld.contract;

import com.example.yld.base.BaseView;
import com.example.yld.bean.BaseArrayBean;
import com.example.yld.bean.FoodPlazaBean;

import io.reactivex.rxjava3.core.Observable;

public interface FoodPlazaFgContract {
    interface View extends BaseView {
        void onFoodPlazaListSuccess(BaseArrayBean<FoodPlazaBean> bean);
    }

    interface Model {
        Observable<BaseArrayBean<FoodPlazaBean>> FoodPlazaList();
    }

    interface Presenter {
        void FoodPlazaList();
    }
}

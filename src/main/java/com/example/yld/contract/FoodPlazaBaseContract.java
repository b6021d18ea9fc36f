/*
 * Declares one argument-free request for a BaseArrayBean<CityBean> and one RequestBody request for
 * a BaseObjectBean<FoodSjBean>. Presenter methods return void, so each result reaches the screen
 * only through the View callback whose parameter type matches the Model's Observable.
 */
package com.example.yld.contract;

import com.example.yld.base.BaseView;
import com.example.yld.bean.BaseArrayBean;
import com.example.yld.bean.BaseObjectBean;
import com.example.yld.bean.CityBean;
import com.example.yld.bean.FoodSjBean;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.RequestBody;

public interface FoodPlazaBaseContract {
    interface View extends BaseView {
        void onFoodCityListSuccess(BaseArrayBean<CityBean> bean);

        void onFoodSjListSuccess(BaseObjectBean<FoodSjBean> bean);
    }

    interface Model {
        Observable<BaseArrayBean<CityBean>> FoodCityList();

        Observable<BaseObjectBean<FoodSjBean>> FoodSjList(RequestBody requestBody);
    }

    interface Presenter {
        void FoodCityList();

        void FoodSjList(RequestBody requestBody);
    }
}

/*
 * Declares two parallel requests, GwSpData and GjSpData, both taking a RequestBody. They differ in
 * result type, ShoppingSpBean for Gw and FoodSpBean for Gj, each wrapped in BaseObjectBean and
 * delivered to its own View callback.
 */
package com.example.yld.contract;

import com.example.yld.base.BaseView;
import com.example.yld.bean.BaseObjectBean;
import com.example.yld.bean.FoodSpBean;
import com.example.yld.bean.ShoppingSpBean;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.RequestBody;

public interface CommodityListContract {


    interface View extends BaseView {
        void onGwSpSuccess(BaseObjectBean<ShoppingSpBean> s);
        void onGjSpSuccess(BaseObjectBean<FoodSpBean> s);

    }

    interface Presenter {
        void GwSpData(RequestBody requestBody);
        void GjSpData(RequestBody requestBody);
    }


    interface Model {
        Observable<BaseObjectBean<ShoppingSpBean>> GwSpData(RequestBody requestBody);
        Observable<BaseObjectBean<FoodSpBean>> GjSpData(RequestBody requestBody);
    }
}

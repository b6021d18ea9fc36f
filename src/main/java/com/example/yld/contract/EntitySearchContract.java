/*
 * Declares FoodSearchList and ShoppingSearchList, each taking a RequestBody, and both Model
 * methods return the same BaseObjectBean<EntityBean> type.
 */
package com.example.yld.contract;

import com.example.yld.base.BaseView;
import com.example.yld.bean.BaseObjectBean;
import com.example.yld.bean.EntityBean;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.RequestBody;

public interface EntitySearchContract {


    interface View extends BaseView {
        /**
         * Because both callbacks take the identical type, the compiler cannot tell a food result
         * from a shopping one; which callback runs is the only distinction.
         */
        void onFoodSearchListSuccess(BaseObjectBean<EntityBean> s);
        void onShoppingSearchListSuccess(BaseObjectBean<EntityBean> s);

    }

    interface Presenter {
        void FoodSearchList(RequestBody requestBody);
        void ShoppingSearchList(RequestBody requestBody);
    }


    interface Model {
        Observable<BaseObjectBean<EntityBean>> FoodSearchList(RequestBody requestBody);
        Observable<BaseObjectBean<EntityBean>> ShoppingSearchList(RequestBody requestBody);
    }
}

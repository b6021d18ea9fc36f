/*
 * Contract for one request with no input whose result arrives at the View as a BaseArrayBean of
 * FoodPlazaBean through onShoppingListSuccess.
 */
package com.example.yld.contract;

import com.example.yld.base.BaseView;
import com.example.yld.bean.BaseArrayBean;
import com.example.yld.bean.FoodPlazaBean;

import io.reactivex.rxjava3.core.Observable;

public interface ShoppingFgContract {

    interface View extends BaseView {
        //成功返回的集合
        void onShoppingListSuccess(BaseArrayBean<FoodPlazaBean> baseArrayBean);

    }

    interface Presenter {
        void ShoppingList();
    }

    interface Model {
        Observable<BaseArrayBean<FoodPlazaBean>> ShoppingList();
    }
}

/*
 * Defines one RequestBody-driven request that returns a FoodCpDeBean wrapper, delivered through
 * onFoodCpDataSuccess.
 */
package com.example.yld.contract;

import com.example.yld.base.BaseView;
import com.example.yld.bean.BaseObjectBean;
import com.example.yld.bean.FoodCpDeBean;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.RequestBody;

public interface GroundGoodsDeContract {
    interface View extends BaseView {
        void onFoodCpDataSuccess(BaseObjectBean<FoodCpDeBean> bean);

        /**
         * No Model or Presenter method here produces these two flags, so whoever calls sendCollect
         * supplies them directly.
         */
        void sendCollect(boolean b,boolean type);
    }

    interface Model {
        Observable<BaseObjectBean<FoodCpDeBean>> FoodCpData(RequestBody requestBody);
    }

    interface Presenter {
        void FoodCpData(RequestBody requestBody);
    }
}

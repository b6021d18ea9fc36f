/*
 * Contract for two requests. A city list takes no input and arrives as a BaseArrayBean of
 * CityBean, and a RequestBody query arrives as a BaseObjectBean of ShoppingSjBean. Presenter and
 * Model share method names, so each Presenter call corresponds to one Model Observable and one
 * View callback.
 */
package com.example.yld.contract;

import com.example.yld.base.BaseView;
import com.example.yld.bean.BaseArrayBean;
import com.example.yld.bean.BaseObjectBean;
import com.example.yld.bean.CityBean;
import com.example.yld.bean.ShoppingSjBean;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.RequestBody;

public interface ShoppingBaseContract {

    interface View extends BaseView {
        //成功返回的集合
        void onShoppingCityListSuccess(BaseArrayBean<CityBean> cityBeans);//获取商家城市
        void onShoppingSjListSuccess(BaseObjectBean<ShoppingSjBean> sjBeans);//获取商家数据

    }

    interface Presenter {
        void ShoppingCityList();//获取商家城市
        void ShoppingSjList(RequestBody body);//获取商家数据
    }

    interface Model {
        Observable<BaseArrayBean<CityBean>> ShoppingCityList();
        Observable<BaseObjectBean<ShoppingSjBean>> ShoppingSjList(RequestBody body);
    }
}

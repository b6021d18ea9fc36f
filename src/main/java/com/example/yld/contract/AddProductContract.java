/*
 * Groups the View, Presenter and Model interfaces for four requests: AddProduct, GetTuData,
 * ProductTypeList and RmbRateData. Each Model method returns an RxJava Observable carrying the
 * same wrapper type that the matching View callback receives.
 */
package com.example.yld.contract;

import com.example.yld.base.BaseView;
import com.example.yld.bean.BaseArrayBean;
import com.example.yld.bean.BaseObjectBean;
import com.example.yld.bean.ProductTypeBean;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import okhttp3.RequestBody;

public interface AddProductContract {


    interface View extends BaseView {
        void onAddProductSuccess(BaseObjectBean<String> s);
        void ongetTuSuccess(BaseObjectBean<String> s);
        void onProductTypeListSuccess(BaseArrayBean<ProductTypeBean> pb);
        void onRmbRateSuccess(BaseObjectBean<String> s);
    }

    interface Presenter {
        void AddProduct(RequestBody requestBody);
        /**
         * Takes a map of String keys to RequestBody values rather than a single body, and its
         * Model counterpart is spelled getTuData with a lowercase g.
         */
        void GetTuData(Map<String, RequestBody> requestBodyMap);
        void ProductTypeList();
        void RmbRateData();
    }


    interface Model {
        Observable<BaseObjectBean<String>> AddProduct(RequestBody requestBody);
        Observable<BaseObjectBean<String>> getTuData(Map<String, RequestBody> requestBodyMap);
        Observable<BaseArrayBean<ProductTypeBean>> ProductTypeList();
        Observable<BaseObjectBean<String>> RmbRate();
    }
}

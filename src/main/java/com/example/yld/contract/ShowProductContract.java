/*
 * Contract for five requests, each pairing a Presenter method, a Model method that returns an
 * Observable, and a View callback. Three payload shapes appear. The rate, upload and edit calls
 * return String results, the type list returns a BaseArrayBean of ProductTypeBean, and ShowProduct
 * returns a ProductBean.
 */
package com.example.yld.contract;

import com.example.yld.base.BaseView;
import com.example.yld.bean.BaseArrayBean;
import com.example.yld.bean.BaseObjectBean;
import com.example.yld.bean.ProductBean;
import com.example.yld.bean.ProductTypeBean;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import okhttp3.RequestBody;

public interface ShowProductContract {

    interface View extends BaseView {

        void onRmbRateSuccess(BaseObjectBean<String>stringBaseObjectBean);
        void onProductTypeListSuccess(BaseArrayBean<ProductTypeBean> arrayBeanList);
        void ongetTuSuccess(BaseObjectBean<String>stringBaseObjectBean);
        void onEditProductSuccess(BaseObjectBean<String> stringBaseObjectBean);
        void onShowProductSuccess(BaseObjectBean<ProductBean>productBeanObjectBean);
    }

    interface Presenter {
        void RmbRateData();//获取最新汇率
        void ProductTypeList();//获取产品分类列表
        /**
         * Takes a map keyed by String with RequestBody values, unlike the single RequestBody that
         * EditProduct and ShowProduct take.
         */
        void GetTuData(Map<String,RequestBody>map);//图片上传
        void EditProduct(RequestBody body);//编辑or添加产品
        void ShowProduct(RequestBody body);//展示产品

    }

    interface Model {

        Observable<BaseObjectBean<String>> RmbRate();
        Observable<BaseArrayBean<ProductTypeBean>> ProductTypeList();
        Observable<BaseObjectBean<String>> getTuData(Map<String,RequestBody>map);
        Observable<BaseObjectBean<String>> EditProduct(RequestBody body);
        Observable<BaseObjectBean<ProductBean>> ShowProduct(RequestBody body);

    }


}

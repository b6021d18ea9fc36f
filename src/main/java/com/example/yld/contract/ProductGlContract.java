/*
 * Contract for three requests. A type list takes no input and arrives as a BaseArrayBean of
 * ProductTypeBean. Two RequestBody requests follow: one returns ProductGlBean and the other
 * returns only a String result. Presenter and Model methods share names, so each Presenter call
 * corresponds to one Model Observable and one View callback.
 */
package com.example.yld.contract;

import com.example.yld.base.BaseView;
import com.example.yld.bean.BaseArrayBean;
import com.example.yld.bean.BaseObjectBean;
import com.example.yld.bean.ProductGlBean;
import com.example.yld.bean.ProductTypeBean;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.RequestBody;

public interface ProductGlContract {

    interface View extends BaseView {

        void onProductTypeListSuccess(BaseArrayBean<ProductTypeBean> arrayBeanList);
        void onProductGlListSuccess(BaseObjectBean<ProductGlBean> objectBean);
        void onUpOrDownProductSuccess(BaseObjectBean<String> objectBean);

    }

    interface Presenter {
        void ProductTypeList();//获取分类列表
        void ProductGlList(RequestBody body);//获取产品列表
        void UpOrDownProduct(RequestBody body);//产品上下架
    }

    interface Model {
        Observable<BaseArrayBean<ProductTypeBean>> ProductTypeList();
        Observable<BaseObjectBean<ProductGlBean>> ProductGlList(RequestBody body);
        Observable<BaseObjectBean<String>> UpOrDownProduct(RequestBody body);
    }


}

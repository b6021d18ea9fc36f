/*
 * Backs product management. ProductGlList loads ProductGlBean data from a caller-built body, and
 * UpOrDownProduct sends a body and gets a string reply. ProductTypeList loads an array-wrapped
 * list of ProductTypeBean entries with no input.
 */
package com.example.yld.model;

import com.example.yld.bean.BaseArrayBean;
import com.example.yld.bean.BaseObjectBean;
import com.example.yld.bean.ProductGlBean;
import com.example.yld.bean.ProductTypeBean;
import com.example.yld.contract.ProductGlContract;
import com.example.yld.net.RetrofitClient;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.RequestBody;

public class ProductGlModel implements ProductGlContract.Model {
    @Override
    public Observable<BaseObjectBean<ProductGlBean>> ProductGlList(RequestBody requestBody) {
        return RetrofitClient.getInstance().getApi().ProductGlList(requestBody);
    }

    @Override
    public Observable<BaseObjectBean<String>> UpOrDownProduct(RequestBody requestBody) {
        // One endpoint serves both directions, so the body alone must say which change is
        // requested.
        return RetrofitClient.getInstance().getApi().UpOrDownProduct(requestBody);
    }

    @Override
    public Observable<BaseArrayBean<ProductTypeBean>> ProductTypeList() {
        return RetrofitClient.getInstance().getApi().ProductTypeList();
    }
}

/*
 * Declares five requests: ClassifiedList, AddClass, DelClass, UpClass and GetTuData. Every
 * Presenter method has a Model method of the same name apart from the case of getTuData, and each
 * Model Observable carries the type its View callback takes.
 */
package com.example.yld.contract;

import com.example.yld.base.BaseView;
import com.example.yld.bean.BaseObjectBean;
import com.example.yld.bean.ClassIfiedBean;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import okhttp3.RequestBody;

public interface ClassIfiedMagContract {


    interface View extends BaseView {
        void onClassifiedListSuccess(BaseObjectBean<ClassIfiedBean> s);
        /**
         * AddClass, DelClass, UpClass and GetTuData all resolve to BaseObjectBean<String>, so only
         * the callback invoked tells their results apart.
         */
        void onAddClassSuccess(BaseObjectBean<String> s);
        void onDelClassSuccess(BaseObjectBean<String> s);
        void onUpClassSuccess(BaseObjectBean<String> s);
        void ongetTuSuccess(BaseObjectBean<String> s);

    }

    interface Presenter {
        void ClassifiedList(RequestBody requestBody);
        void AddClass(RequestBody requestBody);
        void DelClass(RequestBody requestBody);
        void UpClass(RequestBody requestBody);
        /**
         * This is the only request taking a map of String keys to RequestBody values instead of
         * one body, and the Model spells it getTuData.
         */
        void GetTuData(Map<String, RequestBody> requestBodyMap);
    }


    interface Model {
        Observable<BaseObjectBean<ClassIfiedBean>> ClassifiedList(RequestBody requestBody);
        Observable<BaseObjectBean<String>> AddClass(RequestBody requestBody);
        Observable<BaseObjectBean<String>> DelClass(RequestBody requestBody);
        Observable<BaseObjectBean<String>> UpClass(RequestBody requestBody);
        Observable<BaseObjectBean<String>> getTuData(Map<String, RequestBody> requestBodyMap);
    }
}

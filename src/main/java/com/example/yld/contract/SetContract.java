/*
 * Contract for seven requests, each pairing a Presenter method, a Model method that returns an
 * Observable, and a View callback. Most take no input. UpUserInfo takes a RequestBody, and
 * GetTuData takes a map of String keys to RequestBody values that the Model's getTuData receives
 * in the same form.
 */
package com.example.yld.contract;

import com.example.yld.base.BaseView;
import com.example.yld.bean.BaseObjectBean;
import com.example.yld.bean.JfCzBean;
import com.example.yld.bean.SetUpdateBean;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import okhttp3.RequestBody;

public interface SetContract {

    interface View extends BaseView {

        //成功返回的集合
        void onGetUpdateInfoSuccess(BaseObjectBean<SetUpdateBean> model);
        void onUpUserInfoSuccess(BaseObjectBean<String> model);
        void onUserLoginOutSuccess(BaseObjectBean<String> model);
        void onSjLoginOutSuccess(BaseObjectBean<String> model);
        /**
         * The user and Sj link callbacks share the JfCzBean payload, so only the callback that
         * fires separates the two results.
         */
        void onUserUrlSuccess(BaseObjectBean<JfCzBean> jfCzBeanObjectBean);
        void onSjUrlSuccess(BaseObjectBean<JfCzBean> jfCzBeanObjectBean);
        void ongetTuSuccess(BaseObjectBean<String> stringBaseObjectBean);
    }

    interface Presenter {
        void getUpdateInfo();//获取更新信息
        void UserLoginOut();//退出登录
        void UpUserInfo(RequestBody body);//修改用户信息
        void SjLoginOut();//商家退出登录
        void UserUrlData();//用户邀请链接
        void SjUrlData();//商家邀请链接
        void GetTuData(Map<String,RequestBody>body);//图片上传
    }

    interface Model {
        Observable<BaseObjectBean<SetUpdateBean>> getUpdateInfo();
        Observable<BaseObjectBean<String>> UserLoginOut();
        Observable<BaseObjectBean<String>> UpUserInfo(RequestBody body);
        Observable<BaseObjectBean<String>> SjLoginOut();
        /**
         * Its name differs from the Presenter's UserUrlData, and it returns the same JfCzBean type
         * as SjInviterUrlData.
         */
        Observable<BaseObjectBean<JfCzBean>> UserInviterUrlData();
        Observable<BaseObjectBean<JfCzBean>> SjInviterUrlData();
        Observable<BaseObjectBean<String>> getTuData(Map<String,RequestBody>body);
    }
}

/*
 * Contract for one RequestBody request returning ShoopCpDeBean, plus a View-only sendCollect
 * callback.
 */
package com.example.yld.contract;

import com.example.yld.base.BaseView;
import com.example.yld.bean.BaseObjectBean;
import com.example.yld.bean.ShoopCpDeBean;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.RequestBody;

public interface ShoopSpDeContract {

    interface View extends BaseView {
        //成功返回的集合
        void onShoopCpDataSuccess(BaseObjectBean<ShoopCpDeBean> baseObjectBean);

        /**
         * 添加或取消收藏
         * @param isCollect 是否收藏
         * @param isCollectS 是否请求成功
         * */
        void sendCollect(boolean isCollect, boolean isCollectS);


    }

    interface Presenter {
        void ShoopCpData(RequestBody body);
    }

    interface Model {
        Observable<BaseObjectBean<ShoopCpDeBean>> ShoopCpData(RequestBody body);
    }
}

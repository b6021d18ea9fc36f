/*
 * Four requests: an argument-free banner list, a RequestBody query for OnlineFgBean, a link lookup
 * keyed by a String, and an argument-free SqBean fetch. Every Presenter method returns void, so
 * results arrive only through the View callbacks.
 */
package com.example.yld.contract;

import com.example.yld.base.BaseView;
import com.example.yld.bean.BannerBean;
import com.example.yld.bean.BaseArrayBean;
import com.example.yld.bean.BaseObjectBean;
import com.example.yld.bean.OnlineFgBean;
import com.example.yld.bean.SqBean;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.RequestBody;

public interface OnlineFgContract {
    interface View extends BaseView {
        void onBannerSuccess(BaseArrayBean<BannerBean> bean);

        void onOnlineFgSuccess(BaseObjectBean<OnlineFgBean> bean);

        void onOnlineLinkDataSuccess(BaseObjectBean<String> bean);

        void TbSqSuccess(BaseObjectBean<SqBean> bean);
    }

    interface Model {
        Observable<BaseArrayBean<BannerBean>> BannerList();

        Observable<BaseObjectBean<OnlineFgBean>> OnlineFgList(RequestBody requestBody);

        /**
         * Despite its requestBody name, the parameter is a plain String, so callers pass the raw
         * value rather than an okhttp3 RequestBody.
         */
        Observable<BaseObjectBean<String>> OnlineLinkData(String requestBody);

        Observable<BaseObjectBean<SqBean>> TbSqdata();
    }

    interface Presenter {
        void Bannerlist();

        void OnlineFglist(RequestBody requestBody);

        void OnlineLinkData(String requestBody);

        void TaoBaoSq();
    }
}

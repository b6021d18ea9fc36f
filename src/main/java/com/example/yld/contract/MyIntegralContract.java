/*
 * Three requests: two argument-free fetches, for a BannerBean array wrapper and a MyJfBean, and
 * JfTq, which sends a RequestBody and receives a BaseObjectBean<String>.
 */
package com.example.yld.contract;

import com.example.yld.base.BaseView;
import com.example.yld.bean.BannerBean;
import com.example.yld.bean.BaseArrayBean;
import com.example.yld.bean.BaseObjectBean;
import com.example.yld.bean.MyJfBean;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.RequestBody;

public interface MyIntegralContract {
    interface View extends BaseView {
        void onJfimgSuccess(BaseArrayBean<BannerBean> bean);

        void onMyjfSuccess(BaseObjectBean<MyJfBean> bean);

        void onJfTqSuccess(BaseObjectBean<String> bean);
    }

    interface Model {
        /**
         * MyjfImg pairs with Presenter JfImg and View onJfimgSuccess. The names differ in case and
         * prefix, so match them by the BannerBean payload.
         */
        Observable<BaseArrayBean<BannerBean>> MyjfImg();

        Observable<BaseObjectBean<MyJfBean>> Myjf();

        Observable<BaseObjectBean<String>> JfTq(RequestBody requestBody);
    }

    interface Presenter {
        void JfImg();

        void Myjf();

        void JfTq(RequestBody requestBody);
    }
}

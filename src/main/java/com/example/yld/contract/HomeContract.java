/*
 * Defines ten requests. Each has a Model method returning an Observable and a void Presenter
 * trigger whose result surfaces in the View callback with the matching payload type. Three of them
 * (HomeTopType, HomeMerchanter and HomeMsGc) take a RequestBody, and the other seven take no
 * arguments. The interfaces impose no order on the requests, so each View callback stands on its
 * own.
 */
package com.example.yld.contract;

import com.example.yld.base.BaseView;
import com.example.yld.bean.BannerBean;
import com.example.yld.bean.BaseArrayBean;
import com.example.yld.bean.BaseObjectBean;
import com.example.yld.bean.HomeMerchanterBean;
import com.example.yld.bean.HomeProductsTypeBean;
import com.example.yld.bean.HomeTopBean;
import com.example.yld.bean.HomeTypeBean;
import com.example.yld.bean.HomeYhBean;
import com.example.yld.bean.SetUpdateBean;
import com.example.yld.bean.SqBean;
import com.example.yld.bean.WebMessageBean;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.RequestBody;

public interface HomeContract {
    interface View extends BaseView {
        void onBannerSuccess(BaseArrayBean<BannerBean> bean);

        void onHomeMsgSuccess(BaseArrayBean<WebMessageBean> bean);

        void onHomeTypeSuccess(BaseArrayBean<HomeTypeBean> bean);

        void onHomeTopTypeSuccess(BaseObjectBean<HomeTopBean> bean);

        void onHomeMerchanterSuccess(BaseArrayBean<HomeMerchanterBean> bean);

        /**
         * onHomeMerchanterSuccess and onHomeMsGcSuccess take the same
         * BaseArrayBean<HomeMerchanterBean>, so the two lists are told apart only by which
         * callback is invoked.
         */
        void onHomeMsGcSuccess(BaseArrayBean<HomeMerchanterBean> bean);

        void onHomeYhSuccess(BaseObjectBean<HomeYhBean> bean);

        /**
         * Unlike the other callbacks, TbSqSuccess has no on prefix. It pairs with Model TbSqdata
         * and Presenter TaoBaoSq, and the SqBean payload is what matches them.
         */
        void TbSqSuccess(BaseObjectBean<SqBean> bean);

        void onHomeProductsSuccess(BaseArrayBean<HomeProductsTypeBean> bean);

        void onGetUpdateInfoSuccess(BaseObjectBean<SetUpdateBean> bean);
    }

    interface Model {
        Observable<BaseArrayBean<BannerBean>> BannerList();

        Observable<BaseArrayBean<WebMessageBean>> HomeMsgList();

        Observable<BaseArrayBean<HomeTypeBean>> HomeTypeList();

        Observable<BaseObjectBean<HomeYhBean>> HomeYhList();

        Observable<BaseObjectBean<HomeTopBean>> HomeTopTypeList(RequestBody requestBody);

        Observable<BaseArrayBean<HomeMerchanterBean>> HomeMerchanterList(RequestBody requestBody);

        Observable<BaseArrayBean<HomeMerchanterBean>> HomeMsGcList(RequestBody requestBody);

        Observable<BaseObjectBean<SqBean>> TbSqdata();

        Observable<BaseArrayBean<HomeProductsTypeBean>> HomeProductsList();

        Observable<BaseObjectBean<SetUpdateBean>> getUpdateInfo();

    }

    interface Presenter {
        /**
         * Presenter names differ from the Model's in case (bannerlist versus BannerList), so match
         * them by payload type when tracing a call.
         */
        void bannerlist();

        void HomeMsglist();

        void HomeTypelist();

        void HomeYhlist();

        void HomeTopTypelist(RequestBody requestBody);

        void HomeMerchanterlist(RequestBody requestBody);

        void HomeMsGclist(RequestBody requestBody);

        void TaoBaoSq();

        void HomeProductsList();

        void getUpdateInfo();

    }
}

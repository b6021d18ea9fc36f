/*
 * Gathers the home screen's network calls on the shared RetrofitClient API: banners, update info,
 * type and product lists, messages, merchant lists and the TaoBaoSqData result. Most take no
 * input; only the top-type and merchant calls forward a request body. Each method returns the
 * endpoint's Observable without transformation, so the caller decides whether to run the calls
 * together or one after another and handles their errors.
 */
package com.example.yld.model;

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
import com.example.yld.contract.HomeContract;
import com.example.yld.net.RetrofitClient;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.RequestBody;

public class HomeModel implements HomeContract.Model{
    @Override
    public Observable<BaseArrayBean<BannerBean>> BannerList() {
        return RetrofitClient.getInstance().getApi().BannerList();
    }

    /**
     * getUpdateInfo takes no parameters; the SetUpdateBean it returns is passed through with no
     * version check here.
     */
    @Override
    public Observable<BaseObjectBean<SetUpdateBean>> getUpdateInfo() {
        return RetrofitClient.getInstance().getApi().getUpdateInfo();
    }

    @Override
    public Observable<BaseObjectBean<HomeTopBean>> HomeTopTypeList(RequestBody requestBody) {
        return RetrofitClient.getInstance().getApi().HomeTopTypeList(requestBody);
    }

    @Override
    public Observable<BaseArrayBean<HomeTypeBean>> HomeTypeList() {
        return RetrofitClient.getInstance().getApi().HomeTypeList();
    }

    @Override
    public Observable<BaseArrayBean<WebMessageBean>> HomeMsgList() {
        return RetrofitClient.getInstance().getApi().HomeMsgList();
    }

    @Override
    public Observable<BaseArrayBean<HomeMerchanterBean>> HomeMerchanterList(RequestBody requestBody) {
        return RetrofitClient.getInstance().getApi().HomeMerchanterList(requestBody);
    }

    /**
     * Calls the same HomeMerchanterList endpoint as the HomeMerchanterList method above, so the
     * two methods differ only in the request body the caller supplies.
     */
    @Override
    public Observable<BaseArrayBean<HomeMerchanterBean>> HomeMsGcList(RequestBody requestBody) {
        return RetrofitClient.getInstance().getApi().HomeMerchanterList(requestBody);
    }

    @Override
    public Observable<BaseObjectBean<HomeYhBean>> HomeYhList() {
        return RetrofitClient.getInstance().getApi().HomeYhList();
    }

    @Override
    public Observable<BaseArrayBean<HomeProductsTypeBean>> HomeProductsList() {
        return RetrofitClient.getInstance().getApi().HomeProductsList();
    }

    /**
     * TbSqdata forwards to TaoBaoSqData with no arguments and returns its SqBean wrapper as is.
     */
    @Override
    public Observable<BaseObjectBean<SqBean>> TbSqdata() {
        return RetrofitClient.getInstance().getApi().TaoBaoSqData();

    }


}

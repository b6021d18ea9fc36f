/*
 * Each method returns the Retrofit API's Observable for one endpoint without subscribing, leaving
 * threading, lifecycle binding and result handling to AgentWebPresenter.
 */
package com.example.yld.ui.Main.agent;

import com.example.yld.bean.BaseObjectBean;
import com.example.yld.bean.CollectIsBean;
import com.example.yld.bean.CollectToBean;
import com.example.yld.bean.SqBean;
import com.example.yld.net.RetrofitClient;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.RequestBody;

public class AgentWebModel {

    public Observable<BaseObjectBean<CollectIsBean>> getIsCollect(String id, String type) {
        return RetrofitClient.getInstance().getApi().getIsCollect(id, type);
    }

    /**
     * The body must already hold the JSON request, which the presenter's getToCollect builds.
     */
    public Observable<BaseObjectBean<CollectToBean>> getToCollect(RequestBody body) {
        return RetrofitClient.getInstance().getApi().getToCollect(body);
    }

    public Observable<BaseObjectBean<SqBean>> TbSqdata() {
        return RetrofitClient.getInstance().getApi().TaoBaoSqData();
    }
    public Observable<BaseObjectBean<SqBean>> TbLinkData() {
        return RetrofitClient.getInstance().getApi().TBLinkData();
    }


}

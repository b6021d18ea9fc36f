/*
 * Groups the calls for SjMsg data: fetching it, saving changes, loading its type list, and sending
 * named RequestBody maps through getTUData and getVideoData. All five go through the shared
 * RetrofitClient API and return its Observable without transformation, so the caller handles
 * threading and errors.
 */
package com.example.yld.model;

import com.example.yld.bean.BaseArrayBean;
import com.example.yld.bean.BaseObjectBean;
import com.example.yld.bean.SjMsgBean;
import com.example.yld.bean.SjMsgTypeBean;
import com.example.yld.contract.BusinessInfoContract;
import com.example.yld.net.RetrofitClient;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import okhttp3.RequestBody;

public class BusinessInfoModel implements BusinessInfoContract.Model{
    @Override
    public Observable<BaseObjectBean<SjMsgBean>> SjMsgData() {
        return RetrofitClient.getInstance().getApi().SjMsgrData();
    }

    @Override
    public Observable<BaseObjectBean<String>> UpSjMsgData(RequestBody requestBody) {
        return RetrofitClient.getInstance().getApi().UpSjMsgrData(requestBody);
    }

    /**
     * Typed as a BaseArrayBean of SjMsgTypeBean rather than the BaseObjectBean used by the other
     * calls, so its result must be read through that wrapper.
     */
    @Override
    public Observable<BaseArrayBean<SjMsgTypeBean>> SjMsgTypeData(RequestBody requestBody) {
        return RetrofitClient.getInstance().getApi().SjMsgTypeData(requestBody);
    }

    @Override
    public Observable<BaseObjectBean<String>> getTuData(Map<String, RequestBody> map) {
        return RetrofitClient.getInstance().getApi().getTUData(map);
    }

    /**
     * Takes the same map shape as getTuData but sends it to the separate getVideoData endpoint;
     * the parts are not inspected or changed here.
     */
    @Override
    public Observable<BaseObjectBean<String>> getVideoData(Map<String, RequestBody> map) {
        return RetrofitClient.getInstance().getApi().getVideoData(map);
    }
}

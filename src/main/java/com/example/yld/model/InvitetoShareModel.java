/*
 * Serves the invite-and-share screen with four pairs of API calls: InviterUrl, InviterNum, Yq list
 * and InviterHb. Each pair has a User variant and an Sj variant that share a return type. Every
 * method only forwards to the shared client, so the caller picks the User or Sj variant, and the
 * model keeps no state between calls.
 */
package com.example.yld.model;

import com.example.yld.bean.BaseArrayBean;
import com.example.yld.bean.BaseObjectBean;
import com.example.yld.bean.EwmBean;
import com.example.yld.bean.JfCzBean;
import com.example.yld.bean.SjHbBean;
import com.example.yld.bean.UserYqBean;
import com.example.yld.contract.InvitetoShareContract;
import com.example.yld.net.RetrofitClient;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.RequestBody;

public class InvitetoShareModel implements InvitetoShareContract.Model {
    @Override
    public Observable<BaseObjectBean<JfCzBean>> UserInviterUrlData() {
        // The URL endpoints reuse JfCzBean as their payload type rather than a bean of their own.
        return RetrofitClient.getInstance().getApi().UserInviterUrlData();
    }

    @Override
    public Observable<BaseObjectBean<JfCzBean>> SjInviterUrlData() {
        return RetrofitClient.getInstance().getApi().SjInviterUrlData();
    }

    @Override
    public Observable<BaseObjectBean<EwmBean>> UserInviterNumData() {
        return RetrofitClient.getInstance().getApi().UserInviterNumData();
    }

    @Override
    public Observable<BaseObjectBean<EwmBean>> SjInviterNumData() {
        return RetrofitClient.getInstance().getApi().SjInviterNumData();
    }

    @Override
    public Observable<BaseObjectBean<UserYqBean>> UserYqList(RequestBody requestBody) {
        return RetrofitClient.getInstance().getApi().UserYqlist(requestBody);
    }

    @Override
    public Observable<BaseObjectBean<UserYqBean>> SjYqList(RequestBody requestBody) {
        return RetrofitClient.getInstance().getApi().SjYqlist(requestBody);
    }

    @Override
    public Observable<BaseArrayBean<SjHbBean>> UserInviterHbData() {
        // The Hb endpoints reply with a BaseArrayBean, while the rest of this class uses
        // BaseObjectBean.
        return RetrofitClient.getInstance().getApi().UserInviterHbData();
    }

    @Override
    public Observable<BaseArrayBean<SjHbBean>> SjInviterHbData() {
        return RetrofitClient.getInstance().getApi().SjInviterHbData();
    }
}

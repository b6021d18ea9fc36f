/*
 * Supplies the online web screen with type, Sp, Hd and Sq data for two sources, Pdd and Tb,
 * through seven pass-through API calls. Only PddTypeListdata takes input. The wrappers differ per
 * endpoint: callers unpack BaseObjectBean for the Pdd type, Pdd Sp, Pdd Hd and both Sq calls, and
 * BaseArrayBean for the Tb type and Tb Sp lists.
 */
package com.example.yld.model;

import com.example.yld.bean.BaseArrayBean;
import com.example.yld.bean.BaseObjectBean;
import com.example.yld.bean.PddBean;
import com.example.yld.bean.PddHdBean;
import com.example.yld.bean.PddSpBean;
import com.example.yld.bean.SqBean;
import com.example.yld.bean.TbSpBean;
import com.example.yld.contract.OnlineWebContract;
import com.example.yld.net.RetrofitClient;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.RequestBody;

public class OnlineWebModel implements OnlineWebContract.Model {
    @Override
    public Observable<BaseObjectBean<PddBean>> PddTypeListdata(RequestBody requestBody) {
        return RetrofitClient.getInstance().getApi().PddTypeList(requestBody);
    }

    @Override
    public Observable<BaseArrayBean<PddBean.ListBean>> TbTypeListdata() {
        // The Tb type list reuses PddBean.ListBean as its element type.
        return RetrofitClient.getInstance().getApi().TbTypeList();
    }

    @Override
    public Observable<BaseObjectBean<PddSpBean>> PddSpListdata() {
        return RetrofitClient.getInstance().getApi().PddSpList();
    }

    @Override
    public Observable<BaseArrayBean<TbSpBean>> TbSpListdata() {
        return RetrofitClient.getInstance().getApi().TbSpList();
    }

    @Override
    public Observable<BaseObjectBean<PddHdBean>> PddHdListdata() {
        return RetrofitClient.getInstance().getApi().PddHdList();
    }

    @Override
    public Observable<BaseObjectBean<SqBean>> TbSqdata() {
        return RetrofitClient.getInstance().getApi().TaoBaoSqData();
    }

    @Override
    public Observable<BaseObjectBean<SqBean>> Pdddata() {
        return RetrofitClient.getInstance().getApi().PddSqData();
    }
}

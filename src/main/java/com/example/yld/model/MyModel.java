/*
 * Gathers the profile-screen API calls in one stateless model. SjInfo and YhInfo load the two
 * kinds of profile, and QdInfo, MsgWdData, getMsgNum and LoginMsgData load further screen data.
 * The remaining calls fetch Sq links or send SjOrder and QxSq requests. The two calls that take
 * input use a Map<String, Object> of options instead of a RequestBody, so the caller is
 * responsible for the keys and value types.
 */
package com.example.yld.model;

import com.example.yld.bean.BaseObjectBean;
import com.example.yld.bean.LoginMsgBean;
import com.example.yld.bean.MsgWdBean;
import com.example.yld.bean.MySjInfoBean;
import com.example.yld.bean.MyYhInfoBean;
import com.example.yld.bean.QdBean;
import com.example.yld.bean.SqBean;
import com.example.yld.contract.MyContract;
import com.example.yld.net.RetrofitClient;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

public class MyModel implements MyContract.Model {

    @Override
    public Observable<BaseObjectBean<MySjInfoBean>> SjInfo() {
        return RetrofitClient.getInstance().getApi().SjInfo();
    }

    @Override
    public Observable<BaseObjectBean<MyYhInfoBean>> YhInfo() {
        return RetrofitClient.getInstance().getApi().YhInfo();
    }

    @Override
    public Observable<BaseObjectBean<QdBean>> QdInfo() {
        return RetrofitClient.getInstance().getApi().QdInfo();
    }

    @Override
    public Observable<BaseObjectBean<MsgWdBean>> MsgWdData() {
        // MsgWdData and getMsgNum decode into the same MsgWdBean, though they call different
        // endpoints.
        return RetrofitClient.getInstance().getApi().MsgWdData();
    }

    @Override
    public Observable<BaseObjectBean<MsgWdBean>> getMsgNum() {
        return RetrofitClient.getInstance().getApi().getMsgNum();
    }

    @Override
    public Observable<BaseObjectBean<LoginMsgBean>> LoginMsgData() {
        return RetrofitClient.getInstance().getApi().LoginMsgData();
    }

    @Override
    public Observable<BaseObjectBean<String>> TbSqLinkData(Map<String, Object> options) {
        // TbSqLinkData maps to a differently named API method, and the options map is forwarded
        // unchanged.
        return RetrofitClient.getInstance().getApi().TaoBaoSqLinkData(options);
    }

    @Override
    public Observable<BaseObjectBean<SqBean>> TbLinkData() {
        // TbLinkData and PddSqLinkData take no input and both decode into SqBean.
        return RetrofitClient.getInstance().getApi().TBLinkData();
    }

    @Override
    public Observable<BaseObjectBean<SqBean>> PddSqLinkData() {
        return RetrofitClient.getInstance().getApi().PddSqLinkData();
    }

    @Override
    public Observable<BaseObjectBean<String>> SjOrderData() {
        return RetrofitClient.getInstance().getApi().SjOrderData();
    }

    @Override
    public Observable<BaseObjectBean<String>> QxSqData(Map<String, Object> options) {
        return RetrofitClient.getInstance().getApi().QxSqData(options);
    }
}

/*
 * Fetches message lists for two sides, MsgList and SjMsgList, each from a caller-built request
 * body. Both decode into MsgBean, so callers can handle either result with the same code.
 */
package com.example.yld.model;

import com.example.yld.bean.BaseObjectBean;
import com.example.yld.bean.MsgBean;
import com.example.yld.contract.MsgContract;
import com.example.yld.net.RetrofitClient;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.RequestBody;

public class MsgModel implements MsgContract.Model {
    @Override
    public Observable<BaseObjectBean<MsgBean>> MsgList(RequestBody type) {
        return RetrofitClient.getInstance().getApi().MsgList(type);
    }

    @Override
    public Observable<BaseObjectBean<MsgBean>> SjMsgList(RequestBody type) {
        return RetrofitClient.getInstance().getApi().SjMsgList(type);
    }
}

/*
 * Defines eleven requests. Nine take no arguments, while TbSqLinkData and QxSqData take a
 * Map<String, Object> of parameters instead of a RequestBody. Several payloads repeat: String
 * comes back from SjOrderData, TbSqLinkData and QxSqData, SqBean from TbLinkData and
 * PddSqLinkData, and MsgWdBean from MsgWdData and getMsgNum. Pairing a Model stream with its View
 * callback therefore goes by name.
 */
package com.example.yld.contract;

import com.example.yld.base.BaseView;
import com.example.yld.bean.BaseObjectBean;
import com.example.yld.bean.LoginMsgBean;
import com.example.yld.bean.MsgWdBean;
import com.example.yld.bean.MySjInfoBean;
import com.example.yld.bean.MyYhInfoBean;
import com.example.yld.bean.QdBean;
import com.example.yld.bean.SqBean;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

public interface MyContract {
    interface View extends BaseView {
        void onMsgWdDataSuccess(BaseObjectBean<MsgWdBean> bean);

        void onQdSuccess(BaseObjectBean<QdBean> bean);

        void onLoginMsgSuccess(BaseObjectBean<LoginMsgBean> bean);

        void onSjInfoSuccess(BaseObjectBean<MySjInfoBean> bean);

        void onYhInfoSuccess(BaseObjectBean<MyYhInfoBean> bean);

        void onSjOrderSuccess(BaseObjectBean<String> bean);

        /**
         * onTbSqLinkSuccess receives a String while onTbLinkSuccess receives an SqBean, and the
         * two are fed by different Model calls.
         */
        void onTbSqLinkSuccess(BaseObjectBean<String> bean);

        void onTbLinkSuccess(BaseObjectBean<SqBean> bean);

        void onPddSqLinkSuccess(BaseObjectBean<SqBean> bean);

        void onQxSqSuccess(BaseObjectBean<String> bean);

        /**
         * Despite its getter-style name, this is a callback; it shares the getMsgNum name with the
         * Model and Presenter methods that feed it.
         */
        void getMsgNum(BaseObjectBean<MsgWdBean> bean);
    }

    interface Model {
        Observable<BaseObjectBean<String>> SjOrderData();

        Observable<BaseObjectBean<MsgWdBean>> MsgWdData();

        /**
         * QdInfo pairs with Presenter QdData and View onQdSuccess.
         */
        Observable<BaseObjectBean<QdBean>> QdInfo();

        Observable<BaseObjectBean<LoginMsgBean>> LoginMsgData();

        Observable<BaseObjectBean<MySjInfoBean>> SjInfo();

        Observable<BaseObjectBean<MyYhInfoBean>> YhInfo();

        Observable<BaseObjectBean<SqBean>> TbLinkData();

        Observable<BaseObjectBean<SqBean>> PddSqLinkData();

        Observable<BaseObjectBean<String>> TbSqLinkData(Map<String, Object> map);

        Observable<BaseObjectBean<String>> QxSqData(Map<String, Object> map);

        Observable<BaseObjectBean<MsgWdBean>> getMsgNum();
    }

    interface Presenter {

        void getMsgNum();

        void SjOrderData();

        void MsgWdData();

        void QdData();

        void SjInfo();

        void YhInfo();

        void LoginMsgData();

        void TbLinkData();

        void PddSqLinkData();

        void TbSqLinkData(Map<String, Object> map);

        void QxSqData(Map<String, Object> map);
    }
}

/*
 * The two RequestBody requests MsgList and SjMsgList return the same BaseObjectBean<MsgBean> type.
 * Each Model stream must therefore be sent to its own View callback by name, because the types
 * cannot distinguish them.
 */
package com.example.yld.contract;

import com.example.yld.base.BaseView;
import com.example.yld.bean.BaseObjectBean;
import com.example.yld.bean.MsgBean;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.RequestBody;

public interface MsgContract {
    interface View extends BaseView {
        void onMsgListSuccess(BaseObjectBean<MsgBean> bean);

        void onSjMsgListSuccess(BaseObjectBean<MsgBean> bean);
    }

    interface Model {
        Observable<BaseObjectBean<MsgBean>> MsgList(RequestBody requestBody);

        Observable<BaseObjectBean<MsgBean>> SjMsgList(RequestBody requestBody);
    }

    interface Presenter {
        void MsgList(RequestBody requestBody);

        void SjMsgList(RequestBody requestBody);
    }
}

/*
 * Two RequestBody requests whose replies share BaseObjectBean<OnlineTbTypeBean>, so the Tb and Pdd
 * results are separated only by which View callback receives them, not by type.
 */
package com.example.yld.contract;

import com.example.yld.base.BaseView;
import com.example.yld.bean.BaseObjectBean;
import com.example.yld.bean.OnlineTbTypeBean;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.RequestBody;

public interface OnlineClassificationContract {
    interface View extends BaseView {
        void TbTypeListSuccess(BaseObjectBean<OnlineTbTypeBean> bean);

        void PddTypeListSuccess(BaseObjectBean<OnlineTbTypeBean> bean);
    }

    interface Model {
        /**
         * The Model names end in "data", while the Presenter's TbTypeList and PddTypeList do not.
         */
        Observable<BaseObjectBean<OnlineTbTypeBean>> TbTypeListdata(RequestBody requestBody);

        Observable<BaseObjectBean<OnlineTbTypeBean>> PddTypeListdata(RequestBody requestBody);
    }

    interface Presenter {
        void TbTypeList(RequestBody requestBody);

        void PddTypeList(RequestBody requestBody);
    }
}

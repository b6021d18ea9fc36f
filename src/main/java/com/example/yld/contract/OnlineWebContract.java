/*
 * Groups seven requests under one View, Presenter and Model. Presenter methods return void, and
 * the data they request comes back as View callback parameters. Each Model method returns an
 * Observable whose payload type matches one callback's parameter. Only PddTypeList takes input, a
 * RequestBody; the other six take none.
 */
package com.example.yld.contract;

import com.example.yld.base.BaseView;
import com.example.yld.bean.BaseArrayBean;
import com.example.yld.bean.BaseObjectBean;
import com.example.yld.bean.PddBean;
import com.example.yld.bean.PddHdBean;
import com.example.yld.bean.PddSpBean;
import com.example.yld.bean.SqBean;
import com.example.yld.bean.TbSpBean;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.RequestBody;

public interface OnlineWebContract {

    interface View extends BaseView {
        void PddTypeListSuccess(BaseObjectBean<PddBean>pddBean);
        /**
         * Receives a BaseArrayBean of the nested PddBean.ListBean, whereas PddTypeListSuccess
         * receives a whole BaseObjectBean of PddBean.
         */
        void TbTypeListSuccess(BaseArrayBean<PddBean.ListBean>pddArBean);
        void TbSqSuccess(BaseObjectBean<SqBean>sqBean);
        void PddSqSuccess(BaseObjectBean<SqBean>sqBean);
        void TbSpListSuccess(BaseArrayBean<TbSpBean>tbSpBean);
        void PddSpListSuccess(BaseObjectBean<PddSpBean>pddSpBean);
        void PddHdListSuccess(BaseObjectBean<PddHdBean>pddHdBean);
    }

    interface Presenter {
        void PddTypeList(RequestBody body);
        void TbTypeList();
        void TaoBaoSq();
        void PddSq();
        void TbSpList();
        void PddSpList();
        void PddHdList();
    }

    interface Model {
        Observable<BaseObjectBean<PddBean>> PddTypeListdata(RequestBody body);
        Observable<BaseArrayBean<PddBean.ListBean>> TbTypeListdata();
        Observable<BaseObjectBean<SqBean>> TbSqdata();
        /**
         * Returns the same SqBean payload type as TbSqdata.
         */
        Observable<BaseObjectBean<SqBean>> Pdddata();
        Observable<BaseArrayBean<TbSpBean>> TbSpListdata();
        Observable<BaseObjectBean<PddSpBean>> PddSpListdata();
        Observable<BaseObjectBean<PddHdBean>> PddHdListdata();
    }
}

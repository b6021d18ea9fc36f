/*
 * Contract for two order-complaint requests: one loads OrderComplaintBean data, and the other
 * submits and gets back only a BaseObjectBean of String. Both Presenter methods take a
 * RequestBody, and the Model methods with the same names receive that kind of body.
 */
package com.example.yld.contract;

import com.example.yld.base.BaseView;
import com.example.yld.bean.BaseObjectBean;
import com.example.yld.bean.OrderComplaintBean;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.RequestBody;

public interface OrderAppealContract {

    interface View extends BaseView {

        void onUserOrderComplaintListSuccess(BaseObjectBean<OrderComplaintBean> orderComplaintBean);

        void onAddOrderComplaintListSuccess(BaseObjectBean<String> stringBaseObjectBean);


    }

    interface Presenter {
        void UserOrderComplaintList(RequestBody body);
        void AddOrderComplaintList(RequestBody body);
    }

    interface Model {
        Observable<BaseObjectBean<OrderComplaintBean>> UserOrderComplaintList(RequestBody body);
       Observable<BaseObjectBean<String>> AddOrderComplaintList(RequestBody body);
    }


}

/*
 * Declares three Model requests, SchoolList, SchoolBannerList and SchoolDeList, each returning an
 * Observable of the wrapper type one View callback receives. The banner and De results come as
 * BaseArrayBean lists, and the school list comes as a BaseObjectBean.
 */
package com.example.yld.contract;

import com.example.yld.base.BaseView;
import com.example.yld.bean.BaseArrayBean;
import com.example.yld.bean.BaseObjectBean;
import com.example.yld.bean.BusinessSchoolBean;
import com.example.yld.bean.SchoolBannerbean;
import com.example.yld.bean.SchoolDeBean;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.RequestBody;

public interface BusinessSchoolContract {


    interface View extends BaseView {
        void onSchoolListSuccess(BaseObjectBean<BusinessSchoolBean> s);
        void onSchoolBannerListSuccess(BaseArrayBean<SchoolBannerbean> s);
        void onSchoolDeListSuccess(BaseArrayBean<SchoolDeBean> s);

    }

    interface Presenter {
        void SchoolList();
        void SchoolBannerList();
        /**
         * This overload of SchoolList is the only Presenter method that takes a RequestBody, and
         * among the Model methods only SchoolDeList takes one.
         */
        void SchoolList(RequestBody requestBody);
    }


    interface Model {
        Observable<BaseObjectBean<BusinessSchoolBean>> SchoolList();
        Observable<BaseArrayBean<SchoolBannerbean>> SchoolBannerList();
        Observable<BaseArrayBean<SchoolDeBean>> SchoolDeList(RequestBody requestBody);
    }
}

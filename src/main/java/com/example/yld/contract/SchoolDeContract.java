/*
 * Contract for one RequestBody request whose result arrives as a BaseArrayBean of SchoolDeBean.
 */
package com.example.yld.contract;

import com.example.yld.base.BaseView;
import com.example.yld.bean.BaseArrayBean;
import com.example.yld.bean.SchoolDeBean;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.RequestBody;

public interface SchoolDeContract {

    interface View extends BaseView {

        //成功返回的集合
        void onSchoolDeListSuccess(BaseArrayBean<SchoolDeBean> baseArrayBean);

    }

    interface Presenter {
        void SchoolList(RequestBody body);
    }

    interface Model {
        /**
         * Its name differs from the Presenter's SchoolList, but it is the only Model method here.
         */
        Observable<BaseArrayBean<SchoolDeBean>> SchoolDeList(RequestBody body);
    }
}

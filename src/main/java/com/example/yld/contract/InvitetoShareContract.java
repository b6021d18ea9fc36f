/*
 * Eight requests split into two parallel sets, prefixed User and Sj. Each set fetches a JfCzBean,
 * a BaseArrayBean<SjHbBean>, an EwmBean and a UserYqBean result. Six of the calls take no
 * arguments, and the two list calls take a RequestBody. Because both sets share payload types, the
 * compiler cannot detect a User result routed to an Sj callback or the reverse.
 */
package com.example.yld.contract;

import com.example.yld.base.BaseView;
import com.example.yld.bean.BaseArrayBean;
import com.example.yld.bean.BaseObjectBean;
import com.example.yld.bean.EwmBean;
import com.example.yld.bean.JfCzBean;
import com.example.yld.bean.SjHbBean;
import com.example.yld.bean.UserYqBean;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.RequestBody;

public interface InvitetoShareContract {
    interface View extends BaseView {
        /**
         * The User callbacks use JfCzBean and SjHbBean, the same payload types as the Sj ones.
         */
        void onUserUrlSuccess(BaseObjectBean<JfCzBean> bean);

        void onUserHbSuccess(BaseArrayBean<SjHbBean> bean);

        void onUserNumSuccess(BaseObjectBean<EwmBean> bean);

        void onSjUrlSuccess(BaseObjectBean<JfCzBean> bean);

        void onSjHbSuccess(BaseArrayBean<SjHbBean> bean);

        void onSjNumSuccess(BaseObjectBean<EwmBean> bean);

        void onSjYqListSuccess(BaseObjectBean<UserYqBean> bean);

        void onUserYqListSuccess(BaseObjectBean<UserYqBean> bean);
    }

    interface Model {
        Observable<BaseObjectBean<JfCzBean>> UserInviterUrlData();

        Observable<BaseArrayBean<SjHbBean>> UserInviterHbData();

        Observable<BaseObjectBean<EwmBean>> UserInviterNumData();

        Observable<BaseObjectBean<JfCzBean>> SjInviterUrlData();

        Observable<BaseArrayBean<SjHbBean>> SjInviterHbData();

        Observable<BaseObjectBean<EwmBean>> SjInviterNumData();

        Observable<BaseObjectBean<UserYqBean>> SjYqList(RequestBody requestBody);

        Observable<BaseObjectBean<UserYqBean>> UserYqList(RequestBody requestBody);
    }

    interface Presenter {

        /**
         * Presenter names drop the Inviter word used by the Model (UserUrlData versus
         * UserInviterUrlData).
         */
        void UserUrlData();

        void UserHbData();

        void UserNumData();

        void SjUrlData();

        void SjHbData();

        void SjNumData();

        void SjYqList(RequestBody requestBody);

        void UserYqList(RequestBody requestBody);

    }
}

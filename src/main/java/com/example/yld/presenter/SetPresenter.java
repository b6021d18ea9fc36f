/*
 * Issues the settings screen's server calls: update info, user and merchant logout, a user info
 * change, user and merchant invitation links, and GetTuData. Each is one model request whose reply
 * goes to a matching view callback. Every method returns at once when no view is attached and
 * shows loading when the request subscribes. It hides loading on completion or error, passing the
 * error to view.onError first. No request state is kept between calls, so calling a method twice
 * starts two independent requests.
 */
package com.example.yld.presenter;

import com.example.yld.base.BasePresenter;
import com.example.yld.bean.BaseObjectBean;
import com.example.yld.bean.JfCzBean;
import com.example.yld.bean.SetUpdateBean;
import com.example.yld.contract.SetContract;
import com.example.yld.model.SetModel;
import com.example.yld.net.RxScheduler;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.Map;

import okhttp3.RequestBody;

/**
 * Settings: updates, user info and picture, invitation links and logging out.
 */
public class SetPresenter extends BasePresenter<SetContract.View> implements SetContract.Presenter {
    /**
     * Every method below reaches the server only through this SetModel, held as the contract's
     * Model type.
     */
    private SetContract.Model model = new SetModel();

    /**
     * The SetUpdateBean reply goes to onGetUpdateInfoSuccess without its code being read, so the
     * view decides whether an update is offered.
     */
    @Override
    public void getUpdateInfo() {
        if (!isViewAttached()) {
            return;
        }
        model.getUpdateInfo().compose(RxScheduler.<BaseObjectBean<SetUpdateBean>>Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<SetUpdateBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectBean<SetUpdateBean> bean) {
                        mView.onGetUpdateInfoSuccess(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // onComplete never follows onError, so this is the only place loading ends
                        // when the request fails.
                        mView.onError(e);
                        mView.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        // onComplete runs after every onNext has been handled, so loading is
                        // hidden only once the success callback is done.
                        mView.hideLoading();
                    }
                });
    }

    /**
     * Takes no arguments. The String reply goes to onUserLoginOutSuccess whatever its code, so the
     * view must check whether the logout was accepted.
     */
    @Override
    public void UserLoginOut() {
        if (!isViewAttached()) {
            return;
        }
        model.UserLoginOut().compose(RxScheduler.<BaseObjectBean<String>>Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectBean<String> bean) {
                        mView.onUserLoginOutSuccess(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.onError(e);
                        mView.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        mView.hideLoading();
                    }
                });
    }

    /**
     * The caller builds the RequestBody and it is passed unchanged to the model; the reply string
     * goes to onUpUserInfoSuccess.
     */
    @Override
    public void UpUserInfo(RequestBody body) {
        if (!isViewAttached()) {
            return;
        }
        model.UpUserInfo(body).compose(RxScheduler.<BaseObjectBean<String>>Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectBean<String> bean) {
                        mView.onUpUserInfoSuccess(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.onError(e);
                        mView.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        mView.hideLoading();
                    }
                });
    }

    /**
     * Merchant counterpart of UserLoginOut, calling model.SjLoginOut and reporting through
     * onSjLoginOutSuccess. The two logouts share no state in this presenter.
     */
    @Override
    public void SjLoginOut() {
        if (!isViewAttached()) {
            return;
        }
        model.SjLoginOut().compose(RxScheduler.<BaseObjectBean<String>>Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectBean<String> bean) {
                        mView.onSjLoginOutSuccess(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.onError(e);
                        mView.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        mView.hideLoading();
                    }
                });
    }

    /**
     * Both link requests return a JfCzBean. This one calls model.UserInviterUrlData and reports to
     * onUserUrlSuccess, while SjUrlData uses the merchant call and onSjUrlSuccess, so the view
     * tells the two replies apart by callback.
     */
    @Override
    public void UserUrlData() {
        if (!isViewAttached()) {
            return;
        }
        model.UserInviterUrlData().compose(RxScheduler.<BaseObjectBean<JfCzBean>>Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<JfCzBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectBean<JfCzBean> bean) {
                        mView.onUserUrlSuccess(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.onError(e);
                        mView.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        mView.hideLoading();
                    }
                });
    }

    @Override
    public void SjUrlData() {
        if (!isViewAttached()) {
            return;
        }
        model.SjInviterUrlData().compose(RxScheduler.<BaseObjectBean<JfCzBean>>Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<JfCzBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectBean<JfCzBean> bean) {
                        mView.onSjUrlSuccess(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.onError(e);
                        mView.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        mView.hideLoading();
                    }
                });
    }

    /**
     * The map of named RequestBody parts goes straight to model.getTuData. The presenter neither
     * reads nor checks the parts, so an empty map is passed on as it is.
     */
    @Override
    public void GetTuData(Map<String, RequestBody> body) {
        if (!isViewAttached()) {
            return;
        }
        model.getTuData(body).compose(RxScheduler.<BaseObjectBean<String>>Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectBean<String> bean) {
                        mView.ongetTuSuccess(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.onError(e);
                        mView.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        mView.hideLoading();
                    }
                });
    }
}

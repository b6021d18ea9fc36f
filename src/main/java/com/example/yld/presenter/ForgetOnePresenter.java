/*
 * Supports the first step of a password reset with three independent requests: LoginType, SjYxData
 * and YhYxData. Each one checks for an attached view, calls the model, applies RxScheduler's
 * transformer, binds to the view's auto-dispose converter and wraps the request in showLoading and
 * hideLoading. The presenter does not chain them, so the order the class comment describes, the
 * type first and then the lookup, is kept by whoever calls these methods.
 */
package com.example.yld.presenter;

import com.example.yld.base.BasePresenter;
import com.example.yld.bean.BaseObjectBean;
import com.example.yld.bean.ForgetOneBean;
import com.example.yld.bean.LoginTypeBean;
import com.example.yld.contract.ForgetPwdOneContract;
import com.example.yld.model.ForgetPwdOneModel;
import com.example.yld.net.RxScheduler;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import okhttp3.RequestBody;

/**
 * First step of a forgotten password: account type, then the merchant or user behind the phone number.
 */
public class ForgetOnePresenter extends BasePresenter<ForgetPwdOneContract.View> implements ForgetPwdOneContract.Presenter {
    /**
     * Created with the presenter and shared by all three requests.
     */
    private ForgetPwdOneContract.Model model = new ForgetPwdOneModel();

    @Override
    public void SjYxData(RequestBody requestBody) {
        if (!isViewAttached()) {
            // Without an attached view the lookup is never sent and no callback follows, so the
            // view has nothing to wait for.
            return;
        }
        // SjYxData and YhYxData share ForgetOneBean as their payload type; only the view callback
        // tells their answers apart.
        model.SjYxData(requestBody).compose(RxScheduler.<BaseObjectBean<ForgetOneBean>>Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<ForgetOneBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectBean<ForgetOneBean> bean) {
                        mView.onSjYxSuccess(bean);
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
    public void YhYxData(RequestBody requestBody) {
        if (!isViewAttached()) {
            return;
        }
        model.YhYxData(requestBody).compose(RxScheduler.<BaseObjectBean<ForgetOneBean>>Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<ForgetOneBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectBean<ForgetOneBean> bean) {
                        // The wrapper goes to the view whole; no status inside it is read here.
                        mView.onYhYxSuccess(bean);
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
    public void LoginType(RequestBody requestBody) {
        if (!isViewAttached()) {
            return;
        }
        // Unlike the two lookups, this answer arrives as a LoginTypeBean.
        model.LoginType(requestBody).compose(RxScheduler.<BaseObjectBean<LoginTypeBean>>Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<LoginTypeBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectBean<LoginTypeBean> bean) {
                        mView.onLoginTypeSuccess(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The error is reported to the view before loading is hidden; an error
                        // ends the stream, so onComplete does not also run.
                        mView.onError(e);
                        mView.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        // If LoginType fails, the view gets onError alone; nothing here falls back
                        // to either lookup.
                        mView.hideLoading();
                    }
                });
    }
}

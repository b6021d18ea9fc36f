/*
 * Runs password change and code requests for users and merchants. Each method gets an Observable
 * from ChangePwdModel, runs it on the IO scheduler with results on the main thread, converts it
 * through the view's bindAutoDispose and forwards the outcome. The two change methods pass a
 * request body from the view, while the two code methods pass nothing. Every method shows loading
 * on subscribe and hides it on completion or after reporting an error, and does nothing when no
 * view is attached.
 */
package com.example.yld.presenter;

import com.example.yld.base.BasePresenter;
import com.example.yld.bean.BaseObjectBean;
import com.example.yld.contract.ChangePwdContract;
import com.example.yld.model.ChangePwdModel;
import com.example.yld.net.RxScheduler;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import okhttp3.RequestBody;

/**
 * Changes the password of a user or a merchant, and sends their codes.
 */
public class ChangePwdPresenter extends BasePresenter<ChangePwdContract.View> implements ChangePwdContract.Presenter {
    /**
     * Created with the presenter and shared by all four methods.
     */
    private ChangePwdContract.Model model = new ChangePwdModel();

    @Override
    public void ChangePwdYh(RequestBody requestBody) {
        // Detached view means no request and no callback, so the loading state is never touched.
        if (!isViewAttached()) {
            return;
        }
        // The explicit type argument keeps the result typed as BaseObjectBean<String> through
        // compose.
        model.ChangePwdYh(requestBody).compose(RxScheduler.<BaseObjectBean<String>>Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Called before the request is sent, on the subscribing thread, so loading
                        // appears before any result or error.
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectBean<String> bean) {
                        // The wrapper goes to the view unchanged; judging the server's status
                        // inside it is the view's job, since only transport or parse failures
                        // reach onError.
                        mView.onChangePwdYhSuccess(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // onComplete does not run after an error, so hiding loading here keeps the
                        // indicator from staying on.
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
     * Takes no arguments; the request carries nothing from the view, and the result goes to
     * onChangePwdYhCodeSuccess.
     */
    @Override
    public void ChangePwdYhCode() {
        if (!isViewAttached()) {
            return;
        }
        model.ChangePwdYhCode().compose(RxScheduler.<BaseObjectBean<String>>Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectBean<String> bean) {
                        mView.onChangePwdYhCodeSuccess(bean);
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
     * Merchant counterpart of ChangePwdYh, sending the view's body and reporting to
     * onChangePwdSjSuccess.
     */
    @Override
    public void ChangePwdSj(RequestBody requestBody) {
        if (!isViewAttached()) {
            return;
        }
        model.ChangePwdSj(requestBody).compose(RxScheduler.<BaseObjectBean<String>>Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectBean<String> bean) {
                        mView.onChangePwdSjSuccess(bean);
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
     * Merchant code request with no body, reporting to onChangePwdSjCodeSuccess in the same
     * loading order as the others.
     */
    @Override
    public void ChangePwdSjCode() {
        if (!isViewAttached()) {
            return;
        }
        model.ChangePwdSjCode().compose(RxScheduler.<BaseObjectBean<String>>Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectBean<String> bean) {
                        mView.onChangePwdSjCodeSuccess(bean);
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

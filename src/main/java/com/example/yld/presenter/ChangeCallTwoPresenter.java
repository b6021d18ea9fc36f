/*
 * Turns four view actions into network calls. Each method asks ChangCallTwoModel for an
 * Observable, switches threads through RxScheduler, converts the stream with the view's
 * bindAutoDispose and reports back through the view. Every method follows the same order:
 * showLoading on subscribe, the matching success callback for each result, then hideLoading on
 * completion or right after onError. Calls made while no view is attached are dropped before any
 * request is built.
 */
package com.example.yld.presenter;

import com.example.yld.base.BasePresenter;
import com.example.yld.bean.BaseObjectBean;
import com.example.yld.contract.ChangeCallTwoContract;
import com.example.yld.model.ChangCallTwoModel;
import com.example.yld.net.RxScheduler;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import okhttp3.RequestBody;

/**
 * Changes the bound phone number of a user or a merchant, and sends their codes.
 */
public class ChangeCallTwoPresenter extends BasePresenter<ChangeCallTwoContract.View> implements ChangeCallTwoContract.Presenter {
    /**
     * Created with the presenter and shared by all four methods.
     */
    private ChangeCallTwoContract.Model model = new ChangCallTwoModel();

    @Override
    public void ChangeCallYh(RequestBody requestBody) {
        // Returns early so mView is never used while detached; the caller then gets no callback at
        // all, not even hideLoading.
        if (!isViewAttached()) {
            return;
        }
        // The type witness on Obs_io_main fixes the element type so compose keeps
        // BaseObjectBean<String>; the stream then goes through the view's bindAutoDispose before
        // subscribing, so the view decides how long the subscription may live.
        model.ChangeCallYh(requestBody).compose(RxScheduler.<BaseObjectBean<String>>Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Runs on the subscribing thread before the request starts, so the loading
                        // indicator shows even if the call fails at once.
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectBean<String> bean) {
                        // Receives the whole response wrapper, so the view must read its status
                        // itself; a server-side failure that still returns a parsable body arrives
                        // here, not in onError.
                        mView.onChangeCallYhSuccess(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The error goes to the view first, then loading is hidden; onComplete
                        // does not follow an error, so this is the only place the indicator is
                        // cleared on failure.
                        mView.onError(e);
                        mView.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        // Normal end of the stream, after onNext, so the indicator hides once the
                        // view has seen the result.
                        mView.hideLoading();
                    }
                });
    }

    /**
     * Same pattern as ChangeCallYh, for requesting the user's verification code; the result goes
     * to onChangeCallYhCodeSuccess.
     */
    @Override
    public void ChangeCallYhCode(RequestBody requestBody) {
        if (!isViewAttached()) {
            return;
        }
        model.ChangeCallYhCode(requestBody).compose(RxScheduler.<BaseObjectBean<String>>Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectBean<String> bean) {
                        mView.onChangeCallYhCodeSuccess(bean);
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
     * Merchant counterpart of ChangeCallYh, reporting to onChangeCallSjSuccess with the same
     * loading and error handling.
     */
    @Override
    public void ChangeCallSj(RequestBody requestBody) {
        if (!isViewAttached()) {
            return;
        }
        model.ChangeCallSj(requestBody).compose(RxScheduler.<BaseObjectBean<String>>Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectBean<String> bean) {
                        mView.onChangeCallSjSuccess(bean);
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
     * Merchant code request; like the others it shows loading on subscribe and hides it on
     * completion or error.
     */
    @Override
    public void ChangeCallSjCode(RequestBody requestBody) {
        if (!isViewAttached()) {
            return;
        }
        model.ChangeCallSjCode(requestBody).compose(RxScheduler.<BaseObjectBean<String>>Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectBean<String> bean) {
                        mView.onChangeCallSjCodeSuccess(bean);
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

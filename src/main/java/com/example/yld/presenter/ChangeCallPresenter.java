/*
 * Presenter for the ChangeCall screen, covering two flows named Sj and Yh. For each flow it can
 * request a code and submit a change, relaying every reply to the ChangeCallContract view. All
 * four methods return early when no view is attached, apply RxScheduler's transformer, bind
 * through the view's auto-dispose hook, show loading on subscribe, and hide it on completion or
 * error. The code requests take no arguments, while the submit calls take a request body built by
 * the caller. The presenter itself does not check that a code was requested before a submit.
 */
package com.example.yld.presenter;

import com.example.yld.base.BasePresenter;
import com.example.yld.bean.BaseObjectBean;
import com.example.yld.contract.ChangeCallContract;
import com.example.yld.model.ChangCallModel;
import com.example.yld.net.RxScheduler;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import okhttp3.RequestBody;

public class ChangeCallPresenter extends BasePresenter<ChangeCallContract.View> implements ChangeCallContract.Presenter{
    /**
     * Each presenter method calls exactly one model method of the same name.
     */
    private ChangeCallContract.Model model = new ChangCallModel();

    @Override
    public void ChangeCallSjCode() {
        if (!isViewAttached()) {
            return;
        }
        // Takes no arguments, so nothing from the screen goes into this request.
        model.ChangeCallSjCode()
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectBean<String> stringBaseObjectBean) {
                        // The reply's String payload is passed through unchanged; reading the
                        // result is up to the view.
                        mView.onChangeCallSjCodeSuccess(stringBaseObjectBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.onError(e);
                        // RxJava calls onComplete only when no error occurred, so loading has to
                        // be hidden here too.
                        mView.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        mView.hideLoading();
                    }
                });
    }

    @Override
    public void ChangeCallYhCode() {
        if (!isViewAttached()) {
            return;
        }
        // Mirror of ChangeCallSjCode for the Yh flow, reporting through onChangeCallYhCodeSuccess.
        model.ChangeCallYhCode()
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectBean<String> stringBaseObjectBean) {
                        mView.onChangeCallYhCodeSuccess(stringBaseObjectBean);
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
    public void ChangeCallSj(RequestBody requestBody) {
        if (!isViewAttached()) {
            return;
        }
        // requestBody must already hold everything the server needs, because the presenter adds
        // nothing to it.
        model.ChangeCallSj(requestBody)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectBean<String> stringBaseObjectBean) {
                        mView.onChangeCallSjSuccess(stringBaseObjectBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.onError(e);
                        // Same reason as above: without this call an error would leave the
                        // indicator showing.
                        mView.hideLoading();
                    }
                    @Override
                    public void onComplete() {
                        mView.hideLoading();
                    }
                });
    }

    @Override
    public void ChangeCallYh(RequestBody requestBody) {
        if (!isViewAttached()) {
            return;
        }
        // Yh counterpart of ChangeCallSj, with the same loading handling and the reply passed to
        // onChangeCallYhSuccess.
        model.ChangeCallYh(requestBody)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectBean<String> stringBaseObjectBean) {
                        mView.onChangeCallYhSuccess(stringBaseObjectBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.onError(e);
                        // The error path clears loading itself, as in the other three requests.
                        mView.hideLoading();
                    }
                    @Override
                    public void onComplete() {
                        mView.hideLoading();
                    }
                });
    }
}

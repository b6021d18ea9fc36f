/*
 * Loads data for a points screen through a ScanCodePointsContract.View: it submits a body with
 * SjFxJfData and fetches RmbRate and SjInfo, which take no input. Each method guards on an
 * attached view, then composes the model's observable with RxScheduler.Obs_io_main() and the
 * view's bindAutoDispose(). It reports through showLoading, one success callback, onError and
 * hideLoading. All three drive the same indicator and nothing counts running calls, so with two
 * overlapping requests the first to finish calls hideLoading while the other is still pending.
 */
package com.example.yld.presenter;

import com.example.yld.base.BasePresenter;
import com.example.yld.bean.BaseObjectBean;
import com.example.yld.bean.MySjInfoBean;
import com.example.yld.contract.ScanCodePointsContract;
import com.example.yld.model.ScanCodePointsModel;
import com.example.yld.net.RxScheduler;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import okhttp3.RequestBody;

public class ScanCodePointsPresenter extends BasePresenter<ScanCodePointsContract.View> implements ScanCodePointsContract.Presenter {
    private ScanCodePointsContract.Model model = new ScanCodePointsModel();

    @Override
    public void SjFxJfData(RequestBody page) {
        // A detached view means no request and no callback of any kind.
        if (!isViewAttached()) {
            return;
        }
        model.SjFxJfData(page).compose(RxScheduler.Obs_io_main()).to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<String>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectBean<String> bean) {
                        // Only SjInfo returns a structured MySjInfoBean; SjFxJfData and RmbRate
                        // both answer with a String payload that the view must interpret.
                        mView.onSjFxJfSuccess(bean);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        mView.onError(throwable);
                        mView.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        mView.hideLoading();
                    }
                });
    }

    @Override
    public void RmbRateData() {
        if (!isViewAttached()) {
            return;
        }
        // The rate request sends no body, so every call asks for the same thing; repeated calls
        // are not merged into one.
        model.RmbRate().compose(RxScheduler.Obs_io_main()).to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<String>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectBean<String> bean) {
                        mView.onRmbRateSuccess(bean);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        mView.onError(throwable);
                        mView.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        mView.hideLoading();
                    }
                });
    }

    @Override
    public void SjInfo() {
        if (!isViewAttached()) {
            return;
        }
        model.SjInfo().compose(RxScheduler.Obs_io_main()).to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<MySjInfoBean>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectBean<MySjInfoBean> bean) {
                        mView.onSjInfoSuccess(bean);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Called before hideLoading, so the view learns of the failure while the
                        // indicator is still shown.
                        mView.onError(throwable);
                        mView.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        mView.hideLoading();
                    }
                });
    }
}

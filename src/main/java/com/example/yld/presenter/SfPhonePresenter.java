/*
 * Four request methods, all of one shape. Each passes its RequestBody straight to the same-named
 * model method, shows loading on subscribe, forwards the String reply to a matching callback, and
 * hides loading on completion or error. The Yh pair and the Sj pair differ only in the model call
 * and the callback. No state links a send-code call to a later Tj call, so the view must keep
 * whatever that call needs.
 */
package com.example.yld.presenter;

import com.example.yld.base.BasePresenter;
import com.example.yld.bean.BaseObjectBean;
import com.example.yld.contract.SfPhoneContract;
import com.example.yld.model.SfPhoneModel;
import com.example.yld.net.RxScheduler;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import okhttp3.RequestBody;

/**
 * Binds a phone number to a user or a merchant, and sends their codes.
 */
public class SfPhonePresenter extends BasePresenter<SfPhoneContract.View> implements SfPhoneContract.Presenter {
    /**
     * All four methods reach the server through this one SfPhoneModel instance.
     */
    private SfPhoneContract.Model model = new SfPhoneModel();

    /**
     * The caller builds the body. The reply goes to onYhTjSuccess without its code being read, so
     * the view decides whether it was accepted.
     */
    @Override
    public void YhTjData(RequestBody body) {
        if (!isViewAttached()) {
            return;
        }
        model.YhTjData(body).compose(RxScheduler.<BaseObjectBean<String>>Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectBean<String> bean) {
                        mView.onYhTjSuccess(bean);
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
     * Nothing here limits how often this is called; each call starts a new request and a new
     * loading cycle.
     */
    @Override
    public void YhSendCodeData(RequestBody body) {
        if (!isViewAttached()) {
            return;
        }
        model.YhSendCodeData(body).compose(RxScheduler.<BaseObjectBean<String>>Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectBean<String> bean) {
                        mView.onYhSendCodeSuccess(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.onError(e);
                        // A failed request never reaches onComplete, so loading must be hidden
                        // here.
                        mView.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        mView.hideLoading();
                    }
                });
    }

    /**
     * Sj counterpart of YhTjData, calling model.SjTjData and reporting through onSjTjSuccess.
     */
    @Override
    public void SjTjData(RequestBody body) {
        if (!isViewAttached()) {
            return;
        }
        model.SjTjData(body).compose(RxScheduler.<BaseObjectBean<String>>Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectBean<String> bean) {
                        mView.onSjTjSuccess(bean);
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
     * Sj counterpart of YhSendCodeData. A failure reaches view.onError just as it does for the
     * other three calls, so the error alone does not tell the view which request failed.
     */
    @Override
    public void SjSendCodeData(RequestBody body) {
        if (!isViewAttached()) {
            return;
        }
        model.SjSendCodeData(body).compose(RxScheduler.<BaseObjectBean<String>>Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectBean<String> bean) {
                        mView.onSjSendCodeSuccess(bean);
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

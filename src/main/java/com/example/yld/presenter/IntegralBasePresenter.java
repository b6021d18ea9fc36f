/*
 * Sends two caller-built record queries to IntegralBaseModel and forwards each response to the
 * view without checking its code. Both methods check that a view is attached, pass the caller's
 * RequestBody straight to the model and apply RxScheduler.Obs_io_main. They then bind the
 * subscription to the view with bindAutoDispose and bracket the request with showLoading and
 * hideLoading.
 */
package com.example.yld.presenter;

import com.example.yld.base.BasePresenter;
import com.example.yld.bean.BaseObjectBean;
import com.example.yld.bean.RechangeJfBean;
import com.example.yld.bean.RecordJfBean;
import com.example.yld.contract.IntegralBaseContract;
import com.example.yld.model.IntegralBaseModel;
import com.example.yld.net.RxScheduler;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import okhttp3.RequestBody;

/**
 * Points recharge records and points records.
 */
public class IntegralBasePresenter extends BasePresenter<IntegralBaseContract.View> implements IntegralBaseContract.Presenter {
    /**
     * Typed as the contract's Model interface; one instance serves both queries.
     */
    private IntegralBaseContract.Model model = new IntegralBaseModel();

    /**
     * The RequestBody is built by the caller and passed through untouched; the single-object
     * response goes to onRechangeJfListSuccess.
     */
    @Override
    public void RechangeJfList(RequestBody requestBody) {
        // Without an attached view the call is dropped: no request and no loading indicator.
        if (!isViewAttached()) {
            return;
        }
        model.RechangeJfList(requestBody).compose(RxScheduler.<BaseObjectBean<RechangeJfBean>>Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<RechangeJfBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectBean<RechangeJfBean> bean) {
                        mView.onRechangeJfListSuccess(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Loading is hidden here as well, because onComplete does not follow an
                        // error.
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
     * Same flow as RechangeJfList, with the RecordJfBean response delivered to
     * onRecordJfListSuccess.
     */
    @Override
    public void RecordJfList(RequestBody requestBody) {
        if (!isViewAttached()) {
            return;
        }
        model.RecordJfList(requestBody).compose(RxScheduler.<BaseObjectBean<RecordJfBean>>Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<RecordJfBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Loading shows on subscribe, before any response arrives.
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectBean<RecordJfBean> bean) {
                        mView.onRecordJfListSuccess(bean);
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

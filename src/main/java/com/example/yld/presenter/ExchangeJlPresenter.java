/*
 * Loads two record lists that share the ExchangeJfBean response type and delivers them to the
 * attached view through separate success callbacks. Each method checks for an attached view, calls
 * the model, applies RxScheduler's transformer, binds to the view's auto-dispose converter and
 * wraps the request in showLoading and hideLoading. The methods keep no state between calls; they
 * use only the model and the view.
 */
package com.example.yld.presenter;

import com.example.yld.base.BasePresenter;
import com.example.yld.bean.BaseObjectBean;
import com.example.yld.bean.ExchangeJfBean;
import com.example.yld.contract.ExchangeJlContract;
import com.example.yld.model.ExchangeJlModel;
import com.example.yld.net.RxScheduler;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import okhttp3.RequestBody;

/**
 * Points exchange records and points earning records.
 */
public class ExchangeJlPresenter extends BasePresenter<ExchangeJlContract.View> implements ExchangeJlContract.Presenter {
    /**
     * Created with the presenter, so each presenter holds its own model instance.
     */
    private ExchangeJlContract.Model model = new ExchangeJlModel();

    @Override
    public void ExchangeJl(RequestBody requestBody) {
        if (!isViewAttached()) {
            return;
        }
        model.ExchangeJl(requestBody).compose(RxScheduler.<BaseObjectBean<ExchangeJfBean>>Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<ExchangeJfBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectBean<ExchangeJfBean> bean) {
                        // HdJfJl answers with the same bean type, so only the callback tells the
                        // view which request answered.
                        mView.onExchangeJlSuccess(bean);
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
    public void HdJfJl(RequestBody requestBody) {
        if (!isViewAttached()) {
            // With no view attached this returns at once; no request is made.
            return;
        }
        model.HdJfJl(requestBody).compose(RxScheduler.<BaseObjectBean<ExchangeJfBean>>Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<ExchangeJfBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectBean<ExchangeJfBean> bean) {
                        mView.onHdJfJlSuccess(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The error reaches the view before loading is hidden, and onComplete will
                        // not follow it.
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

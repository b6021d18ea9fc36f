/*
 * Requests the merchant's points summary and a list of orders from the model, and passes each
 * reply to the attached view. Both requests work the same way. Each returns early when no view is
 * attached, runs the model's observable through RxScheduler and the view's bindAutoDispose, shows
 * loading on subscribe, forwards the reply in onNext, and hides loading on completion or error.
 * Only the order list keeps its subscription, in listRequest, so a newer list request can cancel
 * an older one.
 */
package com.example.yld.presenter;

import com.example.yld.base.BasePresenter;
import com.example.yld.bean.BaseObjectBean;
import com.example.yld.bean.OrderGlBean;
import com.example.yld.bean.SjJfBean;
import com.example.yld.contract.OrderGlContract;
import com.example.yld.model.OrderGlModel;
import com.example.yld.net.RxScheduler;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import okhttp3.RequestBody;

/**
 * Orders and points of the merchant.
 */
public class OrderGlPresenter extends BasePresenter<OrderGlContract.View> implements OrderGlContract.Presenter {
    /**
     * Every request of this presenter goes through this single OrderGlModel instance.
     */
    private OrderGlContract.Model model = new OrderGlModel();

    /**
     * The list request not yet answered. The next list request cancels it, so that its answer
     * is not added to the list just cleared.
     */
    private Disposable listRequest;

    /**
     * No request state is kept here, so two quick calls both reach onSjJfSuccess, each with its
     * own loading cycle.
     */
    @Override
    public void SjJfData() {
        if (!isViewAttached()) {
            return;
        }
        model.SjjfData().compose(RxScheduler.<BaseObjectBean<SjJfBean>>Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<SjJfBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectBean<SjJfBean> bean) {
                        mView.onSjJfSuccess(bean);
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
    public void OrderGllist(RequestBody body) {
        if (!isViewAttached()) {
            return;
        }
        model.OrderGlList(body).compose(RxScheduler.<BaseObjectBean<OrderGlBean>>Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<OrderGlBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // An earlier request disposed here gets neither onComplete nor onError, so
                        // its hideLoading never runs and the newer request ends the loading
                        // instead. Disposing a request that has already finished does nothing.
                        if (listRequest != null) {
                            listRequest.dispose();
                        }
                        listRequest = d;
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectBean<OrderGlBean> bean) {
                        mView.onOrderGlSuccess(bean);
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

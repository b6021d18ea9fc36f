/*
 * Fetches an order's detail and posts a cancel request, passing each server answer to the attached
 * view. Both methods run the same chain: a guard on an attached view, the model call,
 * RxScheduler's transformer, the view's auto-dispose converter, and showLoading and hideLoading
 * around the request. Nothing here links the two calls, so a cancel does not itself reload the
 * detail.
 */
package com.example.yld.presenter;

import com.example.yld.base.BasePresenter;
import com.example.yld.bean.BaseObjectBean;
import com.example.yld.bean.EntoryOrderFgDeBean;
import com.example.yld.contract.EmtotyOrderFgDeContract;
import com.example.yld.model.EmtotyOrderFgDeModel;
import com.example.yld.net.RxScheduler;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import okhttp3.RequestBody;

/**
 * Detail of one store order of the user, and its cancelling.
 */
public class EmtotyOrderFgDePresenter extends BasePresenter<EmtotyOrderFgDeContract.View> implements EmtotyOrderFgDeContract.Presenter {
    /**
     * One model per presenter, shared by the detail and cancel requests.
     */
    private EmtotyOrderFgDeContract.Model model = new EmtotyOrderFgDeModel();

    @Override
    public void UserEmtotyOrderDe(RequestBody requestBody) {
        if (!isViewAttached()) {
            // Without an attached view no request is made and the view gets no callback.
            return;
        }
        // The converter from bindAutoDispose decides when this subscription is dropped; the
        // Disposable handed to onSubscribe is not kept.
        model.UserEmtotyOrderDe(requestBody).compose(RxScheduler.<BaseObjectBean<EntoryOrderFgDeBean>>Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<EntoryOrderFgDeBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectBean<EntoryOrderFgDeBean> bean) {
                        mView.onEmtotyorderDeSuccess(bean);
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
    public void UserQxOrder(RequestBody requestBody) {
        if (!isViewAttached()) {
            return;
        }
        // The cancel answer carries a String payload, which is passed on unread in onNext.
        model.UserQxOrder(requestBody).compose(RxScheduler.<BaseObjectBean<String>>Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectBean<String> bean) {
                        mView.onQxorderSuccess(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The error reaches the view before loading is hidden; onComplete does not
                        // also run after an error.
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

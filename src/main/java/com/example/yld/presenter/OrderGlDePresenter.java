/*
 * Loads one merchant order and sends three actions on it, each as a separate request through the
 * model. Every method returns silently without a view, forwards the caller's RequestBody,
 * subscribes through RxScheduler.Obs_io_main and the view's bindAutoDispose converter, and routes
 * the answer to a callback of its own. The three actions answer with a BaseObjectBean<String>, the
 * detail with a BaseObjectBean<OrderGlDeBean>. No state is shared and nothing orders the calls,
 * and none of the actions reloads the detail here.
 */
package com.example.yld.presenter;

import com.example.yld.base.BasePresenter;
import com.example.yld.bean.BaseObjectBean;
import com.example.yld.bean.OrderGlDeBean;
import com.example.yld.contract.OrderGlDeContract;
import com.example.yld.model.OrderGlDeModel;
import com.example.yld.net.RxScheduler;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import okhttp3.RequestBody;

/**
 * Detail of one merchant order: cancel it, confirm it or confirm its points.
 */
public class OrderGlDePresenter extends BasePresenter<OrderGlDeContract.View> implements OrderGlDeContract.Presenter {
    /**
     * Made with the presenter; all four requests use it.
     */
    private OrderGlDeContract.Model model = new OrderGlDeModel();

    @Override
    public void OrderGlDe(RequestBody body) {
        if (!isViewAttached()) {
            return;
        }
        // The detail request; its answer goes to onOrderGlDeSuccess after loading was shown in
        // onSubscribe.
        model.OrderGlDe(body).compose(RxScheduler.<BaseObjectBean<OrderGlDeBean>>Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<OrderGlDeBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectBean<OrderGlDeBean> bean) {
                        mView.onOrderGlDeSuccess(bean);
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
     * QxOrder, QrOrderJf and QrOrder differ only in model call and callback. A second tap starts a
     * second request, since nothing here blocks repeats while one is in flight.
     */
    @Override
    public void QxOrder(RequestBody body) {
        if (!isViewAttached()) {
            return;
        }
        model.QxOrder(body).compose(RxScheduler.<BaseObjectBean<String>>Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectBean<String> bean) {
                        mView.onQxOrderSuccess(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The error reaches the view first and loading is hidden after it; with no
                        // onComplete after an error, this is the only hideLoading of a failed
                        // action.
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
     * Sends the body to QrOrderJf. Success goes to onQrOrderJfSuccess, separate from the plain
     * QrOrder callback, so the view can tell the two answers apart.
     */
    @Override
    public void QrOrderJf(RequestBody body) {
        if (!isViewAttached()) {
            return;
        }
        model.QrOrderJf(body).compose(RxScheduler.<BaseObjectBean<String>>Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectBean<String> bean) {
                        mView.onQrOrderJfSuccess(bean);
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
     * Sends the body to QrOrder and hands the String bean to onQrOrderSuccess.
     */
    @Override
    public void QrOrder(RequestBody body) {
        if (!isViewAttached()) {
            return;
        }
        model.QrOrder(body).compose(RxScheduler.<BaseObjectBean<String>>Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectBean<String> bean) {
                        mView.onQrOrderSuccess(bean);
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

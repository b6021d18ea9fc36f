/*
 * Lists the user's order appeals and adds a new one, both through the model and back to the view.
 * Each method returns silently when no view is attached, subscribes through
 * RxScheduler.Obs_io_main and the view's bindAutoDispose converter, and shows loading from
 * subscribe until onError or onComplete. The list requests share listRequest so that a newer list
 * request disposes the pending one. AddOrderComplaintList is not tracked and never disposes a list
 * request.
 */
package com.example.yld.presenter;

import com.example.yld.base.BasePresenter;
import com.example.yld.bean.BaseObjectBean;
import com.example.yld.bean.OrderComplaintBean;
import com.example.yld.contract.OrderAppealContract;
import com.example.yld.model.OrderAppealModel;
import com.example.yld.net.RxScheduler;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import okhttp3.RequestBody;

/**
 * Order appeals of the user, and adding one.
 */
public class OrderAppealPresenter extends BasePresenter<OrderAppealContract.View> implements OrderAppealContract.Presenter {
    private OrderAppealContract.Model model = new OrderAppealModel();

    /**
     * The list request not yet answered. The next list request cancels it, so that its answer
     * is not added to the list just cleared.
     */
    private Disposable listRequest;

    @Override
    public void UserOrderComplaintList(RequestBody body) {
        if (!isViewAttached()) {
            return;
        }
        model.UserOrderComplaintList(body).compose(RxScheduler.<BaseObjectBean<OrderComplaintBean>>Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<OrderComplaintBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Example: a refresh B starts while list request A is pending. B disposes
                        // A before storing its own handle, so A delivers no further page after B's
                        // list was cleared. A also gets no hideLoading, which leaves the end of B
                        // to hide loading.
                        if (listRequest != null) {
                            listRequest.dispose();
                        }
                        listRequest = d;
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectBean<OrderComplaintBean> bean) {
                        mView.onUserOrderComplaintListSuccess(bean);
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
     * Adding an appeal does not reload the list here; the view gets the String bean in
     * onAddOrderComplaintListSuccess.
     */
    @Override
    public void AddOrderComplaintList(RequestBody body) {
        if (!isViewAttached()) {
            return;
        }
        model.AddOrderComplaintList(body).compose(RxScheduler.<BaseObjectBean<String>>Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectBean<String> bean) {
                        mView.onAddOrderComplaintListSuccess(bean);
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

/*
 * Loads the user's online order list and submits an order, each through the model and back to its
 * own view callback. Both methods return silently when no view is attached, subscribe through
 * RxScheduler.Obs_io_main and the view's bindAutoDispose converter, show loading on subscribe and
 * hide it on either terminal event. Only the list requests share state: listRequest holds the
 * latest one so that a newer list request disposes the older. SubmitOrderList is not tracked, so
 * it neither cancels a list request nor is cancelled by one.
 */
package com.example.yld.presenter;

import com.example.yld.base.BasePresenter;
import com.example.yld.bean.BaseObjectBean;
import com.example.yld.bean.OnlineOrderFgBean;
import com.example.yld.contract.OnlineOrderFgContract;
import com.example.yld.model.OnlineOrderFgModel;
import com.example.yld.net.RxScheduler;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import okhttp3.RequestBody;

/**
 * Online orders of the user, and handing in a missing order.
 */
public class OnlineOrderFgPresenter extends BasePresenter<OnlineOrderFgContract.View> implements OnlineOrderFgContract.Presenter {
    private OnlineOrderFgContract.Model model = new OnlineOrderFgModel();

    /**
     * The list request not yet answered. The next list request cancels it, so that its answer
     * is not added to the list just cleared.
     */
    private Disposable listRequest;

    @Override
    public void UserOnlineOrderList(RequestBody requestBody) {
        // With no view attached nothing is sent and listRequest is left as it was, so a list
        // request already pending keeps running.
        if (!isViewAttached()) {
            return;
        }
        model.UserOnlineOrderList(requestBody).compose(RxScheduler.<BaseObjectBean<OnlineOrderFgBean>>Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<OnlineOrderFgBean>>() {
                    // Example: calls A then B. B's onSubscribe disposes A first and only then
                    // stores B; storing first would lose the handle to A. Once disposed, A gets no
                    // terminal event, so its hideLoading does not run and the end of B hides the
                    // loading that both showed.
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (listRequest != null) {
                            listRequest.dispose();
                        }
                        listRequest = d;
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectBean<OnlineOrderFgBean> bean) {
                        mView.onOnlineorderListSuccess(bean);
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
     * Hands onSubmitOrderSuccess the String bean of the submit request; a second call starts a
     * second submit, since nothing here blocks repeats.
     */
    @Override
    public void SubmitOrderList(RequestBody requestBody) {
        if (!isViewAttached()) {
            return;
        }
        model.SubmitOrder(requestBody).compose(RxScheduler.<BaseObjectBean<String>>Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectBean<String> bean) {
                        mView.onSubmitOrderSuccess(bean);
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

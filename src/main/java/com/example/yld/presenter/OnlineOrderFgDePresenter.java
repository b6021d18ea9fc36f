/*
 * Loads the detail of one online order: UserOnlineOrderDe forwards the caller's RequestBody to the
 * model, subscribes through RxScheduler.Obs_io_main and the view's bindAutoDispose converter, and
 * hands the answer to onOnlineorderDeSuccess. Loading is shown on subscribe and hidden on either
 * onError or onComplete, never both.
 */
package com.example.yld.presenter;

import com.example.yld.base.BasePresenter;
import com.example.yld.bean.BaseObjectBean;
import com.example.yld.bean.OnlineOrderFgDeBean;
import com.example.yld.contract.OnlineOrderFgDeContract;
import com.example.yld.model.OnlineOrderFgDeModel;
import com.example.yld.net.RxScheduler;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import okhttp3.RequestBody;

/**
 * Detail of one online order.
 */
public class OnlineOrderFgDePresenter extends BasePresenter<OnlineOrderFgDeContract.View> implements OnlineOrderFgDeContract.Presenter {
    private OnlineOrderFgDeContract.Model model = new OnlineOrderFgDeModel();

    @Override
    public void UserOnlineOrderDe(RequestBody requestBody) {
        // Returns without a request or any callback when no view is attached, so the view must be
        // attached before the detail is asked for.
        if (!isViewAttached()) {
            return;
        }
        model.UserOnlineOrderDe(requestBody).compose(RxScheduler.<BaseObjectBean<OnlineOrderFgDeBean>>Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<OnlineOrderFgDeBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectBean<OnlineOrderFgDeBean> bean) {
                        mView.onOnlineorderDeSuccess(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The error goes to the view before loading is hidden, so the view is
                        // still in its loading state when it handles the error.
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

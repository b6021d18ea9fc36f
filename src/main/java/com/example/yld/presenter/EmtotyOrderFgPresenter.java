/*
 * Requests the user's order list and passes each answer to the attached view, keeping only the
 * latest request alive. Each call subscribes through the model, RxScheduler's transformer and the
 * view's auto-dispose converter. onSubscribe then disposes the request held in listRequest and
 * stores the new one, so the field holds the newest subscription.
 */
package com.example.yld.presenter;

import com.example.yld.base.BasePresenter;
import com.example.yld.bean.BaseObjectBean;
import com.example.yld.bean.EmtotyOrderFgBean;
import com.example.yld.contract.EmtotyOrderFgContract;
import com.example.yld.model.EmtotyOrderFgModel;
import com.example.yld.net.RxScheduler;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import okhttp3.RequestBody;

/**
 * Store orders of the user.
 */
public class EmtotyOrderFgPresenter extends BasePresenter<EmtotyOrderFgContract.View> implements EmtotyOrderFgContract.Presenter {
    private EmtotyOrderFgContract.Model model = new EmtotyOrderFgModel();

    /**
     * The list request not yet answered. The next list request cancels it, so that its answer
     * is not added to the list just cleared.
     */
    private Disposable listRequest;

    @Override
    public void UserEmtotyOrderList(RequestBody requestBody) {
        if (!isViewAttached()) {
            // Returning here leaves listRequest unchanged, so an earlier request still in flight
            // keeps running.
            return;
        }
        model.UserEmtotyOrderList(requestBody).compose(RxScheduler.<BaseObjectBean<EmtotyOrderFgBean>>Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<EmtotyOrderFgBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Null only before the first call. Example: call A, then call B before A
                        // answers. B's onSubscribe disposes A, so A's onNext, onError and
                        // onComplete never run and only B's list reaches the view.
                        if (listRequest != null) {
                            listRequest.dispose();
                        }
                        listRequest = d;
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectBean<EmtotyOrderFgBean> bean) {
                        mView.onEmtotyorderListSuccess(bean);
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

/*
 * Runs the platform search: OnlineSearchList sends the caller's body to the model, subscribes
 * through RxScheduler.Obs_io_main and the view's bindAutoDispose converter, and passes each answer
 * to onOnlineSearchListSuccess. Search requests share listRequest, so a new search disposes the
 * one still pending, and the view shows loading from subscribe until an error or completion.
 */
package com.example.yld.presenter;

import com.example.yld.base.BasePresenter;
import com.example.yld.bean.BaseObjectBean;
import com.example.yld.bean.OnlineSearchBean;
import com.example.yld.contract.OnlineSearchContract;
import com.example.yld.model.OnlineSearchModel;
import com.example.yld.net.RxScheduler;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import okhttp3.RequestBody;

/**
 * Search of the online shopping platforms.
 */
public class OnlineSearchPresenter extends BasePresenter<OnlineSearchContract.View> implements OnlineSearchContract.Presenter {
    private OnlineSearchContract.Model model = new OnlineSearchModel();

    /**
     * The list request not yet answered. The next list request cancels it, so that its answer
     * is not added to the list just cleared.
     */
    private Disposable listRequest;

    @Override
    public void OnlineSearchList(RequestBody body) {
        if (!isViewAttached()) {
            return;
        }
        model.OnlineSearchList(body).compose(RxScheduler.<BaseObjectBean<OnlineSearchBean>>Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<OnlineSearchBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Null only before the first search. The old request is disposed before
                        // the new handle is stored; the disposed search gets no onError or
                        // onComplete, so the end of the newer search is what hides loading.
                        if (listRequest != null) {
                            listRequest.dispose();
                        }
                        listRequest = d;
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectBean<OnlineSearchBean> bean) {
                        mView.onOnlineSearchListSuccess(bean);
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

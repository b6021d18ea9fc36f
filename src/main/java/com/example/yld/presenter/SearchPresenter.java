/*
 * Runs two search requests for a SearchContract.View, HomeSearchList and PddSearchList, both
 * sending the caller's RequestBody and answering with a HomeSearchBean. They share the single
 * listRequest handle: whichever search subscribes disposes the request still held there. A
 * HomeSearch in flight is therefore cancelled by a later PddSearch, and the reverse, so only the
 * most recent search reaches the view. Otherwise each follows the usual guard,
 * RxScheduler.Obs_io_main(), bindAutoDispose() and loading callbacks.
 */
package com.example.yld.presenter;

import com.example.yld.base.BasePresenter;
import com.example.yld.bean.BaseObjectBean;
import com.example.yld.bean.HomeSearchBean;
import com.example.yld.contract.SearchContract;
import com.example.yld.model.SearchModel;
import com.example.yld.net.RxScheduler;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import okhttp3.RequestBody;

public class SearchPresenter extends BasePresenter<SearchContract.View> implements SearchContract.Presenter {
    private SearchContract.Model model = new SearchModel();

    /**
     * The list request not yet answered. The next list request cancels it, so that its answer
     * is not added to the list just cleared.
     */
    private Disposable listRequest;

    @Override
    public void HomeSearchList(RequestBody page) {
        if (!isViewAttached()) {
            return;
        }
        model.HomeSearchList(page).compose(RxScheduler.Obs_io_main()).to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<HomeSearchBean>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // Null only before the first search in this presenter; afterwards the
                        // field keeps the last request, finished or not.
                        if (listRequest != null) {
                            listRequest.dispose();
                        }
                        listRequest = disposable;
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectBean<HomeSearchBean> bean) {
                        mView.onHomeSearchListSuccess(bean);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        mView.onError(throwable);
                        mView.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        mView.hideLoading();
                    }
                });
    }

    @Override
    public void PddSearchList(RequestBody page) {
        if (!isViewAttached()) {
            return;
        }
        model.PddSearchList(page).compose(RxScheduler.Obs_io_main()).to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<HomeSearchBean>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // This also cancels a pending HomeSearchList, since both methods use the
                        // same field, so two overlapping searches never both report results.
                        if (listRequest != null) {
                            listRequest.dispose();
                        }
                        listRequest = disposable;
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectBean<HomeSearchBean> bean) {
                        // A separate callback from the home search, so the view can tell which
                        // search the results belong to.
                        mView.onPddSearchListSuccess(bean);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // A cancelled earlier search never reaches this point, so the error shown
                        // always belongs to the latest search.
                        mView.onError(throwable);
                        mView.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        mView.hideLoading();
                    }
                });
    }
}

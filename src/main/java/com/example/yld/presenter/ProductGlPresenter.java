/*
 * Drives a product screen's three server calls for a ProductGlContract.View: a paged product list,
 * an up/down change on a product, and the product type list. Each method returns early when no
 * view is attached. Otherwise it takes an observable from the model, runs it through
 * RxScheduler.Obs_io_main() and the view's bindAutoDispose(), and maps the observer events onto
 * the view: showLoading, one success callback with the whole bean, then onError or hideLoading.
 * Only the list call keeps state between calls, in listRequest.
 */
package com.example.yld.presenter;

import com.example.yld.base.BasePresenter;
import com.example.yld.bean.BaseArrayBean;
import com.example.yld.bean.BaseObjectBean;
import com.example.yld.bean.ProductGlBean;
import com.example.yld.bean.ProductTypeBean;
import com.example.yld.contract.ProductGlContract;
import com.example.yld.model.ProductGlModel;
import com.example.yld.net.RxScheduler;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import okhttp3.RequestBody;

public class ProductGlPresenter extends BasePresenter<ProductGlContract.View> implements ProductGlContract.Presenter {
    /**
     * One model per presenter, created with it; every request in this class goes through this
     * instance, which is typed by the contract so only the contract's calls are visible.
     */
    private ProductGlContract.Model model = new ProductGlModel();

    /**
     * The list request not yet answered. The next list request cancels it, so that its answer
     * is not added to the list just cleared.
     */
    private Disposable listRequest;

    @Override
    public void ProductGlList(RequestBody page) {
        // With no view attached the call returns at once; no request is made and none is queued
        // for later, so the caller must repeat it after a view attaches.
        if (!isViewAttached()) {
            return;
        }
        model.ProductGlList(page).compose(RxScheduler.Obs_io_main()).to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<ProductGlBean>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // onSubscribe runs before any item can arrive, so the earlier list request
                        // is cut off before this one delivers; a cancelled request gets neither
                        // onComplete nor onError, so the newer request's end is what hides the
                        // loading indicator.
                        if (listRequest != null) {
                            listRequest.dispose();
                        }
                        listRequest = disposable;
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectBean<ProductGlBean> bean) {
                        // The response bean is handed over unchanged and never inspected here, so
                        // any status field inside it has to be checked by the view.
                        mView.onProductGlListSuccess(bean);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // An observer receives exactly one of onError or onComplete, so both paths
                        // end with hideLoading; here the error is reported first.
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
    public void UpOrDownProduct(RequestBody page) {
        if (!isViewAttached()) {
            return;
        }
        // Unlike the list call, this request keeps no handle, so two quick up/down calls both run
        // and each reports its own result.
        model.UpOrDownProduct(page).compose(RxScheduler.Obs_io_main()).to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<String>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectBean<String> bean) {
                        mView.onUpOrDownProductSuccess(bean);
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
    public void ProductTypeList() {
        if (!isViewAttached()) {
            return;
        }
        // Takes no body, and the answer arrives as an array bean of ProductTypeBean rather than a
        // single object.
        model.ProductTypeList().compose(RxScheduler.Obs_io_main()).to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseArrayBean<ProductTypeBean>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseArrayBean<ProductTypeBean> bean) {
                        mView.onProductTypeListSuccess(bean);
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
}

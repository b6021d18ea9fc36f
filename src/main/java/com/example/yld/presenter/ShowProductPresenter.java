/*
 * Backs the product screen with five requests that share one shape. Each checks that a view is
 * attached, takes an observable from ShowProductModel, applies RxScheduler.Obs_io_main and the
 * view's bindAutoDispose converter, and subscribes an observer. That observer shows loading on
 * subscribe, hands each result to the matching success callback, and hides loading on error or
 * completion. The only state is the model created with the presenter, and each request shows and
 * hides the view's loading indicator on its own.
 */
package com.example.yld.presenter;

import com.example.yld.base.BasePresenter;
import com.example.yld.bean.BaseArrayBean;
import com.example.yld.bean.BaseObjectBean;
import com.example.yld.bean.ProductBean;
import com.example.yld.bean.ProductTypeBean;
import com.example.yld.contract.ShowProductContract;
import com.example.yld.model.ShowProductModel;
import com.example.yld.net.RxScheduler;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.Map;

import okhttp3.RequestBody;

public class ShowProductPresenter extends BasePresenter<ShowProductContract.View> implements ShowProductContract.Presenter {

    /**
     * Created once per presenter and used by all five requests to obtain their observables.
     */
    private ShowProductContract.Model model=new ShowProductModel();
    @Override
    public void ShowProduct(RequestBody requestBody) {

        if (!isViewAttached()) {
            return;
        }
        // compose runs before to, so the scheduling transformer is already applied when the view's
        // converter takes over the stream.
        model.ShowProduct(requestBody).compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<ProductBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The Disposable is not stored, so this presenter keeps no handle with
                        // which to cancel the call itself.
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectBean<ProductBean> productBeanBaseObjectBean) {
                        mView.onShowProductSuccess(productBeanBaseObjectBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The error reaches the view before loading is hidden; onNext never hides
                        // it, so only a terminal event clears the indicator.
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
    public void GetTuData(Map<String, RequestBody> map) {
        if (!isViewAttached()) {
            return;
        }
        model.getTuData(map)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectBean<String> stringBaseObjectBean) {
                        mView.ongetTuSuccess(stringBaseObjectBean);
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
    public void RmbRateData() {
        if (!isViewAttached()) {
            return;
        }
        model.RmbRate()
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectBean<String> stringBaseObjectBean) {
                        mView.onRmbRateSuccess(stringBaseObjectBean);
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
    public void EditProduct(RequestBody requestBody) {

        if (!isViewAttached()) {
            return;
        }
        model.EditProduct(requestBody).compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectBean<String> stringBaseObjectBean) {
                        mView.onEditProductSuccess(stringBaseObjectBean);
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
    public void ProductTypeList() {
        if (!isViewAttached()) {
            return;
        }
        model.ProductTypeList()
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseArrayBean<ProductTypeBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseArrayBean<ProductTypeBean> productTypeBeanBaseArrayBean) {
                        mView.onProductTypeListSuccess(productTypeBeanBaseArrayBean);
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

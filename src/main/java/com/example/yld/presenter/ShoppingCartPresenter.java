/*
 * Submits a shopping-cart order with a body built by the caller and passes the server's String
 * reply to the view. Loading shows from subscription until completion or error.
 */
package com.example.yld.presenter;

import com.example.yld.base.BasePresenter;
import com.example.yld.bean.BaseObjectBean;
import com.example.yld.contract.ShoppingCartContract;
import com.example.yld.model.ShoppingCartModel;
import com.example.yld.net.RxScheduler;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import okhttp3.RequestBody;

/**
 * Submits the order of the shopping cart.
 */
public class ShoppingCartPresenter extends BasePresenter<ShoppingCartContract.View> implements ShoppingCartContract.Presenter {
    private ShoppingCartContract.Model model = new ShoppingCartModel();

    /**
     * Each call starts its own submission, and a second call made while one is pending is not
     * dropped. onSubmitOrderSuccess gets the reply whatever its code, so the view checks whether
     * the order was accepted.
     */
    @Override
    public void SubmitOrderData(RequestBody body) {
        if (!isViewAttached()) {
            return;
        }
        model.SubmitOrderData(body).compose(RxScheduler.<BaseObjectBean<String>>Obs_io_main())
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

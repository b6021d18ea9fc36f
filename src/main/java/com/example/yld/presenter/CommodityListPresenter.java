/*
 * Loads the goods list for two kinds of seller and hands each answer to the attached view. Both
 * methods take one path: check for a view, ask the model for an observable, apply RxScheduler's
 * transformer, bind it to the view's auto-dispose converter, then show loading on subscribe and
 * hide it when the stream ends. The methods share only the model and the view, so both requests
 * can be in flight at once, each with its own loading calls.
 */
package com.example.yld.presenter;

import com.example.yld.base.BasePresenter;
import com.example.yld.bean.BaseObjectBean;
import com.example.yld.bean.FoodSpBean;
import com.example.yld.bean.ShoppingSpBean;
import com.example.yld.contract.CommodityListContract;
import com.example.yld.model.CommodityListModel;
import com.example.yld.net.RxScheduler;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import okhttp3.RequestBody;

/**
 * Goods of a shop (Gw) or of a restaurant (Gj).
 */
public class CommodityListPresenter extends BasePresenter<CommodityListContract.View> implements CommodityListContract.Presenter {
    /**
     * Created with the presenter, so each presenter has its own model and every request in this
     * class goes through it.
     */
    private CommodityListContract.Model model = new CommodityListModel();

    @Override
    public void GwSpData(RequestBody requestBody) {
        // With no view attached the method returns before the model is asked, so no request is
        // sent and no callback follows.
        if (!isViewAttached()) {
            return;
        }
        model.GwSpData(requestBody).compose(RxScheduler.<BaseObjectBean<ShoppingSpBean>>Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<ShoppingSpBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectBean<ShoppingSpBean> bean) {
                        // The whole wrapper reaches the view; any status inside it is not checked
                        // here.
                        mView.onGwSpSuccess(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The error is reported before loading is hidden. An RxJava stream ends
                        // with either onError or onComplete, never both, so hideLoading runs once
                        // for each finished request.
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
    public void GjSpData(RequestBody requestBody) {
        if (!isViewAttached()) {
            return;
        }
        model.GjSpData(requestBody).compose(RxScheduler.<BaseObjectBean<FoodSpBean>>Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<FoodSpBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectBean<FoodSpBean> bean) {
                        mView.onGjSpSuccess(bean);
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

/*
 * Runs two keyword searches, FoodSearchList and ShoppingSearchList, and hands each result to the
 * attached view through its own success callback. Both share the response type EntityBean and the
 * same chain: a view guard, the model call, RxScheduler's transformer, the view's auto-dispose
 * binding, then loading shown on subscribe and hidden on error or completion. Two searches started
 * close together both run to the end, because neither cancels the other, so results arrive in the
 * order the server answers.
 */
package com.example.yld.presenter;

import com.example.yld.base.BasePresenter;
import com.example.yld.bean.BaseObjectBean;
import com.example.yld.bean.EntityBean;
import com.example.yld.contract.EntitySearchContract;
import com.example.yld.model.EntitySearchModel;
import com.example.yld.net.RxScheduler;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import okhttp3.RequestBody;

/**
 * Keyword search of restaurants and shops.
 */
public class EntitySearchPresenter extends BasePresenter<EntitySearchContract.View> implements EntitySearchContract.Presenter {
    private EntitySearchContract.Model model = new EntitySearchModel();

    @Override
    public void FoodSearchList(RequestBody requestBody) {
        if (!isViewAttached()) {
            // Without an attached view the search is never sent and no callback follows.
            return;
        }
        model.FoodSearchList(requestBody).compose(RxScheduler.<BaseObjectBean<EntityBean>>Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<EntityBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectBean<EntityBean> bean) {
                        // Only this callback differs between the two methods, so the view tells
                        // the two result sets apart by which one is called.
                        mView.onFoodSearchListSuccess(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The error is reported first, then loading is hidden; onComplete does not
                        // run after an error.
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
    public void ShoppingSearchList(RequestBody requestBody) {
        if (!isViewAttached()) {
            return;
        }
        model.ShoppingSearchList(requestBody).compose(RxScheduler.<BaseObjectBean<EntityBean>>Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<EntityBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectBean<EntityBean> bean) {
                        mView.onShoppingSearchListSuccess(bean);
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

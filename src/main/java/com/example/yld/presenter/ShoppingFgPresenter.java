/*
 * Loads the shopping list for the attached view: ShoppingList takes a stream of FoodPlazaBean
 * results from ShoppingFgModel, applies the RxScheduler.Obs_io_main transformer and the view's
 * bindAutoDispose converter, then passes each event to the view. The loading indicator appears
 * when the subscription starts and is hidden only on error or completion, so it stays up while
 * onNext delivers data.
 */
package com.example.yld.presenter;

import com.example.yld.base.BasePresenter;
import com.example.yld.bean.BaseArrayBean;
import com.example.yld.bean.FoodPlazaBean;
import com.example.yld.contract.ShoppingFgContract;
import com.example.yld.model.ShoppingFgModel;
import com.example.yld.net.RxScheduler;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

public class ShoppingFgPresenter extends BasePresenter<ShoppingFgContract.View> implements ShoppingFgContract.Presenter {

    private ShoppingFgContract.Model model=new ShoppingFgModel();

    @Override
    public void ShoppingList() {
        // Every callback below uses mView, so without an attached view the request is not started
        // at all.
        if (!isViewAttached()) {
            return;
        }
        model.ShoppingList()
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseArrayBean<FoodPlazaBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseArrayBean<FoodPlazaBean> goodListBaseArrayBean) {
                        mView.onShoppingListSuccess(goodListBaseArrayBean);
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

/*
 * Loads the food plaza categories as an array wrapper and hands it to the attached view, with no
 * input from the caller. The call runs through the model, RxScheduler's transformer and the view's
 * auto-dispose converter, showing loading on subscribe and hiding it on error or completion.
 */
package com.example.yld.presenter;

import com.example.yld.base.BasePresenter;
import com.example.yld.bean.BaseArrayBean;
import com.example.yld.bean.FoodPlazaBean;
import com.example.yld.contract.FoodPlazaFgContract;
import com.example.yld.model.FoodPlazaFgModel;
import com.example.yld.net.RxScheduler;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Categories of the food plaza.
 */
public class FoodPlazaFgPresenter extends BasePresenter<FoodPlazaFgContract.View> implements FoodPlazaFgContract.Presenter {
    private FoodPlazaFgContract.Model model = new FoodPlazaFgModel();

    @Override
    public void FoodPlazaList() {
        if (!isViewAttached()) {
            // With no view attached the method returns before the model is asked, so no request is
            // made and no loading is shown.
            return;
        }
        model.FoodPlazaList().compose(RxScheduler.<BaseArrayBean<FoodPlazaBean>>Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseArrayBean<FoodPlazaBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseArrayBean<FoodPlazaBean> bean) {
                        mView.onFoodPlazaListSuccess(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The error reaches the view first, then loading is hidden; onComplete
                        // does not follow an error.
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

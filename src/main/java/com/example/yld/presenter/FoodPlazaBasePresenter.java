/*
 * Loads the city list and a list selected by a request body, and passes each to the attached view.
 * FoodCityList takes no input and yields a BaseArrayBean, while FoodSjList takes a RequestBody and
 * yields a BaseObjectBean. Otherwise both use the same chain: a view guard, the model call,
 * RxScheduler's transformer, the auto-dispose binding and the loading calls.
 */
package com.example.yld.presenter;

import com.example.yld.base.BasePresenter;
import com.example.yld.bean.BaseArrayBean;
import com.example.yld.bean.BaseObjectBean;
import com.example.yld.bean.CityBean;
import com.example.yld.bean.FoodSjBean;
import com.example.yld.contract.FoodPlazaBaseContract;
import com.example.yld.model.FoodPlazaBaseModel;
import com.example.yld.net.RxScheduler;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import okhttp3.RequestBody;

/**
 * Cities and restaurants of the food plaza.
 */
public class FoodPlazaBasePresenter extends BasePresenter<FoodPlazaBaseContract.View> implements FoodPlazaBaseContract.Presenter {
    /**
     * One model per presenter serves both requests.
     */
    private FoodPlazaBaseContract.Model model = new FoodPlazaBaseModel();

    @Override
    public void FoodCityList() {
        if (!isViewAttached()) {
            return;
        }
        // No input is passed, so the caller cannot narrow this request.
        model.FoodCityList().compose(RxScheduler.<BaseArrayBean<CityBean>>Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseArrayBean<CityBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseArrayBean<CityBean> bean) {
                        // The array wrapper is handed on as it is, without checks here.
                        mView.onFoodCityListSuccess(bean);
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
    public void FoodSjList(RequestBody requestBody) {
        // Without an attached view the request is skipped and the view gets no callback.
        if (!isViewAttached()) {
            return;
        }
        model.FoodSjList(requestBody).compose(RxScheduler.<BaseObjectBean<FoodSjBean>>Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<FoodSjBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectBean<FoodSjBean> bean) {
                        mView.onFoodSjListSuccess(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The error is reported before loading is hidden; the stream ends here, so
                        // onComplete does not follow.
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

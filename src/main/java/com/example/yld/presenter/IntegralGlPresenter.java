/*
 * Performs a single request through a model instance owned by the presenter and reports the
 * outcome to the attached view. When no view is attached the call does nothing. Otherwise the
 * model's Observable passes through the Obs_io_main transformer and the view's bindAutoDispose
 * converter. Its Observer shows loading on subscribe, forwards each item to
 * onIntegralGlDataSuccess, and hides loading after an error or on completion.
 */
package com.example.yld.presenter;

import com.example.yld.base.BasePresenter;
import com.example.yld.bean.BaseObjectBean;
import com.example.yld.bean.IntegralGlBean;
import com.example.yld.contract.IntegralGlContract;
import com.example.yld.model.IntegralGlModel;
import com.example.yld.net.RxScheduler;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

public class IntegralGlPresenter extends BasePresenter<IntegralGlContract.View> implements IntegralGlContract.Presenter{

    private IntegralGlContract.Model model = new IntegralGlModel();

    @Override
    public void IntegralGlData() {
        if (!isViewAttached()){
            return;
        }
        Observable<BaseObjectBean<IntegralGlBean>> observable = model.IntegralGlData();
        observable.compose(RxScheduler.<BaseObjectBean<IntegralGlBean>>Obs_io_main())
                .to(mView.<BaseObjectBean<IntegralGlBean>>bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<IntegralGlBean>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectBean<IntegralGlBean> integralGlBeanBaseObjectBean) {
                        // The full BaseObjectBean wrapper is forwarded rather than just its
                        // IntegralGlBean payload, so unpacking it is left to the view.
                        mView.onIntegralGlDataSuccess(integralGlBeanBaseObjectBean);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        mView.onError(throwable);
                        // The view hears about the failure before loading is hidden, and no
                        // onComplete follows an error, so the indicator is cleared exactly once.
                        mView.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        mView.hideLoading();
                    }
                });
    }
}

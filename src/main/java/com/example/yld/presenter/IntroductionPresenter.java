/*
 * Loads IntroductionBean data from a model held by the presenter and passes the result to the
 * attached view. A call does nothing without an attached view. Otherwise the Observable is
 * composed with Obs_io_main, converted by bindAutoDispose and subscribed. The view's loading
 * indicator spans the request, from subscription to its terminal event.
 */
package com.example.yld.presenter;

import com.example.yld.base.BasePresenter;
import com.example.yld.bean.BaseObjectBean;
import com.example.yld.bean.IntroductionBean;
import com.example.yld.contract.IntroductionContract;
import com.example.yld.model.IntroductionModel;
import com.example.yld.net.RxScheduler;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

public class IntroductionPresenter extends BasePresenter<IntroductionContract.View> implements IntroductionContract.Presenter{

    private IntroductionContract.Model model = new IntroductionModel();

    @Override
    public void IntroductionData() {
        // Returning here means the model is never asked and the view receives neither loading nor
        // result callbacks.
        if (!isViewAttached()){
            return;
        }
        Observable<BaseObjectBean<IntroductionBean>> observable = model.IntroductionData();
        observable.compose(RxScheduler.<BaseObjectBean<IntroductionBean>>Obs_io_main())
                .to(mView.<BaseObjectBean<IntroductionBean>>bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<IntroductionBean>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectBean<IntroductionBean> introductionBeanBaseObjectBean) {
                        // Runs once per emitted item while loading is still shown; hiding waits
                        // for the terminal event.
                        mView.onIntroductionDataSuccess(introductionBeanBaseObjectBean);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // On failure the throwable goes to the view first and then loading is
                        // hidden; onComplete does not follow an error, so hideLoading runs once.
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

/*
 * Runs three independent requests through one shared model and reports each outcome to the
 * attached view. Every public method takes the same path: check that a view is attached, get an
 * Observable from the model, apply the RxScheduler Obs_io_main transformer, convert it with the
 * view's bindAutoDispose, then subscribe an Observer that drives the view. The view gets
 * showLoading at subscription, a request-specific success callback for each emitted item, and
 * hideLoading on completion or after onError. The methods neither depend on each other nor need
 * any call order.
 */
package com.example.yld.presenter;

import com.example.yld.base.BasePresenter;
import com.example.yld.bean.BaseObjectBean;
import com.example.yld.bean.JfCzBean;
import com.example.yld.bean.SelectRechargeMoneyBean;
import com.example.yld.contract.INtegralCenterContract;
import com.example.yld.model.IntegralCenterModel;
import com.example.yld.net.RxScheduler;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.Map;

import okhttp3.RequestBody;

public class IntegralCenterPresenter extends BasePresenter<INtegralCenterContract.View> implements INtegralCenterContract.Presenter{

    /**
     * Created once per presenter and reused by every request method; each call asks it for a new
     * Observable, so repeated calls start separate requests.
     */
    private INtegralCenterContract.Model model = new IntegralCenterModel();

    @Override
    public void SelectRechargeMoneyData() {
        // With no attached view the method returns before the model is touched, so no request
        // starts, no loading is shown and no callback fires.
        if (!isViewAttached()){
            return;
        }
        Observable<BaseObjectBean<SelectRechargeMoneyBean>> observable = model.SelectRechargeMoney();
        observable.compose(RxScheduler.<BaseObjectBean<SelectRechargeMoneyBean>>Obs_io_main())
                .to(mView.<BaseObjectBean<SelectRechargeMoneyBean>>bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<SelectRechargeMoneyBean>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // Loading is shown as soon as the subscription starts, before the model's
                        // Observable has emitted anything.
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectBean<SelectRechargeMoneyBean> selectRechargeMoneyBeanBaseObjectBean) {
                        // The whole BaseObjectBean wrapper goes to the view. Loading stays visible
                        // until a terminal event, so a stream that emits several items would reach
                        // this callback several times under one indicator.
                        mView.onSelectRechargeMoneySuccess(selectRechargeMoneyBeanBaseObjectBean);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        mView.onError(throwable);
                        // RxJava never delivers onComplete after onError, so hideLoading runs once
                        // on either path; the error reaches the view before the indicator is
                        // cleared.
                        mView.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        mView.hideLoading();
                    }
                });
    }

    @Override
    public void JfCzData(RequestBody requestBody) {
        if (!isViewAttached()){
            return;
        }
        // The request body reaches the model unchanged; this presenter neither builds nor checks
        // any part of it.
        Observable<BaseObjectBean<JfCzBean>> observable = model.JfCzData(requestBody);
        observable.compose(RxScheduler.<BaseObjectBean<JfCzBean>>Obs_io_main())
                .to(mView.<BaseObjectBean<JfCzBean>>bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<JfCzBean>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectBean<JfCzBean> jfCzBeanBaseObjectBean) {
                        mView.onJfCzDataSuccess(jfCzBeanBaseObjectBean);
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
    public void GetTuData(Map<String, RequestBody> map) {
        if (!isViewAttached()){
            return;
        }
        // Each map entry is handed to the model as given, and the String-typed BaseObjectBean
        // result goes to ongetTuSuccess.
        Observable<BaseObjectBean<String>> observable = model.getTuData(map);
        observable.compose(RxScheduler.<BaseObjectBean<String>>Obs_io_main())
                .to(mView.<BaseObjectBean<String>>bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<String>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectBean<String> stringBaseObjectBean) {
                        mView.ongetTuSuccess(stringBaseObjectBean);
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

/*
 * Logs in through the model with a map of login fields and hands the SfLoginBean reply to the
 * view. Loading shows from subscription until the request completes or fails, and nothing is kept
 * between calls.
 */
package com.example.yld.presenter;

import com.example.yld.base.BasePresenter;
import com.example.yld.bean.BaseObjectBean;
import com.example.yld.bean.SfLoginBean;
import com.example.yld.contract.SfLoginContract;
import com.example.yld.model.SfLoginModel;
import com.example.yld.net.RxScheduler;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.Map;

/**
 * Login with a third-party account.
 */
public class SfLoginPresenter extends BasePresenter<SfLoginContract.View> implements SfLoginContract.Presenter {
    private SfLoginContract.Model model = new SfLoginModel();

    /**
     * The map reaches model.Login unchanged, so its keys are whatever the caller put in.
     * onLoginSuccess receives the reply even when the server refused, because its code is not
     * checked here.
     */
    @Override
    public void Login(Map<String, Object> map) {
        if (!isViewAttached()) {
            return;
        }
        model.Login(map).compose(RxScheduler.<BaseObjectBean<SfLoginBean>>Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<SfLoginBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectBean<SfLoginBean> bean) {
                        mView.onLoginSuccess(bean);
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

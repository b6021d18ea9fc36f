/*
 * Runs a single login request with a user name and password through MainModel and reports the
 * typed LoginBean response, or any error, to the attached view. Loading is shown when the
 * subscription starts and hidden on either terminal event.
 */
package com.example.yld.presenter;

import com.example.yld.base.BasePresenter;
import com.example.yld.bean.BaseObjectBean;
import com.example.yld.bean.LoginBean;
import com.example.yld.contract.MainContract;
import com.example.yld.model.MainModel;
import com.example.yld.net.RxScheduler;

import io.reactivex.rxjava3.disposables.Disposable;

public class MainPresenter extends BasePresenter<MainContract.View> implements MainContract.Presenter {
    /**
     * The model is created with the presenter and reused for every login call.
     */
    private MainContract.Model model = new MainModel();

    /**
     * Unlike the RequestBody-based presenters, this takes the raw credentials and passes them
     * straight to model.login; nothing happens if no view is attached.
     */
    @Override
    public void login(String userName, String password) {
        // 判断view层是否存在
        if (!(this.isViewAttached()))
            return;
        // 网络获取数据
        model.login(userName,password).compose(RxScheduler.<BaseObjectBean<LoginBean>>Obs_io_main())
                .to(this.mView.bindAutoDispose())
                .subscribe(new io.reactivex.rxjava3.core.Observer<BaseObjectBean<LoginBean>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectBean<LoginBean> mainBean) {
                        // Delivers the whole BaseObjectBean<LoginBean> to onSuccess without
                        // inspecting it.
                        mView.onSuccess(mainBean);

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

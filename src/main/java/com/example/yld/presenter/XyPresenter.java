/*
 * Fetches two items for the attached view, SjXyMsg and YhXyMsg. Both yield a SjXyBean wrapped in
 * BaseObjectBean and differ only in the model call and the view callback that receives the result.
 * Each checks that a view is attached, applies RxScheduler.Obs_io_main and the view's
 * bindAutoDispose converter, shows loading on subscribe, and hides it on error or completion.
 */
package com.example.yld.presenter;

import com.example.yld.base.BasePresenter;
import com.example.yld.bean.BaseObjectBean;
import com.example.yld.bean.SjXyBean;
import com.example.yld.contract.XyContract;
import com.example.yld.model.XyModel;
import com.example.yld.net.RxScheduler;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

public class XyPresenter extends BasePresenter<XyContract.View> implements XyContract.Presenter {

    /**
     * A single model instance serves both requests.
     */
    private XyContract.Model model=new XyModel();

    @Override
    public void SjXyMsg() {
        // Returns without subscribing if the view is gone, since every callback dereferences
        // mView.
        if (!isViewAttached()) {
            return;
        }
        model.SjXyMsg()
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<SjXyBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectBean<SjXyBean> sjXyBeanBaseObjectBean) {
                        // Loading stays visible here; only onComplete or onError hides it.
                        mView.onSjXyMsgSuccess(sjXyBeanBaseObjectBean);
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
    public void YhXyMsg() {
        if (!isViewAttached()) {
            return;
        }
        model.YhXyMsg()
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<SjXyBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectBean<SjXyBean> sjXyBeanBaseObjectBean) {
                        mView.onYhXyMsgSuccess(sjXyBeanBaseObjectBean);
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

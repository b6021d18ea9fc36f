/*
 * Loads the product list of a category from two sources, each with its own model call, bean type
 * and view callback. Both methods take the same flow: return early without an attached view, call
 * the model, apply RxScheduler's transformer, bind to the view's auto-dispose converter, show
 * loading on subscribe and hide it when the stream ends with an error or completion. Neither
 * method waits for the other, so a view that starts both may get their callbacks in either order.
 */
package com.example.yld.presenter;

import com.example.yld.base.BasePresenter;
import com.example.yld.bean.BaseObjectBean;
import com.example.yld.bean.OnlinePddSpBean;
import com.example.yld.bean.OnlineTbSpBean;
import com.example.yld.contract.FlBaseContract;
import com.example.yld.model.FlBaseModel;
import com.example.yld.net.RxScheduler;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import okhttp3.RequestBody;

/**
 * Products of one Pinduoduo or Taobao category.
 */
public class FlBasePresenter extends BasePresenter<FlBaseContract.View> implements FlBaseContract.Presenter {
    /**
     * One model instance per presenter serves both lists.
     */
    private FlBaseContract.Model model = new FlBaseModel();

    @Override
    public void PddSpList(RequestBody requestBody) {
        // With no view attached no request is sent and no callback follows.
        if (!isViewAttached()) {
            return;
        }
        model.PddSpListdata(requestBody).compose(RxScheduler.<BaseObjectBean<OnlinePddSpBean>>Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<OnlinePddSpBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectBean<OnlinePddSpBean> bean) {
                        // This view callback has no on prefix, unlike onError. It receives the
                        // whole wrapper, unchecked.
                        mView.PddSpListSuccess(bean);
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
    public void TbSpList(RequestBody requestBody) {
        if (!isViewAttached()) {
            return;
        }
        model.TbSpListdata(requestBody).compose(RxScheduler.<BaseObjectBean<OnlineTbSpBean>>Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<OnlineTbSpBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectBean<OnlineTbSpBean> bean) {
                        mView.TbSpListSuccess(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The error is reported first, then loading is hidden. An error ends the
                        // stream, so onComplete will not also run.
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

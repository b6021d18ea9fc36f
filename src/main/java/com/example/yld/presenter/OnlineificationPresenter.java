/*
 * Loads two category lists through one model: TbTypeList and PddTypeList each forward the caller's
 * RequestBody, subscribe through RxScheduler.Obs_io_main and the view's bindAutoDispose converter,
 * and pass the answer to their own view callback. Both answer with
 * BaseObjectBean<OnlineTbTypeBean>, so one bean type serves both lists and only the callback tells
 * the view which list arrived. Each request shows loading on subscribe and hides it on its
 * terminal event, and neither cancels the other.
 */
package com.example.yld.presenter;

import com.example.yld.base.BasePresenter;
import com.example.yld.bean.BaseObjectBean;
import com.example.yld.bean.OnlineTbTypeBean;
import com.example.yld.contract.OnlineClassificationContract;
import com.example.yld.model.OnlineClassifcationModel;
import com.example.yld.net.RxScheduler;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import okhttp3.RequestBody;

/**
 * Taobao and Pinduoduo categories of the category list.
 */
public class OnlineificationPresenter extends BasePresenter<OnlineClassificationContract.View> implements OnlineClassificationContract.Presenter {
    /**
     * Made with the presenter; both list requests go through it.
     */
    private OnlineClassificationContract.Model model = new OnlineClassifcationModel();

    @Override
    public void TbTypeList(RequestBody requestBody) {
        // No view means no request and no callback; the caller is not told the call was skipped.
        if (!isViewAttached()) {
            return;
        }
        model.TbTypeListdata(requestBody).compose(RxScheduler.<BaseObjectBean<OnlineTbTypeBean>>Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<OnlineTbTypeBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectBean<OnlineTbTypeBean> bean) {
                        mView.TbTypeListSuccess(bean);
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
    public void PddTypeList(RequestBody requestBody) {
        if (!isViewAttached()) {
            return;
        }
        // Same chain as TbTypeList but with the Pdd model call and callback; the two can be in
        // flight together and reach the view in either order.
        model.PddTypeListdata(requestBody).compose(RxScheduler.<BaseObjectBean<OnlineTbTypeBean>>Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<OnlineTbTypeBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectBean<OnlineTbTypeBean> bean) {
                        mView.PddTypeListSuccess(bean);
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

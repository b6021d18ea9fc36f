package com.example.yld.presenter;

import com.example.yld.base.BasePresenter;
import com.example.yld.bean.BaseObjectBean;
import com.example.yld.bean.BaseSpBean;
import com.example.yld.contract.BaseHomeContract;
import com.example.yld.model.BaseHomeModel;
import com.example.yld.net.RxScheduler;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import okhttp3.RequestBody;

/**
 * Requests the home screen's marketing plan list. The presenter method splist calls the model's
 * SpList. If a view is attached, it subscribes through RxScheduler.Obs_io_main() and the view's
 * bindAutoDispose(), shows loading on subscribe, and hides it when the stream completes or fails.
 */
public class BaseHomePresenter extends BasePresenter<BaseHomeContract.View> implements BaseHomeContract.Presenter {

    /**
     * Assigned once in the constructor, and every splist call uses the same model.
     */
    private BaseHomeContract.Model model;

    public BaseHomePresenter(){
        model = new BaseHomeModel();
    }

    //营销方案
    @Override
    public void splist(RequestBody body) {
        // The method returns silently without a view, so nothing tells the caller that no request
        // was sent.
        if (!isViewAttached()) {
            return;
        }
        model.SpList(body).compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<BaseSpBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectBean<BaseSpBean> spBeanBaseObjectBean) {
                        // Only a non-null result reaches onSpSuccess. The wrapper's contents are
                        // not checked, so the view handles a failure status inside it.
                        if(spBeanBaseObjectBean != null){
                            mView.onSpSuccess(spBeanBaseObjectBean);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Loading is hidden after the error callback, since no onComplete follows
                        // an error.
                        mView.onError(t);
                        mView.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        mView.hideLoading();
                    }
                });
    }


}

/*
 * Presenter for the merchant info screen. It loads the merchant's details and a type list, submits
 * edits, and uploads image and video form parts, relaying each server reply to the
 * BusinessInfoContract view. Each method skips the request when no view is attached, applies
 * RxScheduler's transformer, binds the subscription through the view's auto-dispose hook, and
 * forwards the wrapper bean unchanged to a matching view callback. Loading is shown on subscribe
 * and hidden on completion or error. GetTuData is the exception: it shows nothing at the start,
 * and on error it reports a message and the throwable instead.
 */
package com.example.yld.presenter;

import com.example.yld.base.BasePresenter;
import com.example.yld.bean.BaseArrayBean;
import com.example.yld.bean.BaseObjectBean;
import com.example.yld.bean.SjMsgBean;
import com.example.yld.bean.SjMsgTypeBean;
import com.example.yld.contract.BusinessInfoContract;
import com.example.yld.model.BusinessInfoModel;
import com.example.yld.net.RxScheduler;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.Map;

import okhttp3.RequestBody;

public class BusinessInfoPresenter extends BasePresenter<BusinessInfoContract.View> implements BusinessInfoContract.Presenter{
    /**
     * Declared as the contract's Model interface, so only the methods listed there are called on
     * it.
     */
    private BusinessInfoContract.Model model = new BusinessInfoModel();

    @Override
    public void SjMsgData() {
        if (!isViewAttached()) {
            return;
        }
        // No argument is passed, so nothing from the screen shapes this query.
        model.SjMsgData()
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<SjMsgBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectBean<SjMsgBean> sjMsgBeanBaseObjectBean) {
                        mView.onSjMsgSuccess(sjMsgBeanBaseObjectBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.onError(e);
                        // onComplete is not called after onError, so the indicator is cleared here
                        // as well.
                        mView.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        mView.hideLoading();
                    }
                });
    }

    @Override
    public void UpSjMsgData(RequestBody requestBody) {
        if (!isViewAttached()) {
            return;
        }
        // The caller builds requestBody and the presenter sends it as given; checking the reply's
        // code is left to onUpSjMsgSuccess.
        model.UpSjMsgData(requestBody)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectBean<String> stringBaseObjectBean) {
                        mView.onUpSjMsgSuccess(stringBaseObjectBean);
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
    public void SjMsgTypeData(RequestBody requestBody) {
        if (!isViewAttached()) {
            return;
        }
        // Unlike the other replies here, this one is parsed as a BaseArrayBean of SjMsgTypeBean
        // and handed over whole.
        model.SjMsgTypeData(requestBody)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseArrayBean<SjMsgTypeBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseArrayBean<SjMsgTypeBean> sjMsgTypeBeanBaseArrayBean) {
                        mView.onSjMsgTypeSuccess(sjMsgTypeBeanBaseArrayBean);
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

    /**
     * 提交图片数据
     * @param map 表单各部分
     */
    @Override
    public void GetTuData(Map<String,RequestBody> map) {
        if (!isViewAttached()) {
            return;
        }
        // The caller builds the map of form parts keyed by name, and it is passed to the model
        // untouched.
        model.getTuData(map)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<String>>() {
                    // Left empty, so no loading indicator appears during the image upload;
                    // hideLoading in onComplete then runs without a matching showLoading.
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseObjectBean<String> stringBaseObjectBean) {
                        mView.ongetTuSuccess(stringBaseObjectBean);

                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the view first gets the fixed message "tu" and then the
                        // throwable; hideLoading is not called on this path.
                        mView.onMsgError("tu");
                        mView.onError(e);
                    }

                    @Override
                    public void onComplete() {
                        mView.hideLoading();
                    }
                });

    }

    /**
     * 提交视频数据
     * @param map 表单各部分
     */
    @Override
    public void GetVideoData(Map<String,RequestBody> map) {
        if (!isViewAttached()) {
            return;
        }
        // Same parts-map upload as GetTuData, but loading is shown on subscribe and hidden on both
        // terminal paths.
        model.getVideoData(map)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectBean<String> stringBaseObjectBean) {
                        mView.ongetVideoSuccess(stringBaseObjectBean);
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

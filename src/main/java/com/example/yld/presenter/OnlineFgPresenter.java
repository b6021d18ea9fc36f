/*
 * Starts the four requests of the online shopping page and sends each answer to its own success
 * callback on the view. Every public method follows one path: it returns at once when no view is
 * attached, takes an Observable from the model, passes it through RxScheduler.Obs_io_main and the
 * view's bindAutoDispose converter, and subscribes an observer. The observer shows loading on
 * subscribe, hands the bean to the view on each onNext, and hides loading on either terminal
 * event. The methods share nothing but the model, so several can be in flight at once and each
 * answer arrives on its own.
 */
package com.example.yld.presenter;

import com.example.yld.base.BasePresenter;
import com.example.yld.bean.BannerBean;
import com.example.yld.bean.BaseArrayBean;
import com.example.yld.bean.BaseObjectBean;
import com.example.yld.bean.OnlineFgBean;
import com.example.yld.bean.SqBean;
import com.example.yld.contract.OnlineFgContract;
import com.example.yld.model.OnlineFgModel;
import com.example.yld.net.RxScheduler;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import okhttp3.RequestBody;

/**
 * The online shopping page: banner, platforms, platform links and Taobao authorisation.
 */
public class OnlineFgPresenter extends BasePresenter<OnlineFgContract.View> implements OnlineFgContract.Presenter {
    /**
     * One model per presenter, made when the presenter is made; every request below goes through
     * it.
     */
    private OnlineFgContract.Model model = new OnlineFgModel();

    @Override
    public void Bannerlist() {
        // With no view there is nobody to show loading or take the answer, so no request is made
        // at all and the caller gets no callback.
        if (!isViewAttached()) {
            return;
        }
        // The banner request takes no parameters; the bindAutoDispose converter sits between the
        // scheduling step and subscribe, so the subscription follows whatever lifetime that
        // converter applies.
        model.BannerList().compose(RxScheduler.<BaseArrayBean<BannerBean>>Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseArrayBean<BannerBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // RxJava calls onSubscribe before any onNext, so the loading state is
                        // always up before the banner reaches the view.
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseArrayBean<BannerBean> bean) {
                        mView.onBannerSuccess(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // onError and onComplete exclude each other, so loading is hidden once per
                        // finished request; here the view hears of the error first.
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
     * Sends the caller's RequestBody unchanged to the model and passes the platform bean to
     * onOnlineFgSuccess, with the same loading handling as Bannerlist.
     */
    @Override
    public void OnlineFglist(RequestBody requestBody) {
        if (!isViewAttached()) {
            return;
        }
        model.OnlineFgList(requestBody).compose(RxScheduler.<BaseObjectBean<OnlineFgBean>>Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<OnlineFgBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectBean<OnlineFgBean> bean) {
                        mView.onOnlineFgSuccess(bean);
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
     * The parameter is a plain String despite its name and goes to OnlineLinkData as is; the
     * String bean that comes back is handed to onOnlineLinkDataSuccess.
     */
    @Override
    public void OnlineLinkData(String requestBody) {
        if (!isViewAttached()) {
            return;
        }
        model.OnlineLinkData(requestBody).compose(RxScheduler.<BaseObjectBean<String>>Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectBean<String> bean) {
                        mView.onOnlineLinkDataSuccess(bean);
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
     * Needs no input, and the SqBean answer goes to TbSqSuccess. Two quick calls start two
     * separate requests, since nothing here cancels an earlier one.
     */
    @Override
    public void TaoBaoSq() {
        if (!isViewAttached()) {
            return;
        }
        model.TbSqdata().compose(RxScheduler.<BaseObjectBean<SqBean>>Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<SqBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectBean<SqBean> bean) {
                        mView.TbSqSuccess(bean);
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

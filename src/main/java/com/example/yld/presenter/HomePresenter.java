/*
 * Requests each section of the home screen from HomeModel and forwards every response unchanged to
 * a matching view callback. All ten public methods share one shape: return early when no view is
 * attached, build the request observable from the model and apply the RxScheduler.Obs_io_main
 * transformer. Each then binds the subscription to the view with bindAutoDispose, shows loading on
 * subscribe and hides it on completion or error. None of them reads the response code, so rejected
 * responses also reach the view's success callbacks and the view has to inspect them. The methods
 * are independent of each other; apart from the model and the view they share no state, and they
 * may be called in any order.
 */
package com.example.yld.presenter;

import com.example.yld.base.BasePresenter;
import com.example.yld.bean.BannerBean;
import com.example.yld.bean.BaseArrayBean;
import com.example.yld.bean.BaseObjectBean;
import com.example.yld.bean.HomeMerchanterBean;
import com.example.yld.bean.HomeProductsTypeBean;
import com.example.yld.bean.HomeTopBean;
import com.example.yld.bean.HomeTypeBean;
import com.example.yld.bean.HomeYhBean;
import com.example.yld.bean.SetUpdateBean;
import com.example.yld.bean.SqBean;
import com.example.yld.bean.WebMessageBean;
import com.example.yld.contract.HomeContract;
import com.example.yld.model.HomeModel;
import com.example.yld.net.RxScheduler;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import okhttp3.RequestBody;

/**
 * Everything the home page shows: banner, notices, categories, merchants, offers, products and updates.
 */
public class HomePresenter extends BasePresenter<HomeContract.View> implements HomeContract.Presenter {
    /**
     * Declared as the contract's Model type, so only the calls that interface defines are
     * reachable; one instance serves every request in this class.
     */
    private HomeContract.Model model = new HomeModel();

    /**
     * Fetches the banner list; the array-wrapped response goes straight to onBannerSuccess with no
     * filtering or empty check, so an empty list is left for the view to handle.
     */
    @Override
    public void bannerlist() {
        // Returning here means no request and no loading indicator; the call is dropped rather
        // than queued for a later attach.
        if (!isViewAttached()) {
            return;
        }
        // The full response type is given to Obs_io_main explicitly so the generic transformer
        // matches this observable's element type.
        model.BannerList().compose(RxScheduler.<BaseArrayBean<BannerBean>>Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseArrayBean<BannerBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Loading appears as soon as the subscription starts, before any network
                        // result.
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseArrayBean<BannerBean> bean) {
                        mView.onBannerSuccess(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // onComplete does not follow onError in RxJava, so loading is hidden here
                        // too; the view receives the raw throwable.
                        mView.onError(e);
                        mView.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        // hideLoading runs exactly once per request, whether it ends normally
                        // (here) or with an error (above).
                        mView.hideLoading();
                    }
                });
    }

    /**
     * Fetches the notice list as a BaseArrayBean of WebMessageBean and passes it unchanged to
     * onHomeMsgSuccess.
     */
    @Override
    public void HomeMsglist() {
        if (!isViewAttached()) {
            return;
        }
        model.HomeMsgList().compose(RxScheduler.<BaseArrayBean<WebMessageBean>>Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseArrayBean<WebMessageBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseArrayBean<WebMessageBean> bean) {
                        mView.onHomeMsgSuccess(bean);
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
     * Fetches the category list and hands it unchanged to onHomeTypeSuccess.
     */
    @Override
    public void HomeTypelist() {
        if (!isViewAttached()) {
            return;
        }
        model.HomeTypeList().compose(RxScheduler.<BaseArrayBean<HomeTypeBean>>Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseArrayBean<HomeTypeBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseArrayBean<HomeTypeBean> bean) {
                        mView.onHomeTypeSuccess(bean);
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
     * Unlike the list calls above, the offers response is a single object (a BaseObjectBean of
     * HomeYhBean), delivered to onHomeYhSuccess.
     */
    @Override
    public void HomeYhlist() {
        if (!isViewAttached()) {
            return;
        }
        model.HomeYhList().compose(RxScheduler.<BaseObjectBean<HomeYhBean>>Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<HomeYhBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectBean<HomeYhBean> bean) {
                        mView.onHomeYhSuccess(bean);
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
     * The caller builds the RequestBody; it is passed to the model untouched, and the
     * single-object response goes to onHomeTopTypeSuccess.
     */
    @Override
    public void HomeTopTypelist(RequestBody requestBody) {
        if (!isViewAttached()) {
            return;
        }
        // The subscription is handed to the view's bindAutoDispose converter; this presenter keeps
        // no Disposable of its own, and the one given to onSubscribe is ignored.
        model.HomeTopTypeList(requestBody).compose(RxScheduler.<BaseObjectBean<HomeTopBean>>Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<HomeTopBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectBean<HomeTopBean> bean) {
                        mView.onHomeTopTypeSuccess(bean);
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
     * Takes a caller-built RequestBody and returns a merchant array to onHomeMerchanterSuccess.
     */
    @Override
    public void HomeMerchanterlist(RequestBody requestBody) {
        if (!isViewAttached()) {
            return;
        }
        model.HomeMerchanterList(requestBody).compose(RxScheduler.<BaseArrayBean<HomeMerchanterBean>>Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseArrayBean<HomeMerchanterBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseArrayBean<HomeMerchanterBean> bean) {
                        mView.onHomeMerchanterSuccess(bean);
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
     * Uses the same request shape and HomeMerchanterBean element type as HomeMerchanterlist, but a
     * different model call and view callback, onHomeMsGcSuccess, so the view can tell the two
     * responses apart.
     */
    @Override
    public void HomeMsGclist(RequestBody requestBody) {
        if (!isViewAttached()) {
            return;
        }
        model.HomeMsGcList(requestBody).compose(RxScheduler.<BaseArrayBean<HomeMerchanterBean>>Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseArrayBean<HomeMerchanterBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseArrayBean<HomeMerchanterBean> bean) {
                        mView.onHomeMsGcSuccess(bean);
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
     * Takes no arguments; the single SqBean object from the model's TbSqdata goes to TbSqSuccess.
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

    /**
     * Fetches the product category array for onHomeProductsSuccess.
     */
    @Override
    public void HomeProductsList() {
        if (!isViewAttached()) {
            return;
        }
        model.HomeProductsList().compose(RxScheduler.<BaseArrayBean<HomeProductsTypeBean>>Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseArrayBean<HomeProductsTypeBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseArrayBean<HomeProductsTypeBean> bean) {
                        mView.onHomeProductsSuccess(bean);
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
     * Fetches the update information as a single SetUpdateBean object and passes it to
     * onGetUpdateInfoSuccess; no version comparison happens here.
     */
    @Override
    public void getUpdateInfo() {
        if (!isViewAttached()) {
            return;
        }
        model.getUpdateInfo().compose(RxScheduler.<BaseObjectBean<SetUpdateBean>>Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<SetUpdateBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectBean<SetUpdateBean> bean) {
                        mView.onGetUpdateInfoSuccess(bean);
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

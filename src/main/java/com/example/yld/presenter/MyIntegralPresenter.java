/*
 * Drives three independent requests for the integral screen through MyIntegralModel: fetching the
 * current data, submitting a request with a body, and loading a list of banner images. Each method
 * checks that a view is attached, applies RxScheduler.Obs_io_main() and the view's
 * bindAutoDispose(), and subscribes an Observer that shows loading on subscribe and hides it on
 * either terminal event. Results go to a separate view callback for each method, and errors go to
 * the shared mView.onError. If two calls run at once, the first stream to finish hides loading
 * while the other is still running.
 */
package com.example.yld.presenter;

import com.example.yld.base.BasePresenter;
import com.example.yld.bean.BannerBean;
import com.example.yld.bean.BaseArrayBean;
import com.example.yld.bean.BaseObjectBean;
import com.example.yld.bean.MyJfBean;
import com.example.yld.contract.MyIntegralContract;
import com.example.yld.model.MyIntegralModel;
import com.example.yld.net.RxScheduler;

import io.reactivex.rxjava3.disposables.Disposable;

import okhttp3.RequestBody;

public class MyIntegralPresenter extends BasePresenter<MyIntegralContract.View> implements MyIntegralContract.Presenter {
    /**
     * The model is shared by all three requests for this presenter's lifetime.
     */
    private MyIntegralContract.Model model = new MyIntegralModel();

    /**
     * Takes no arguments; calls model.Myjf and delivers the MyJfBean response to onMyjfSuccess.
     */
    @Override
    public void Myjf() {
        // 判断view层是否存在
        if (!(this.isViewAttached()))
            return;
        // 网络获取数据
        model.Myjf().compose(RxScheduler.<BaseObjectBean<MyJfBean>>Obs_io_main())
                .to(this.mView.bindAutoDispose())
                .subscribe(new io.reactivex.rxjava3.core.Observer<BaseObjectBean<MyJfBean>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectBean<MyJfBean> mainBean) {
                        mView.onMyjfSuccess(mainBean);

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

    /**
     * The only method here that sends a body; the String response goes to onJfTqSuccess.
     */
    @Override
    public void JfTq(RequestBody map) {
        // 判断view层是否存在
        if (!(this.isViewAttached()))
            return;
        // 网络获取数据
        model.JfTq(map).compose(RxScheduler.<BaseObjectBean<String>>Obs_io_main())
                .to(this.mView.bindAutoDispose())
                .subscribe(new io.reactivex.rxjava3.core.Observer<BaseObjectBean<String>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectBean<String> mainBean) {
                        // The response is forwarded unchanged; the view has to read any outcome in
                        // it.
                        mView.onJfTqSuccess( mainBean);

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

    /**
     * Calls model.MyjfImg, whose name differs from this method's. Its response is a BaseArrayBean
     * of BannerBean rather than a BaseObjectBean, so the transformer and Observer use that type.
     */
    @Override
    public void JfImg() {
        // 判断view层是否存在
        if (!(this.isViewAttached()))
            return;
        // 网络获取数据
        model.MyjfImg().compose(RxScheduler.<BaseArrayBean<BannerBean>>Obs_io_main())
                .to(this.mView.bindAutoDispose())
                .subscribe(new io.reactivex.rxjava3.core.Observer<BaseArrayBean<BannerBean>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseArrayBean<BannerBean> mainBean) {
                        // The whole array response goes to onJfimgSuccess; an empty list still
                        // arrives here if the model emits it.
                        mView.onJfimgSuccess(mainBean);

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        mView.onError(throwable);
                        mView.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        // Ends the banner request on normal completion, mirroring the other two
                        // methods.
                        mView.hideLoading();
                    }
                });
    }
}

/*
 * Relays seven login-related requests from the view to a LoginModel and hands the results back to
 * the view. Every public method follows one path: it returns at once if no view is attached,
 * otherwise it takes the model's Observable for the given RequestBody, applies
 * RxScheduler.Obs_io_main(), converts it with the view's bindAutoDispose() and subscribes an
 * anonymous Observer. Loading is shown when the subscription starts and hidden on either terminal
 * event. Each success goes to that method's own view callback, and every failure goes to the
 * shared mView.onError. No state is kept between calls except the model and the attached view.
 */
package com.example.yld.presenter;

import com.example.yld.base.BasePresenter;
import com.example.yld.bean.BaseObjectBean;
import com.example.yld.bean.LoginTypeBean;
import com.example.yld.contract.LoginContract;
import com.example.yld.model.LoginModel;
import com.example.yld.net.RxScheduler;

import io.reactivex.rxjava3.disposables.Disposable;

import okhttp3.RequestBody;

public class LoginPresenter extends BasePresenter<LoginContract.View> implements LoginContract.Presenter {
    /**
     * A single model instance is created with the presenter and is shared by all seven request
     * methods, so any state the model holds lives as long as this presenter.
     */
    private LoginContract.Model model = new LoginModel();



    /**
     * Sends the body unchanged to model.LoginIs and delivers the BaseObjectBean<String> to
     * onLoginIsSuccess; when no view is attached, nothing is sent and no loading indicator is
     * shown.
     */
    @Override
    public void LoginIs(RequestBody map) {
        // 判断view层是否存在
        if (!(this.isViewAttached()))
            return;

        // The scheduling transformer is applied before the view's converter, so what gets
        // subscribed is the already-scheduled stream wrapped in whatever bindAutoDispose()
        // returns.
        model.LoginIs(map).compose(RxScheduler.<BaseObjectBean<String>>Obs_io_main())
                .to(this.mView.bindAutoDispose())
                .subscribe(new io.reactivex.rxjava3.core.Observer<BaseObjectBean<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // RxJava calls onSubscribe once, before any item or terminal event, so the
                        // loading state is always entered before a result or an error reaches the
                        // view.
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectBean<String> mainBean) {
                        // Only forwards the response; any checking of status or payload inside
                        // mainBean is left to the view. If the stream completes without an item,
                        // this is never called and only hideLoading runs.
                        mView.onLoginIsSuccess(mainBean);

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // onError and onComplete are mutually exclusive terminal events, so
                        // hideLoading is called in both of them to guarantee it runs exactly once.
                        // Here the error reaches the view first, then loading is hidden.
                        mView.onError(throwable);
                        mView.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        // The normal end of the stream, reached after onNext has delivered the
                        // response.
                        mView.hideLoading();
                    }
                });


    }
    /**
     * Same flow as LoginIs, but the request goes to model.LoginaSjIs and the response goes to
     * onLoginSjIsSuccess.
     */
    @Override
    public void LoginSjIs(RequestBody map) {
        // 判断view层是否存在
        if (!(this.isViewAttached()))
            return;

        model.LoginaSjIs(map).compose(RxScheduler.<BaseObjectBean<String>>Obs_io_main())
                .to(this.mView.bindAutoDispose())
                .subscribe(new io.reactivex.rxjava3.core.Observer<BaseObjectBean<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectBean<String> mainBean) {
                        mView.onLoginSjIsSuccess(mainBean);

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
     * Same flow, except the response payload is a LoginTypeBean rather than a String, so the
     * transformer and Observer are typed with BaseObjectBean<LoginTypeBean>.
     */
    @Override
    public void LoginType(RequestBody map) {
        // 判断view层是否存在
        if (!(this.isViewAttached()))
            return;
        // 网络获取数据
        model.LoginType(map).compose(RxScheduler.<BaseObjectBean<LoginTypeBean>>Obs_io_main())
                .to(this.mView.bindAutoDispose())
                .subscribe(new io.reactivex.rxjava3.core.Observer<BaseObjectBean<LoginTypeBean>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectBean<LoginTypeBean> mainBean) {
                        // Hands the typed LoginTypeBean response to the view without changing it.
                        mView.onLoginTypeSuccess(mainBean);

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
     * Sends the body to model.Login and reports the String response through onLoginSuccess.
     */
    @Override
    public void Login(RequestBody map) {
        // 判断view层是否存在
        if (!(this.isViewAttached()))
            return;
        // 网络获取数据
        model.Login(map).compose(RxScheduler.<BaseObjectBean<String>>Obs_io_main())
                .to(this.mView.bindAutoDispose())
                .subscribe(new io.reactivex.rxjava3.core.Observer<BaseObjectBean<String>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectBean<String> mainBean) {
                        mView.onLoginSuccess(mainBean);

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
     * Sends the body to model.SjLogin and reports through onSjLoginSuccess, using the same loading
     * and error handling.
     */
    @Override
    public void SjLogin(RequestBody map) {
        // 判断view层是否存在
        if (!(this.isViewAttached()))
            return;
        // 网络获取数据
        model.SjLogin(map).compose(RxScheduler.<BaseObjectBean<String>>Obs_io_main())
                .to(this.mView.bindAutoDispose())
                .subscribe(new io.reactivex.rxjava3.core.Observer<BaseObjectBean<String>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectBean<String> mainBean) {
                        mView.onSjLoginSuccess(mainBean);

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
     * The presenter method and the model method have different names here: SjLoginCode calls
     * model.SjCodeLogin, and the result goes to onSjLoginCodeSuccess.
     */
    @Override
    public void SjLoginCode(RequestBody map) {
        // 判断view层是否存在
        if (!(this.isViewAttached()))
            return;
        // 网络获取数据
        model.SjCodeLogin(map).compose(RxScheduler.<BaseObjectBean<String>>Obs_io_main())
                .to(this.mView.bindAutoDispose())
                .subscribe(new io.reactivex.rxjava3.core.Observer<BaseObjectBean<String>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectBean<String> mainBean) {
                        mView.onSjLoginCodeSuccess(mainBean);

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
     * Likewise YhLoginCode calls model.YhCodeLogin and reports through onYhLoginCodeSuccess.
     */
    @Override
    public void YhLoginCode(RequestBody map) {
        // 判断view层是否存在
        if (!(this.isViewAttached()))
            return;
        // 网络获取数据
        model.YhCodeLogin(map).compose(RxScheduler.<BaseObjectBean<String>>Obs_io_main())
                .to(this.mView.bindAutoDispose())
                .subscribe(new io.reactivex.rxjava3.core.Observer<BaseObjectBean<String>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectBean<String> mainBean) {
                        mView.onYhLoginCodeSuccess(mainBean);

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        mView.onError(throwable);
                        mView.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        // As in the other six methods, loading is hidden here only after a normal
                        // completion; the error path hides it in onError.
                        mView.hideLoading();
                    }
                });
    }

}

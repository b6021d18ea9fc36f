/*
 * Sends the second-step password reset requests: two code calls, SjForgetCode and YhForgetCode,
 * and two password calls, SjForgetPwd and YhForgetPwd. All four return a BaseObjectBean<String>
 * and follow one chain: a view guard, the model call, RxScheduler's transformer, the view's
 * auto-dispose binding, and showLoading on subscribe with hideLoading on error or completion. No
 * state is kept between calls. The presenter does not check that a code was requested before a
 * password change; that order rests with the caller.
 */
package com.example.yld.presenter;

import com.example.yld.base.BasePresenter;
import com.example.yld.bean.BaseObjectBean;
import com.example.yld.contract.ForgetPwdTwoContract;
import com.example.yld.model.ForgetPwdTwoModel;
import com.example.yld.net.RxScheduler;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import okhttp3.RequestBody;

/**
 * Second step of a forgotten password: the code and the new password, for merchants and users.
 */
public class ForgetPwdTwoPresenter extends BasePresenter<ForgetPwdTwoContract.View> implements ForgetPwdTwoContract.Presenter {
    /**
     * One model per presenter serves all four requests.
     */
    private ForgetPwdTwoContract.Model model = new ForgetPwdTwoModel();

    @Override
    public void SjForgetCode(RequestBody requestBody) {
        if (!isViewAttached()) {
            // Without an attached view the method returns before the model is asked, so nothing is
            // sent.
            return;
        }
        // Presenter and model names differ here: SjForgetCode calls model.SjCodeForget, and
        // YhForgetCode calls model.YhCodeForget.
        model.SjCodeForget(requestBody).compose(RxScheduler.<BaseObjectBean<String>>Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectBean<String> bean) {
                        // The wrapper and its String payload go to the view unread.
                        mView.onSjForgetCodeSuccess(bean);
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
    public void SjForgetPwd(RequestBody requestBody) {
        if (!isViewAttached()) {
            return;
        }
        // This has the same return type as the code call, so only the view callback tells a
        // password answer from a code answer.
        model.SjForgetPwd(requestBody).compose(RxScheduler.<BaseObjectBean<String>>Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectBean<String> bean) {
                        mView.onSjForgetPwdSuccess(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The error is reported before loading is hidden, and onComplete does not
                        // follow an error.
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
    public void YhForgetCode(RequestBody requestBody) {
        if (!isViewAttached()) {
            // Returns early like the others; no code is requested without a view.
            return;
        }
        model.YhCodeForget(requestBody).compose(RxScheduler.<BaseObjectBean<String>>Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectBean<String> bean) {
                        mView.onYhForgetCodeSuccess(bean);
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
    public void YhForgetPwd(RequestBody requestBody) {
        if (!isViewAttached()) {
            return;
        }
        model.YhForgetPwd(requestBody).compose(RxScheduler.<BaseObjectBean<String>>Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectBean<String> bean) {
                        // As with the merchant call, the String answer reaches the view inside its
                        // wrapper, with no check here.
                        mView.onYhForgetPwdSuccess(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // All four requests report errors to the same view method, which gets only
                        // the Throwable. The view therefore cannot learn from this call which
                        // request failed.
                        mView.onError(e);
                        mView.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        // Runs on normal completion only, so hideLoading runs once, whether the
                        // stream ends here or in onError.
                        mView.hideLoading();
                    }
                });
    }
}

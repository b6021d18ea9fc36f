/*
 * Runs four registration requests for a RegisterContract.View, each taking the caller's
 * RequestBody: two message-code sends (SendMsgList and MsendMsgList, backed by SendMsgCode and
 * MSendMsgCode) and two registrations (SjRegisterList and YhRegisterList). Each returns early when
 * no view is attached. It then maps the stream's events to showLoading, one success callback
 * carrying a String-payload bean, onError and hideLoading. YhRegisterList's error path also shows
 * a short toast with the message ExceptionHandle derives from the throwable. No state is shared,
 * so a repeated send starts a second independent request.
 */
package com.example.yld.presenter;

import com.example.yld.base.BasePresenter;
import com.example.yld.bean.BaseObjectBean;
import com.example.yld.contract.RegisterContract;
import com.example.yld.model.RegisterModel;
import com.example.yld.net.RxScheduler;
import com.example.yld.util.ExceptionHandle;
import com.example.yld.util.ToastUtil;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import okhttp3.RequestBody;

public class RegisterPresenter extends BasePresenter<RegisterContract.View> implements RegisterContract.Presenter {
    private RegisterContract.Model model = new RegisterModel();

    @Override
    public void SendMsgList(RequestBody page) {
        // Nothing is sent when the view is detached; the method neither throws nor reports, so the
        // caller cannot tell the call was skipped.
        if (!isViewAttached()) {
            return;
        }
        model.SendMsgCode(page).compose(RxScheduler.Obs_io_main()).to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<String>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // The loading indicator goes up at subscription, before the model's
                        // request yields anything.
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectBean<String> bean) {
                        // The bean is passed on whole; whether the code was actually sent is for
                        // the view to read from it.
                        mView.onSendMsgSuccess(bean);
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

    @Override
    public void MsendMsgList(RequestBody page) {
        if (!isViewAttached()) {
            return;
        }
        // Same shape as SendMsgList but against MSendMsgCode and reporting to onMsendMsgSuccess,
        // so the view can tell which send finished.
        model.MSendMsgCode(page).compose(RxScheduler.Obs_io_main()).to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<String>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectBean<String> bean) {
                        mView.onMsendMsgSuccess(bean);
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

    @Override
    public void SjRegisterList(RequestBody page) {
        if (!isViewAttached()) {
            return;
        }
        // Each call subscribes anew; two taps start two registrations, as nothing here tracks or
        // cancels an earlier one.
        model.SjRegister(page).compose(RxScheduler.Obs_io_main()).to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<String>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectBean<String> bean) {
                        mView.onSjRegisterSuccess(bean);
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

    @Override
    public void YhRegisterList(RequestBody page) {
        if (!isViewAttached()) {
            return;
        }
        model.YhRegisterCode(page).compose(RxScheduler.Obs_io_main()).to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<String>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectBean<String> bean) {
                        mView.onYhRegisterSuccess(bean);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // The toast comes in addition to the view's onError, and before it; its
                        // text is the message ExceptionHandle.handleException builds, not the raw
                        // throwable.
                        ToastUtil.showShortToast(ExceptionHandle.handleException(throwable).message);
                        mView.onError(throwable);
                        mView.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        // Reached only after a successful stream; on failure hideLoading is called
                        // from onError instead.
                        mView.hideLoading();
                    }
                });
    }
}

/*
 * Sends three QR-code requests for a QrCodeGlContract.View: fetch one code, add one, and delete
 * one, each built from a caller-supplied RequestBody. All three follow the same steps. Each gives
 * up if no view is attached, then gets the observable from the model and passes it through
 * RxScheduler.Obs_io_main() and the view's bindAutoDispose(). It shows loading on subscribe and
 * hides it on whichever of onError or onComplete ends the stream. No per-request state is kept, so
 * calls may overlap and their answers reach the view in the order they finish.
 */
package com.example.yld.presenter;

import com.example.yld.base.BasePresenter;
import com.example.yld.bean.BaseObjectBean;
import com.example.yld.bean.QrCodeBean;
import com.example.yld.contract.QrCodeGlContract;
import com.example.yld.model.QrCodeGlModel;
import com.example.yld.net.RxScheduler;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import okhttp3.RequestBody;

public class QrCodeGlPresenter extends BasePresenter<QrCodeGlContract.View> implements QrCodeGlContract.Presenter {
    private QrCodeGlContract.Model model = new QrCodeGlModel();

    @Override
    public void QrCodeBean(RequestBody page) {
        // Returning here skips the request entirely; nothing is stored to retry it once the view
        // attaches.
        if (!isViewAttached()) {
            return;
        }
        model.QrCodeBean(page).compose(RxScheduler.Obs_io_main()).to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<QrCodeBean>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectBean<QrCodeBean> bean) {
                        // Only the fetch answers with a QrCodeBean payload; add and delete both
                        // answer with a String payload.
                        mView.onQrCodeSuccess(bean);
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
    public void AddQrCodeBean(RequestBody page) {
        if (!isViewAttached()) {
            return;
        }
        // The add result goes only to onAddQrCodeSuccess; the code is not fetched again
        // afterwards, so refreshing what is shown is left to the view.
        model.AddQrCodeBean(page).compose(RxScheduler.Obs_io_main()).to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<String>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectBean<String> RegisterBean) {
                        mView.onAddQrCodeSuccess(RegisterBean);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // hideLoading follows onError so the indicator is cleared even though no
                        // onComplete comes after a failure.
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
    public void DelQrCodeBean(RequestBody page) {
        if (!isViewAttached()) {
            return;
        }
        // Delete is independent of any fetch in flight; a fetch started earlier can still deliver
        // the code after this delete succeeds.
        model.DelQrCodeBean(page).compose(RxScheduler.Obs_io_main()).to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<String>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectBean<String> bean) {
                        mView.onDelQrCodeSuccess(bean);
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
}

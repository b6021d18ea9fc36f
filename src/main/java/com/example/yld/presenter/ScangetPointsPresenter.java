/*
 * Fetches two things for a ScangetPointsContract.View: a UserPassportNoBean through GetUserNo and
 * a VerificationNumBean through GetEwm, neither taking a request body. Both methods skip the
 * request when no view is attached. Otherwise they run the model's observable through
 * RxScheduler.Obs_io_main() and the view's bindAutoDispose(), then report showLoading, the success
 * bean, onError and hideLoading.
 */
package com.example.yld.presenter;

import com.example.yld.base.BasePresenter;
import com.example.yld.bean.BaseObjectBean;
import com.example.yld.bean.UserPassportNoBean;
import com.example.yld.bean.VerificationNumBean;
import com.example.yld.contract.ScangetPointsContract;
import com.example.yld.model.ScangetPointsModel;
import com.example.yld.net.RxScheduler;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

public class ScangetPointsPresenter extends BasePresenter<ScangetPointsContract.View> implements ScangetPointsContract.Presenter{
    /**
     * Created with the presenter and shared by both methods; neither model call takes arguments.
     */
    private ScangetPointsContract.Model model = new ScangetPointsModel();
    @Override
    public void GetUserNo() {
        if (!isViewAttached()) {
            return;
        }
        model.getUserNo().compose(RxScheduler.Obs_io_main()).to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<UserPassportNoBean>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectBean<UserPassportNoBean> bean) {
                        // Passed through unchanged, so a bean carrying an empty or failed payload
                        // still arrives here as a success.
                        mView.onUserNoSuccess(bean);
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
    public void GetEwm() {
        if (!isViewAttached()) {
            return;
        }
        // Runs independently of GetUserNo; calling both starts two requests whose results may
        // reach the view in either order.
        model.getEwm().compose(RxScheduler.Obs_io_main()).to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<VerificationNumBean>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectBean<VerificationNumBean> bean) {
                        mView.onEwmSuccess(bean);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        mView.onError(throwable);
                        // Error first, then hideLoading, since no onComplete follows a failure.
                        mView.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        mView.hideLoading();
                    }
                });
    }
}

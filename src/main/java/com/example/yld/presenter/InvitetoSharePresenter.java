/*
 * Exposes eight independent requests in User and Sj pairs. The two methods of a pair differ only
 * in the model method they call and the view callback that receives the result. The url pair
 * yields JfCzBean, the num pair EwmBean, the list pair takes a caller-built RequestBody and yields
 * UserYqBean, and the Hb pair yields a BaseArrayBean of SjHbBean. All eight share one model
 * instance and one pipeline: an attachment check, the Obs_io_main transformer, the bindAutoDispose
 * converter, then an Observer that shows loading on subscribe and hides it on error or completion.
 * The methods can be called in any order.
 */
package com.example.yld.presenter;

import com.example.yld.base.BasePresenter;
import com.example.yld.bean.BaseArrayBean;
import com.example.yld.bean.BaseObjectBean;
import com.example.yld.bean.EwmBean;
import com.example.yld.bean.JfCzBean;
import com.example.yld.bean.SjHbBean;
import com.example.yld.bean.UserYqBean;
import com.example.yld.contract.InvitetoShareContract;
import com.example.yld.model.InvitetoShareModel;
import com.example.yld.net.RxScheduler;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import okhttp3.RequestBody;

public class InvitetoSharePresenter extends BasePresenter<InvitetoShareContract.View> implements InvitetoShareContract.Presenter{

    /**
     * One model per presenter, reused by all eight methods; each call gets a new Observable from
     * it, so calling a method twice starts two requests.
     */
    private InvitetoShareContract.Model model = new InvitetoShareModel();

    @Override
    public void UserUrlData() {
        // Without an attached view the method returns at once: nothing is requested and the view
        // gets no loading or result callback.
        if (!isViewAttached()){
            return;
        }
        // Both url methods receive JfCzBean, the same type the JfCz request uses, so the view
        // tells the results apart only by callback: onUserUrlSuccess here and onSjUrlSuccess in
        // SjUrlData.
        Observable<BaseObjectBean<JfCzBean>> observable = model.UserInviterUrlData();
        observable.compose(RxScheduler.<BaseObjectBean<JfCzBean>>Obs_io_main())
                .to(mView.<BaseObjectBean<JfCzBean>>bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<JfCzBean>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectBean<JfCzBean> jfCzBeanBaseObjectBean) {
                        // The wrapper is passed on intact. For a stream that emits more than one
                        // item this runs once per item while loading stays shown.
                        mView.onUserUrlSuccess(jfCzBeanBaseObjectBean);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        mView.onError(throwable);
                        // RxJava delivers no onComplete after onError, so on this path hideLoading
                        // runs once, after the error has been reported.
                        mView.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        mView.hideLoading();
                    }
                });
    }

    @Override
    public void SjUrlData() {
        if (!isViewAttached()){
            return;
        }
        // Same flow as UserUrlData, but the data comes from model.SjInviterUrlData and is reported
        // through onSjUrlSuccess.
        Observable<BaseObjectBean<JfCzBean>> observable = model.SjInviterUrlData();
        observable.compose(RxScheduler.<BaseObjectBean<JfCzBean>>Obs_io_main())
                .to(mView.<BaseObjectBean<JfCzBean>>bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<JfCzBean>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectBean<JfCzBean> jfCzBeanBaseObjectBean) {
                        mView.onSjUrlSuccess(jfCzBeanBaseObjectBean);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        mView.onError(throwable);
                        mView.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        // Normal completion is the only other place loading is cleared; an
                        // Observable that never terminates would leave the indicator visible.
                        mView.hideLoading();
                    }
                });
    }

    @Override
    public void UserNumData() {
        if (!isViewAttached()){
            return;
        }
        // The num pair switches to EwmBean payloads; this one reads model.UserInviterNumData and
        // reports through onUserNumSuccess.
        Observable<BaseObjectBean<EwmBean>> observable = model.UserInviterNumData();
        observable.compose(RxScheduler.<BaseObjectBean<EwmBean>>Obs_io_main())
                .to(mView.<BaseObjectBean<EwmBean>>bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<EwmBean>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectBean<EwmBean> ewmBeanBaseObjectBean) {
                        mView.onUserNumSuccess(ewmBeanBaseObjectBean);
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
    public void SjNumData() {
        if (!isViewAttached()){
            return;
        }
        // Mirror of UserNumData against model.SjInviterNumData. Its result goes to onSjNumSuccess,
        // so the view can keep the two EwmBean results apart.
        Observable<BaseObjectBean<EwmBean>> observable = model.SjInviterNumData();
        observable.compose(RxScheduler.<BaseObjectBean<EwmBean>>Obs_io_main())
                .to(mView.<BaseObjectBean<EwmBean>>bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<EwmBean>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectBean<EwmBean> ewmBeanBaseObjectBean) {
                        mView.onSjNumSuccess(ewmBeanBaseObjectBean);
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
    public void UserYqList(RequestBody requestBody) {
        if (!isViewAttached()){
            return;
        }
        // Unlike the no-argument methods, the list queries forward a caller-built RequestBody
        // untouched; what it contains is up to the caller, and the model receives it as given.
        Observable<BaseObjectBean<UserYqBean>> observable = model.UserYqList(requestBody);
        observable.compose(RxScheduler.<BaseObjectBean<UserYqBean>>Obs_io_main())
                .to(mView.<BaseObjectBean<UserYqBean>>bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<UserYqBean>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectBean<UserYqBean> userYqBeanBaseObjectBean) {
                        // The user-side list result reaches the view only through
                        // onUserYqListSuccess; nothing here merges it with earlier results.
                        mView.onUserYqListSuccess(userYqBeanBaseObjectBean);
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
    public void SjYqList(RequestBody requestBody) {
        if (!isViewAttached()){
            return;
        }
        // Same UserYqBean result type as UserYqList, but taken from model.SjYqList and delivered
        // to onSjYqListSuccess.
        Observable<BaseObjectBean<UserYqBean>> observable = model.SjYqList(requestBody);
        observable.compose(RxScheduler.<BaseObjectBean<UserYqBean>>Obs_io_main())
                .to(mView.<BaseObjectBean<UserYqBean>>bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<UserYqBean>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectBean<UserYqBean> userYqBeanBaseObjectBean) {
                        mView.onSjYqListSuccess(userYqBeanBaseObjectBean);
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
    public void UserHbData() {
        if (!isViewAttached()){
            return;
        }
        // The Hb pair is the only one wrapped in BaseArrayBean rather than BaseObjectBean, so the
        // type arguments of compose, to and the Observer must change together or the chain will
        // not compile.
        Observable<BaseArrayBean<SjHbBean>> observable = model.UserInviterHbData();
        observable.compose(RxScheduler.<BaseArrayBean<SjHbBean>>Obs_io_main())
                .to(mView.<BaseArrayBean<SjHbBean>>bindAutoDispose())
                .subscribe(new Observer<BaseArrayBean<SjHbBean>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseArrayBean<SjHbBean> sjHbBeanBaseArrayBean) {
                        // The whole BaseArrayBean goes to the view; this presenter does not
                        // iterate over its elements.
                        mView.onUserHbSuccess(sjHbBeanBaseArrayBean);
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
    public void SjHbData() {
        if (!isViewAttached()){
            return;
        }
        // Mirror of UserHbData against model.SjInviterHbData. Both Hb results use the SjHbBean
        // element type, the User side included.
        Observable<BaseArrayBean<SjHbBean>> observable = model.SjInviterHbData();
        observable.compose(RxScheduler.<BaseArrayBean<SjHbBean>>Obs_io_main())
                .to(mView.<BaseArrayBean<SjHbBean>>bindAutoDispose())
                .subscribe(new Observer<BaseArrayBean<SjHbBean>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseArrayBean<SjHbBean> sjHbBeanBaseArrayBean) {
                        // Only the callback name tells this result apart from the UserHbData one,
                        // since the payload types are identical.
                        mView.onSjHbSuccess(sjHbBeanBaseArrayBean);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        mView.onError(throwable);
                        mView.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        // As in every method here, loading is cleared either here or in onError,
                        // and never in onNext.
                        mView.hideLoading();
                    }
                });
    }
}

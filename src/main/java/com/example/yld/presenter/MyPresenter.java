/*
 * Requests the data behind the account screen from MyModel and forwards each response, without
 * inspecting its code, to a matching view callback. All eleven public methods share one path:
 * return at once if no view is attached, take an observable from the model and apply the
 * RxScheduler.Obs_io_main transformer. Each then binds the subscription to the view with
 * bindAutoDispose, shows loading on subscribe and hides it on completion or error. Most calls take
 * no arguments; only TbSqLinkData and QxSqData pass a caller-built map through to the model.
 * Several calls share a response type, so MsgWdBean, SqBean and plain String payloads each reach
 * more than one callback.
 */
package com.example.yld.presenter;

import com.example.yld.base.BasePresenter;
import com.example.yld.bean.BaseObjectBean;
import com.example.yld.bean.LoginMsgBean;
import com.example.yld.bean.MsgWdBean;
import com.example.yld.bean.MySjInfoBean;
import com.example.yld.bean.MyYhInfoBean;
import com.example.yld.bean.QdBean;
import com.example.yld.bean.SqBean;
import com.example.yld.contract.MyContract;
import com.example.yld.model.MyModel;
import com.example.yld.net.RxScheduler;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.Map;

/**
 * The account page: messages, sign-in, account info, orders and platform authorisation.
 */
public class MyPresenter extends BasePresenter<MyContract.View> implements MyContract.Presenter {
    /**
     * Declared as the contract's Model interface; a single instance created with the presenter
     * serves every request below.
     */
    private MyContract.Model model = new MyModel();

    /**
     * Fetches a MsgWdBean and hands it to the view method also named getMsgNum; MsgWdData fetches
     * the same bean type through a different model call.
     */
    @Override
    public void getMsgNum() {
        // With no view attached the call returns without any request, and nothing is queued for a
        // later attach.
        if (!isViewAttached()) {
            return;
        }
        model.getMsgNum().compose(RxScheduler.<BaseObjectBean<MsgWdBean>>Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<MsgWdBean>>() {
                    // The Disposable is ignored here; disposal is left to the bindAutoDispose
                    // binding applied above.
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectBean<MsgWdBean> bean) {
                        mView.getMsgNum(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // RxJava sends no onComplete after onError, so loading must be hidden on
                        // this path too.
                        mView.onError(e);
                        mView.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        // On a normal finish loading is hidden once, after onNext has delivered
                        // the response.
                        mView.hideLoading();
                    }
                });
    }

    /**
     * The response payload is a plain String rather than a bean, passed unchanged to
     * onSjOrderSuccess.
     */
    @Override
    public void SjOrderData() {
        if (!isViewAttached()) {
            return;
        }
        model.SjOrderData().compose(RxScheduler.<BaseObjectBean<String>>Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectBean<String> bean) {
                        mView.onSjOrderSuccess(bean);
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
     * Same bean type as getMsgNum, but from MsgWdData in the model, and it is delivered to
     * onMsgWdDataSuccess instead.
     */
    @Override
    public void MsgWdData() {
        if (!isViewAttached()) {
            return;
        }
        model.MsgWdData().compose(RxScheduler.<BaseObjectBean<MsgWdBean>>Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<MsgWdBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectBean<MsgWdBean> bean) {
                        mView.onMsgWdDataSuccess(bean);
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
     * Calls the model's QdInfo, whose name differs from this method's, and forwards the QdBean
     * response to onQdSuccess.
     */
    @Override
    public void QdData() {
        if (!isViewAttached()) {
            return;
        }
        model.QdInfo().compose(RxScheduler.<BaseObjectBean<QdBean>>Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<QdBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectBean<QdBean> bean) {
                        mView.onQdSuccess(bean);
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
     * Forwards the MySjInfoBean response to onSjInfoSuccess.
     */
    @Override
    public void SjInfo() {
        if (!isViewAttached()) {
            return;
        }
        model.SjInfo().compose(RxScheduler.<BaseObjectBean<MySjInfoBean>>Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<MySjInfoBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectBean<MySjInfoBean> bean) {
                        mView.onSjInfoSuccess(bean);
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
     * Forwards the MyYhInfoBean response to onYhInfoSuccess; it is a separate request from SjInfo
     * with its own loading cycle.
     */
    @Override
    public void YhInfo() {
        if (!isViewAttached()) {
            return;
        }
        model.YhInfo().compose(RxScheduler.<BaseObjectBean<MyYhInfoBean>>Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<MyYhInfoBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectBean<MyYhInfoBean> bean) {
                        mView.onYhInfoSuccess(bean);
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
     * Forwards the LoginMsgBean response to onLoginMsgSuccess.
     */
    @Override
    public void LoginMsgData() {
        if (!isViewAttached()) {
            return;
        }
        model.LoginMsgData().compose(RxScheduler.<BaseObjectBean<LoginMsgBean>>Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<LoginMsgBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectBean<LoginMsgBean> bean) {
                        mView.onLoginMsgSuccess(bean);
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
     * Returns an SqBean to onTbLinkSuccess; PddSqLinkData uses the same bean type through its own
     * model call and callback.
     */
    @Override
    public void TbLinkData() {
        if (!isViewAttached()) {
            return;
        }
        model.TbLinkData().compose(RxScheduler.<BaseObjectBean<SqBean>>Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<SqBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectBean<SqBean> bean) {
                        mView.onTbLinkSuccess(bean);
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
     * Forwards the SqBean response to onPddSqLinkSuccess.
     */
    @Override
    public void PddSqLinkData() {
        if (!isViewAttached()) {
            return;
        }
        model.PddSqLinkData().compose(RxScheduler.<BaseObjectBean<SqBean>>Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<SqBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectBean<SqBean> bean) {
                        mView.onPddSqLinkSuccess(bean);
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
     * The map is passed to the model as given, with no keys added or checked here; the String
     * payload goes to onTbSqLinkSuccess.
     */
    @Override
    public void TbSqLinkData(Map<String, Object> map) {
        if (!isViewAttached()) {
            return;
        }
        // This presenter forwards the map even when it is empty or null; any validation is left to
        // the model.
        model.TbSqLinkData(map).compose(RxScheduler.<BaseObjectBean<String>>Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectBean<String> bean) {
                        mView.onTbSqLinkSuccess(bean);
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
     * Like TbSqLinkData, it forwards the caller's map unchanged, and the String payload goes to
     * onQxSqSuccess.
     */
    @Override
    public void QxSqData(Map<String, Object> map) {
        if (!isViewAttached()) {
            return;
        }
        model.QxSqData(map).compose(RxScheduler.<BaseObjectBean<String>>Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectBean<String> bean) {
                        mView.onQxSqSuccess(bean);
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

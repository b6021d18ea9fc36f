/*
 * Wraps seven model requests, each in the same chain: return at once with no attached view, take
 * the model's Observable, apply RxScheduler.Obs_io_main, convert through the view's
 * bindAutoDispose, and subscribe an observer. That observer shows loading first, forwards each
 * bean to its view callback and hides loading on either terminal event. Only PddTypeList takes a
 * request body; the other six take no input. The methods share the model but no request handle, so
 * the page can start several at once and the answers may reach the view in any order.
 */
package com.example.yld.presenter;

import com.example.yld.base.BasePresenter;
import com.example.yld.bean.BaseArrayBean;
import com.example.yld.bean.BaseObjectBean;
import com.example.yld.bean.PddBean;
import com.example.yld.bean.PddHdBean;
import com.example.yld.bean.PddSpBean;
import com.example.yld.bean.SqBean;
import com.example.yld.bean.TbSpBean;
import com.example.yld.contract.OnlineWebContract;
import com.example.yld.model.OnlineWebModel;
import com.example.yld.net.RxScheduler;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import okhttp3.RequestBody;

/**
 * The Taobao or Pinduoduo page: categories, products, themes and authorisation.
 */
public class OnlineWebPresenter extends BasePresenter<OnlineWebContract.View> implements OnlineWebContract.Presenter {
    /**
     * Made with the presenter and used by all seven requests.
     */
    private OnlineWebContract.Model model = new OnlineWebModel();

    /**
     * Forwards the caller's body to PddTypeListdata and gives the PddBean answer to
     * PddTypeListSuccess.
     */
    @Override
    public void PddTypeList(RequestBody body) {
        if (!isViewAttached()) {
            return;
        }
        model.PddTypeListdata(body).compose(RxScheduler.<BaseObjectBean<PddBean>>Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<PddBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // onSubscribe always comes before onNext, so the view is in its loading
                        // state before the categories arrive.
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectBean<PddBean> bean) {
                        mView.PddTypeListSuccess(bean);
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
     * Unlike the Pdd list, TbTypeListSuccess gets a BaseArrayBean of PddBean.ListBean items, not a
     * BaseObjectBean<PddBean>.
     */
    @Override
    public void TbTypeList() {
        if (!isViewAttached()) {
            return;
        }
        model.TbTypeListdata().compose(RxScheduler.<BaseArrayBean<PddBean.ListBean>>Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseArrayBean<PddBean.ListBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseArrayBean<PddBean.ListBean> bean) {
                        mView.TbTypeListSuccess(bean);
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
     * Both authorisation requests answer with a BaseObjectBean<SqBean> but use different model
     * calls and different callbacks, TbSqSuccess here and PddSqSuccess below, so the view can tell
     * them apart.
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

                    // The error is passed on before loading is hidden; no onComplete follows
                    // onError, so this is the only hideLoading call for a failed request.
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
    public void PddSq() {
        if (!isViewAttached()) {
            return;
        }
        model.Pdddata().compose(RxScheduler.<BaseObjectBean<SqBean>>Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<SqBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    // If the model's Observable emits more than once, each emission reaches
                    // PddSqSuccess; loading is hidden only at the end.
                    @Override
                    public void onNext(BaseObjectBean<SqBean> bean) {
                        mView.PddSqSuccess(bean);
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
     * Takes no input and returns an array bean of TbSpBean to TbSpListSuccess.
     */
    @Override
    public void TbSpList() {
        if (!isViewAttached()) {
            return;
        }
        model.TbSpListdata().compose(RxScheduler.<BaseArrayBean<TbSpBean>>Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseArrayBean<TbSpBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseArrayBean<TbSpBean> bean) {
                        mView.TbSpListSuccess(bean);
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
     * The Pdd product list, by contrast, comes back as one BaseObjectBean<PddSpBean> for
     * PddSpListSuccess.
     */
    @Override
    public void PddSpList() {
        if (!isViewAttached()) {
            return;
        }
        model.PddSpListdata().compose(RxScheduler.<BaseObjectBean<PddSpBean>>Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<PddSpBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectBean<PddSpBean> bean) {
                        mView.PddSpListSuccess(bean);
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
     * Needs no input, and the PddHdBean answer goes to PddHdListSuccess. Like the other methods,
     * it sends nothing when no view is attached.
     */
    @Override
    public void PddHdList() {
        if (!isViewAttached()) {
            return;
        }
        model.PddHdListdata().compose(RxScheduler.<BaseObjectBean<PddHdBean>>Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<PddHdBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectBean<PddHdBean> bean) {
                        mView.PddHdListSuccess(bean);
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

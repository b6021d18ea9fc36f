/*
 * Loads message lists for the view through MsgModel, with two entry points that share one request
 * pattern. Each returns early when no view is attached, subscribes to the model's Observable after
 * RxScheduler.Obs_io_main() and the view's bindAutoDispose(), shows loading when the subscription
 * starts, and hides it on error or completion. The two differ only in which model method they call
 * and which success callback receives the MsgBean response.
 */
package com.example.yld.presenter;

import com.example.yld.base.BasePresenter;
import com.example.yld.bean.BaseObjectBean;
import com.example.yld.bean.MsgBean;
import com.example.yld.contract.MsgContract;
import com.example.yld.model.MsgModel;
import com.example.yld.net.RxScheduler;

import io.reactivex.rxjava3.disposables.Disposable;

import okhttp3.RequestBody;

public class MsgPresenter extends BasePresenter<MsgContract.View> implements MsgContract.Presenter {
    /**
     * One model instance serves both list requests.
     */
    private MsgContract.Model model = new MsgModel();


    /**
     * Sends the request body to model.MsgList and gives the BaseObjectBean<MsgBean> to
     * onMsgListSuccess.
     */
    @Override
    public void MsgList(RequestBody map) {
        // 判断view层是否存在
        if (!(this.isViewAttached()))
            return;
        // 网络获取数据
        model.MsgList(map).compose(RxScheduler.<BaseObjectBean<MsgBean>>Obs_io_main())
                .to(this.mView.bindAutoDispose())
                .subscribe(new io.reactivex.rxjava3.core.Observer<BaseObjectBean<MsgBean>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectBean<MsgBean> mainBean) {
                        // If the stream ends without emitting, the view gets no list callback;
                        // only the loading indicator is hidden.
                        mView.onMsgListSuccess(mainBean);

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
     * Same pattern as MsgList, but it uses model.SjMsgList and reports through onSjMsgListSuccess.
     */
    @Override
    public void SjMsgList(RequestBody map) {
        // 判断view层是否存在
        if (!(this.isViewAttached()))
            return;
        // 网络获取数据
        model.SjMsgList(map).compose(RxScheduler.<BaseObjectBean<MsgBean>>Obs_io_main())
                .to(this.mView.bindAutoDispose())
                .subscribe(new io.reactivex.rxjava3.core.Observer<BaseObjectBean<MsgBean>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectBean<MsgBean> mainBean) {
                        mView.onSjMsgListSuccess(mainBean);

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // The error goes to the view before loading is hidden; onComplete will not
                        // follow, so this is the only place that hides loading on failure.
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

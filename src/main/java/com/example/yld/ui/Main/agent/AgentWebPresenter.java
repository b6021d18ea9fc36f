/*
 * Runs the four requests behind AgentWebActivity and turns their responses into view callbacks.
 * Each method returns at once if no view is attached, takes its Observable from AgentWebModel,
 * applies RxScheduler.Obs_io_main and ties the subscription to the view with bindAutoDispose. Code
 * 1 counts as success; otherwise the server msg, when present, is shown as a toast. getIsCollect
 * and getToCollect both end in sendCollect, isBindTaobao ends in sendBindTaobao and TbLinkData
 * ends in sendBindLink.
 */
package com.example.yld.ui.Main.agent;

import android.text.TextUtils;

import com.example.yld.base.BasePresenter;
import com.example.yld.bean.BaseObjectBean;
import com.example.yld.bean.CollectIsBean;
import com.example.yld.bean.CollectToBean;
import com.example.yld.bean.SqBean;
import com.example.yld.net.RxScheduler;
import com.example.yld.util.ApplicationUtil;
import com.example.yld.util.JsonUtil;
import com.example.yld.util.ToastUtil;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

public class AgentWebPresenter extends BasePresenter<AgentWebContract.View> {

    /**
     * A single model is kept for the presenter's lifetime; it holds no state.
     */
    private AgentWebModel model = new AgentWebModel();

    public void getIsCollect(String itemid, String itemtype) {
        if (!isViewAttached()) return;
        model.getIsCollect(itemid, itemtype).compose(RxScheduler.Obs_io_main()).to(mView.bindAutoDispose()).subscribe(new Observer<BaseObjectBean<CollectIsBean>>() {
            @Override
            public void onSubscribe(Disposable d) {
                mView.showLoading();
            }

            @Override
            public void onNext(BaseObjectBean<CollectIsBean> misReadBeanObjectBean) {
                // A code-1 response must carry data, since getData() is dereferenced; a non-1
                // response without msg is dropped without any message.
                if (misReadBeanObjectBean != null && misReadBeanObjectBean.getCode() == 1) {
                    // isShowToast is false here: this call only syncs the icon with the server
                    // state.
                    mView.sendCollect(false, misReadBeanObjectBean.getData().isIsFavorite());
                } else if (misReadBeanObjectBean != null && misReadBeanObjectBean.getMsg() != null) {
                    ToastUtil.showShortToast(misReadBeanObjectBean.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                // onComplete is not called after onError, so the loading indicator is hidden here
                // as well.
                mView.onError(e);
                mView.hideLoading();
            }

            @Override
            public void onComplete() {
                mView.hideLoading();
            }
        });
    }

    public void getToCollect(String itemID, String itemType) {
        if (!isViewAttached()) return;
        // The JSON body is {ItemID, ItemType, CategoryType: "1"}; the msg in the reply decides the
        // resulting state.
        Map<String, String> params = new HashMap<>();
        params.put("ItemID", itemID);
        params.put("ItemType", itemType);
        params.put("CategoryType", "1");
        String mRequest = JsonUtil.parseMapToJson(params);
        RequestBody body = RequestBody.create(ApplicationUtil.JSON, mRequest);
        model.getToCollect(body).compose(RxScheduler.Obs_io_main()).to(mView.bindAutoDispose()).subscribe(new Observer<BaseObjectBean<CollectToBean>>() {
            @Override
            public void onSubscribe(Disposable d) {
                mView.showLoading();
            }

            @Override
            public void onNext(BaseObjectBean<CollectToBean> misReadBeanObjectBean) {
                if (misReadBeanObjectBean != null && misReadBeanObjectBean.getCode() == 1) {
                    // Only the exact msg "收藏成功" counts as collected; any other msg in a code-1
                    // reply shows the empty icon and the "取消收藏成功" toast.
                    mView.sendCollect(true, TextUtils.equals("收藏成功", misReadBeanObjectBean.getData().getMsg()));
                } else if (misReadBeanObjectBean != null && misReadBeanObjectBean.getMsg() != null) {
                    ToastUtil.showShortToast(misReadBeanObjectBean.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.onError(e);
                mView.hideLoading();
            }

            @Override
            public void onComplete() {
                // Also hides the loader after a successful reply, since onNext never does.
                mView.hideLoading();
            }
        });
    }

    /**
     * Called on every resume of the activity, so it shows no loading indicator and has nothing to
     * hide on completion.
     */
    public void isBindTaobao() {
        if (!isViewAttached()) return;

        model.TbSqdata().compose(RxScheduler.Obs_io_main()).to(mView.bindAutoDispose()).subscribe(new Observer<BaseObjectBean<SqBean>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseObjectBean<SqBean> misReadBeanObjectBean) {
                if (misReadBeanObjectBean != null && misReadBeanObjectBean.getCode() == 1) {
                    mView.sendBindTaobao(misReadBeanObjectBean.getData());
                } else if (misReadBeanObjectBean != null && misReadBeanObjectBean.getMsg() != null) {
                    ToastUtil.showShortToast(misReadBeanObjectBean.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                // The error goes to the view, but no loader is hidden because none was shown.
                mView.onError(e);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Reached through the activity's handler after login; a code-1 reply hands the link to
     * sendBindLink, which opens it.
     */
    public void TbLinkData() {
        if (!isViewAttached()) return;

        model.TbLinkData().compose(RxScheduler.Obs_io_main()).to(mView.bindAutoDispose()).subscribe(new Observer<BaseObjectBean<SqBean>>() {
            @Override
            public void onSubscribe(Disposable d) {
                mView.showLoading();
            }

            @Override
            public void onNext(BaseObjectBean<SqBean> misReadBeanObjectBean) {
                if (misReadBeanObjectBean != null && misReadBeanObjectBean.getCode() == 1) {
                    mView.sendBindLink(misReadBeanObjectBean.getData());
                } else if (misReadBeanObjectBean != null && misReadBeanObjectBean.getMsg() != null) {
                    ToastUtil.showShortToast(misReadBeanObjectBean.getMsg());
                }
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

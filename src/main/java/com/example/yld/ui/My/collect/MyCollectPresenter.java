/*
 * Turns view requests into favorites API calls and reports the results to the attached view. Both
 * methods return at once when no view is attached. Otherwise they build the request through
 * MyCollectModel and tie the subscription to the view via bindAutoDispose. Loading is shown on
 * subscribe and hidden on either error or completion. getToCollect also packs the item ID, item
 * type and category into a JSON body, and on success hands its int argument back unchanged so the
 * view can match the answer to its request.
 */
package com.example.yld.ui.My.collect;

import com.example.yld.base.BasePresenter;
import com.example.yld.bean.BaseObjectBean;
import com.example.yld.bean.CollectMyBean;
import com.example.yld.bean.CollectToBean;
import com.example.yld.net.RxScheduler;
import com.example.yld.util.ApplicationUtil;
import com.example.yld.util.JsonUtil;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

public class MyCollectPresenter extends BasePresenter<MyCollectContract.View> {

    private MyCollectModel model = new MyCollectModel();


    public void getCollectList(String ItemType) {
        if (!isViewAttached()) return;
        model.getCollectList(ItemType)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<CollectMyBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }
                    @Override
                    public void onNext(BaseObjectBean<CollectMyBean> bean) {
                        // The payload goes straight to the view without a response-code check,
                        // unlike in getToCollect.
                        mView.sendList(bean.getData());
                    }
                    @Override
                    public void onError(Throwable e) {
                        // onError ends the stream without onComplete, so this is the only place
                        // the loader is hidden on failure.
                        mView.onError(e);
                        mView.hideLoading();
                    }
                    @Override
                    public void onComplete() {
                        mView.hideLoading();
                    }
                });
    }

    public void getToCollect(String id,String itemtype,String type,int position) {
        if (!isViewAttached()) return;
        // The body carries three keys: ItemID, ItemType and CategoryType, the last being the
        // fragment's category type.
        Map<String, String> map = new HashMap<>();
        map.put("ItemID", id);
        map.put("ItemType", itemtype);
        map.put("CategoryType", type);
        String json = JsonUtil.parseMapToJson(map);
        RequestBody body = RequestBody.create(ApplicationUtil.JSON, json);
        model.getToCollect(body)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<CollectToBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }
                    @Override
                    public void onNext(BaseObjectBean<CollectToBean> bean) {
                        // A refusal, such as when logged out, shows the server's message and
                        // keeps the row.
                        if (bean.getCode() != 1) {
                            mView.onMsgError(bean.getMsg());
                            return;
                        }
                        // A successful response removes the row recorded at tap time.
                        mView.sendCollect(position);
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

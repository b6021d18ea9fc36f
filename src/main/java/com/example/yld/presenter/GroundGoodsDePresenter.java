/*
 * Loads one food product's detail and its favourite state, and toggles that state, handing each
 * result to the attached view. Every method follows the same path: it checks that a view is
 * attached, takes an observable from the model and applies the RxScheduler.Obs_io_main
 * transformer. It then ties the subscription to the view with bindAutoDispose, shows loading on
 * subscribe and hides it on error or completion. Both favourite calls report through sendCollect,
 * whose first argument tells the view whether the state came from a toggle or from a plain query.
 */
package com.example.yld.presenter;

import android.text.TextUtils;

import com.example.yld.base.BasePresenter;
import com.example.yld.bean.BaseObjectBean;
import com.example.yld.bean.CollectIsBean;
import com.example.yld.bean.CollectToBean;
import com.example.yld.bean.FoodCpDeBean;
import com.example.yld.contract.GroundGoodsDeContract;
import com.example.yld.model.GroundGoodsDeModel;
import com.example.yld.net.RxScheduler;
import com.example.yld.util.ApplicationUtil;
import com.example.yld.util.JsonUtil;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * Detail of one food product, and its collection state.
 */
public class GroundGoodsDePresenter extends BasePresenter<GroundGoodsDeContract.View> implements GroundGoodsDeContract.Presenter {
    /**
     * A single model instance supplies the request observables for all three methods.
     */
    private GroundGoodsDeModel model = new GroundGoodsDeModel();

    /**
     * Forwards the detail response to onFoodCpDataSuccess without checking its code, unlike the
     * two favourite calls below.
     */
    @Override
    public void FoodCpData(RequestBody requestBody) {
        // With no attached view no request is made, because every callback below calls mView.
        if (!isViewAttached()) {
            return;
        }
        model.FoodCpData(requestBody).compose(RxScheduler.<BaseObjectBean<FoodCpDeBean>>Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<FoodCpDeBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectBean<FoodCpDeBean> bean) {
                        mView.onFoodCpDataSuccess(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // RxJava never calls onComplete after onError, so loading must also be
                        // hidden here.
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
     * Only asks whether the item is already a favourite; nothing is changed on the server.
     */
    public void getIsCollect(String id, String type) {
        if (!isViewAttached()) {
            return;
        }
        model.getIsCollect(id, type).compose(RxScheduler.<BaseObjectBean<CollectIsBean>>Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<CollectIsBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectBean<CollectIsBean> bean) {
                        // Only code 1 counts as success; on any other code getData() is never read
                        // and sendCollect is not called.
                        if (bean.getCode() != 1) { //拒绝时（如未登录）提示服务器的话
                            mView.onMsgError(bean.getMsg());
                            return;
                        }
                        // false marks a query result; the second argument is the favourite flag
                        // the server reports.
                        mView.sendCollect(false, bean.getData().isIsFavorite());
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
     * 收藏或取消收藏；CategoryType "2" 为实体商品
     */
    public void getToCollect(String id, String type) {
        if (!isViewAttached()) {
            return;
        }
        // The request names the item and its type; CategoryType is the same fixed value for every
        // call.
        Map<String, String> map = new HashMap<>();
        map.put("ItemID", id);
        map.put("ItemType", type);
        map.put("CategoryType", "2");
        // The map is serialised to JSON and sent with the ApplicationUtil.JSON media type; HashMap
        // fixes no key order, so the field order in the JSON is unspecified.
        RequestBody body = RequestBody.create(ApplicationUtil.JSON, JsonUtil.parseMapToJson(map));
        model.getToCollect(body).compose(RxScheduler.<BaseObjectBean<CollectToBean>>Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<CollectToBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectBean<CollectToBean> bean) {
                        if (bean.getCode() != 1) { //拒绝时（如未登录）提示服务器的话
                            mView.onMsgError(bean.getMsg());
                            return;
                        }
                        // true marks a toggle result; the new state is true only when the reply's
                        // message equals the success text exactly, so any other message yields
                        // false.
                        mView.sendCollect(true, TextUtils.equals("收藏成功", bean.getData().getMsg()));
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

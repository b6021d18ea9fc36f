/*
 * Loads a shop product's detail and reads or toggles whether it is collected, forwarding the
 * results to the view. The detail reply goes to the view untouched. Both collection calls first
 * check the reply code, then either pass the server message to onMsgError or report through
 * sendCollect. The first argument of sendCollect is true for a toggle result and false for a query
 * result. All three calls show loading on subscribe and hide it on completion or error.
 */
package com.example.yld.presenter;

import android.text.TextUtils;

import com.example.yld.base.BasePresenter;
import com.example.yld.bean.BaseObjectBean;
import com.example.yld.bean.CollectIsBean;
import com.example.yld.bean.CollectToBean;
import com.example.yld.bean.ShoopCpDeBean;
import com.example.yld.contract.ShoopSpDeContract;
import com.example.yld.model.ShoppSpDeModel;
import com.example.yld.net.RxScheduler;
import com.example.yld.util.ApplicationUtil;
import com.example.yld.util.JsonUtil;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * Detail of one shop product, and its collection state.
 */
public class ShoopSpDePresenter extends BasePresenter<ShoopSpDeContract.View> implements ShoopSpDeContract.Presenter {
    private ShoppSpDeModel model = new ShoppSpDeModel();

    /**
     * The detail reply, code included, goes straight to onShoopCpDataSuccess; unlike the
     * collection calls below, no code check happens here.
     */
    @Override
    public void ShoopCpData(RequestBody body) {
        if (!isViewAttached()) {
            return;
        }
        model.ShoopCpData(body).compose(RxScheduler.<BaseObjectBean<ShoopCpDeBean>>Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<ShoopCpDeBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectBean<ShoopCpDeBean> bean) {
                        mView.onShoopCpDataSuccess(bean);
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
     * The id and type go to the model as two separate strings, while getToCollect wraps the same
     * values in a JSON body.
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
                        if (bean.getCode() != 1) { //拒绝时（如未登录）提示服务器的话
                            mView.onMsgError(bean.getMsg());
                            return;
                        }
                        // Reached only for code 1, so getData() is read only on accepted replies.
                        // Example: code 1 with isFavorite true gives sendCollect(false, true),
                        // where false marks a query.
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
        // The server field names are fixed here (id under ItemID, type under ItemType), so callers
        // pass raw values, not a body.
        Map<String, String> map = new HashMap<>();
        map.put("ItemID", id);
        map.put("ItemType", type);
        map.put("CategoryType", "2");
        // The map is turned into JSON text and sent as a RequestBody of the ApplicationUtil.JSON
        // media type.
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
                        // The toggle result is true only when the data message is exactly 收藏成功.
                        // Any other text, or a null message, gives false. Example: msg 收藏成功 gives
                        // sendCollect(true, true).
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

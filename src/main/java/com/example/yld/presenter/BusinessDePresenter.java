/*
 * Presenter that turns merchant-detail screen actions into model requests and reports each outcome
 * to the attached BusinessDeContract view. Every method first checks that a view is attached. It
 * then subscribes to a model observable that has RxScheduler's transformer applied and is bound
 * through the view's auto-dispose hook. Each subscription shows loading on subscribe and hides it
 * on either completion or error, so the indicator is cleared on both terminal paths. getIsCollect
 * queries the favourite state, while getToCollect builds its own JSON body and sends a toggle;
 * both report through sendCollect, with a flag that tells the two apart.
 */
package com.example.yld.presenter;

import android.text.TextUtils;

import com.example.yld.base.BasePresenter;
import com.example.yld.bean.BaseObjectBean;
import com.example.yld.bean.CollectIsBean;
import com.example.yld.bean.CollectToBean;
import com.example.yld.bean.MerchantProductBean;
import com.example.yld.bean.SjDeBean;
import com.example.yld.contract.BusinessDeContract;
import com.example.yld.model.BusinessDeModel;
import com.example.yld.net.RxScheduler;
import com.example.yld.util.ApplicationUtil;
import com.example.yld.util.JsonUtil;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

public class BusinessDePresenter extends BasePresenter<BusinessDeContract.View> implements BusinessDeContract.Presenter {
    /**
     * Besides the view inherited from BasePresenter, this is the only state the presenter holds,
     * and every request below goes through it.
     */
    private BusinessDeModel model = new BusinessDeModel();

    @Override
    public void SjDeData(RequestBody requestBody) {
        // With no attached view there is nowhere to deliver results, so the request is not started
        // at all; every callback below dereferences mView.
        if (!isViewAttached()) {
            return;
        }
        model.SjDeData(requestBody)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<SjDeBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectBean<SjDeBean> sjDeBeanBaseObjectBean) {
                        // The server's wrapper goes to the view unchanged, so checking its code or
                        // data is left to onSjDeSuccess.
                        mView.onSjDeSuccess(sjDeBeanBaseObjectBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.onError(e);
                        // RxJava ends a stream with either onError or onComplete, never both, so
                        // loading must be hidden here as well as in onComplete.
                        mView.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        mView.hideLoading();
                    }
                });
    }

    @Override
    public void SjFlData(RequestBody requestBody) {
        if (!isViewAttached()) {
            return;
        }
        // Same flow as SjDeData, but the reply is wrapped around a MerchantProductBean and
        // delivered through onSjFlSuccess.
        model.SjFlData(requestBody)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<MerchantProductBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectBean<MerchantProductBean> sjFlBeanBaseArrayBean) {
                        mView.onSjFlSuccess(sjFlBeanBaseArrayBean);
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

    public void getIsCollect(String id,String type) {
        if (!isViewAttached()) {
            return;
        }
        // id and type go straight to the model; unlike getToCollect, no request body is built
        // here.
        model.getIsCollect(id,type)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<CollectIsBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectBean<CollectIsBean> collectIsBeanBaseObjectBean) {
                        // false marks this as a status query rather than a toggle. When no data
                        // comes back (e.g. the server refused), the server's message is shown instead.
                        if (collectIsBeanBaseObjectBean.getData() == null) {
                            mView.onMsgError(collectIsBeanBaseObjectBean.getMsg());
                            return;
                        }
                        mView.sendCollect(false,collectIsBeanBaseObjectBean.getData().isIsFavorite());

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.onError(e);
                        // Hidden here too, because onComplete is not called after an error.
                        mView.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        mView.hideLoading();
                    }
                });
    }

    public void getToCollect(String id,String type) {
        if (!isViewAttached()) {
            return;
        }
        // The three entries become one JSON object with members ItemID, ItemType and CategoryType;
        // CategoryType is fixed to "3" for every call, while id and type come from the caller as
        // strings.
        Map map = new HashMap<>();
        map.put("ItemID", id);
        map.put("ItemType", type);
        map.put("CategoryType", "3");
        String toObjectAsJsonString = JsonUtil.parseMapToJson(map);
        // The JSON text is wrapped with the media type held in ApplicationUtil.JSON before it is
        // posted.
        RequestBody build = RequestBody.create(ApplicationUtil.JSON, toObjectAsJsonString);
        model.getToCollect(build)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<com.example.yld.bean.CollectToBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectBean<com.example.yld.bean.CollectToBean> collectToBeanBaseObjectBean) {
                        if (collectToBeanBaseObjectBean.getCode() != 1) { //拒绝时（如未登录）提示服务器的话
                            mView.onMsgError(collectToBeanBaseObjectBean.getMsg());
                            return;
                        }
                        // Only code 1 reaches here. The second argument is true only when the
                        // returned data's msg equals the literal "收藏成功" exactly; any other text
                        // passes false.
                        mView.sendCollect(true,TextUtils.equals("收藏成功",collectToBeanBaseObjectBean.getData().getMsg()));
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.onError(e);
                        // As in the other requests, the error path must clear the loading
                        // indicator itself.
                        mView.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        mView.hideLoading();
                    }
                });
    }
}

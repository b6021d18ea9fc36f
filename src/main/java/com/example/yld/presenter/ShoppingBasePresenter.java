/*
 * Loads the shopping street's city list and its shop list for the view. Both requests skip when no
 * view is attached and subscribe through RxScheduler and the view's bindAutoDispose. Each shows
 * loading on subscribe, forwards the reply, and hides loading on completion or error. The city
 * list arrives as a BaseArrayBean and the shop list as a BaseObjectBean.
 */
package com.example.yld.presenter;

import com.example.yld.base.BasePresenter;
import com.example.yld.bean.BaseArrayBean;
import com.example.yld.bean.BaseObjectBean;
import com.example.yld.bean.CityBean;
import com.example.yld.bean.ShoppingSjBean;
import com.example.yld.contract.ShoppingBaseContract;
import com.example.yld.model.ShoppingBaseModel;
import com.example.yld.net.RxScheduler;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import okhttp3.RequestBody;

/**
 * Cities and shops of the shopping street.
 */
public class ShoppingBasePresenter extends BasePresenter<ShoppingBaseContract.View> implements ShoppingBaseContract.Presenter {
    private ShoppingBaseContract.Model model = new ShoppingBaseModel();

    /**
     * Takes no filter, so each call fetches the whole city list the model returns. No result is
     * cached between calls.
     */
    @Override
    public void ShoppingCityList() {
        if (!isViewAttached()) {
            return;
        }
        model.ShoppingCityList().compose(RxScheduler.<BaseArrayBean<CityBean>>Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseArrayBean<CityBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseArrayBean<CityBean> bean) {
                        mView.onShoppingCityListSuccess(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The error is reported before loading is hidden. No onComplete follows
                        // onError, so loading ends here on failure.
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
     * The caller builds the body and it is sent unchanged. Nothing here ties it to a result of
     * ShoppingCityList, so the view must keep any order between the two requests.
     */
    @Override
    public void ShoppingSjList(RequestBody body) {
        if (!isViewAttached()) {
            return;
        }
        model.ShoppingSjList(body).compose(RxScheduler.<BaseObjectBean<ShoppingSjBean>>Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<ShoppingSjBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectBean<ShoppingSjBean> bean) {
                        mView.onShoppingSjListSuccess(bean);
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

package com.example.yld.presenter;

import com.example.yld.base.BasePresenter;
import com.example.yld.bean.BaseObjectBean;
import com.example.yld.bean.MerchantInfoBean;
import com.example.yld.contract.BaseCommodityContract;
import com.example.yld.model.BaseCommodityModel;
import com.example.yld.net.RxScheduler;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import okhttp3.RequestBody;

/**
 * Fetches a merchant's product data for the commodity view. SjCpData does nothing without an
 * attached view. Otherwise it subscribes to the model call through the shared scheduler
 * transformer and bindAutoDispose(), shows loading on subscribe, and hides it once the stream ends
 * by completion or error.
 */
public class BaseCommodityPresenter extends BasePresenter<BaseCommodityContract.View> implements BaseCommodityContract.Presenter {

    /**
     * Set in the constructor and reused, so each SjCpData call builds its own pipeline on the same
     * model.
     */
    private BaseCommodityContract.Model model;

    public BaseCommodityPresenter(){
        model = new BaseCommodityModel();
    }

    //商家商品
    @Override
    public void SjCpData(RequestBody body) {
        if (!isViewAttached()) {
            return;
        }
        // The body is forwarded untouched, so the view supplies every request field.
        model.SjCpData(body).compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<MerchantInfoBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectBean<MerchantInfoBean> loginBean) {
                            // The wrapper reaches onSjCpSuccess without a status check, so the
                            // view must handle a failure code the server reports inside it.
                            mView.onSjCpSuccess(loginBean);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Error paths must hide loading themselves, because onComplete does not
                        // run after an error.
                        mView.onError(t);
                        mView.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        mView.hideLoading();
                    }
                });
    }


}

package com.example.yld.presenter;

import com.example.yld.base.BasePresenter;
import com.example.yld.bean.BaseObjectBean;
import com.example.yld.bean.MerchantProductBean;
import com.example.yld.contract.AllCommodityContract;
import com.example.yld.model.AllCommodityModel;
import com.example.yld.net.RxScheduler;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import okhttp3.RequestBody;

/**
 * Loads a merchant's products for one category. SjFlData returns early if no view is attached.
 * Otherwise it subscribes to the model call through RxScheduler.Obs_io_main() and the view's
 * bindAutoDispose(), shows loading while the request runs, and hides it on completion or error.
 */
public class AllCommodityPresenter extends BasePresenter<AllCommodityContract.View> implements AllCommodityContract.Presenter {

    /**
     * Built once in the constructor and shared by every SjFlData call.
     */
    private AllCommodityContract.Model model;

    public AllCommodityPresenter(){
        model = new AllCommodityModel();
    }

    //商家分类下商品
    @Override
    public void SjFlData(RequestBody body) {
        if (!isViewAttached()) {
            return;
        }
        // The caller's RequestBody is passed unchanged, so the filter and paging fields come from
        // the view.
        model.SjFlData(body).compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<MerchantProductBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectBean<MerchantProductBean> loginBean) {
                            // The result goes to the view as received, with no status check.
                            mView.onSjFlSuccess(loginBean);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // hideLoading is repeated here because onComplete does not follow an
                        // error.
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

package com.example.yld.presenter;

import com.example.yld.base.BasePresenter;
import com.example.yld.bean.BaseArrayBean;
import com.example.yld.bean.BaseObjectBean;
import com.example.yld.bean.ProductTypeBean;
import com.example.yld.contract.AddProductContract;
import com.example.yld.model.AddProductModel;
import com.example.yld.net.RxScheduler;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.Map;

import okhttp3.RequestBody;

/**
 * Drives the add-product view by pairing each view request with an AddProductModel call. Every
 * method returns at once if no view is attached. Otherwise it applies RxScheduler.Obs_io_main(),
 * converts the stream through the view's bindAutoDispose(), and reports results through the view
 * callbacks. Most calls show loading on subscribe and hide it on completion or error. Since an
 * Observable ends with exactly one of those two signals, loading is hidden once per call.
 */
public class AddProductPresenter extends BasePresenter<AddProductContract.View> implements AddProductContract.Presenter {

    /**
     * Created once in the constructor and reused for every request, so the presenter holds no
     * per-call state.
     */
    private AddProductContract.Model model;

    public AddProductPresenter(){
        model = new AddProductModel();
    }

    @Override
    public void AddProduct(RequestBody body) {
        // mView is dereferenced below, so without this guard a call made after the view detaches
        // would fail.
        if (!isViewAttached()) {
            return;
        }
        // Scheduling comes before the bindAutoDispose conversion, so the subscription is made on
        // the stream that already uses the shared scheduler setup.
        model.AddProduct(body).compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectBean<String> bean) {
                            // The whole wrapper goes to the view without checking a status field,
                            // so the view decides whether the server accepted the product.
                            mView.onAddProductSuccess(bean);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // onError is followed by hideLoading, because onComplete never runs after
                        // an error and the indicator would otherwise stay visible.
                        mView.onError(t);
                        mView.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        mView.hideLoading();
                    }
                });
    }

    @Override
    public void ProductTypeList() {
        if (!isViewAttached()) {
            return;
        }
        model.ProductTypeList().compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseArrayBean<ProductTypeBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseArrayBean<ProductTypeBean> bean) {
                            mView.onProductTypeListSuccess(bean);
                    }

                    @Override
                    public void onError(Throwable t) {
                        mView.onError(t);
                        mView.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        mView.hideLoading();
                    }
                });
    }

    //图片上传
    @Override
    public void GetTuData(Map<String, RequestBody> body) {
        if (!isViewAttached()) {
            return;
        }
        // Unlike the other calls, the upload shows no loading indicator when it subscribes.
        model.getTuData(body).compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseObjectBean<String> loginUserBean) {
                            mView.ongetTuSuccess(loginUserBean);
                    }

                    @Override
                    public void onError(Throwable t) {
                        mView.onError(t);
                        // After the generic onError, the view also gets onMsgError with the tag
                        // "tu", which marks this failure as coming from the upload.
                        mView.onMsgError("tu");
                    }

                    @Override
                    public void onComplete() {
                        mView.hideLoading();
                    }
                });
    }

    //获取美元对人民币汇率
    @Override
    public void RmbRateData() {
        if (!isViewAttached()) {
            return;
        }
        // Follows the same loading pattern as AddProduct, and the raw rate wrapper goes to
        // onRmbRateSuccess unchecked.
        model.RmbRate().compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectBean<String> bean) {
                            mView.onRmbRateSuccess(bean);
                    }

                    @Override
                    public void onError(Throwable t) {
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

/*
 * Drives five network actions on the merchant's categories: fetching the list, adding, deleting,
 * updating, and uploading a picture as multipart parts. Each method gets an Observable from
 * ClassIfiedModel, moves it to the IO scheduler with results on the main thread, converts it
 * through the view's bindAutoDispose and calls the view's matching success method. Every method
 * shows loading on subscribe and hides it on completion or after onError, and a call made with no
 * view attached sends nothing. Only the list call yields a ClassIfiedBean; the other four yield a
 * String payload.
 */
package com.example.yld.presenter;

import com.example.yld.base.BasePresenter;
import com.example.yld.bean.BaseObjectBean;
import com.example.yld.bean.ClassIfiedBean;
import com.example.yld.contract.ClassIfiedMagContract;
import com.example.yld.model.ClassIfiedModel;
import com.example.yld.net.RxScheduler;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.Map;

import okhttp3.RequestBody;

/**
 * Lists, adds, updates and deletes the merchant's product categories, and uploads their pictures.
 */
public class ClassIfiedPresenter extends BasePresenter<ClassIfiedMagContract.View> implements ClassIfiedMagContract.Presenter {
    /**
     * Created with the presenter and shared by all five methods.
     */
    private ClassIfiedMagContract.Model model = new ClassIfiedModel();

    @Override
    public void ClassifiedList(RequestBody requestBody) {
        // Without an attached view the method returns before building the request, so nothing is
        // sent and no callback runs.
        if (!isViewAttached()) {
            return;
        }
        // The type witness keeps BaseObjectBean<ClassIfiedBean> through compose, so onNext
        // receives the parsed list rather than a String.
        model.ClassifiedList(requestBody).compose(RxScheduler.<BaseObjectBean<ClassIfiedBean>>Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<ClassIfiedBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Runs when subscribe is called, before the request goes out, so loading
                        // is visible for the whole call.
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectBean<ClassIfiedBean> bean) {
                        // The whole wrapper reaches the view; a response whose status marks
                        // failure still lands here rather than in onError.
                        mView.onClassifiedListSuccess(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Reports the failure and then clears loading, because onComplete does not
                        // follow an error.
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
     * Adds a category from the view's body; the String result goes to onAddClassSuccess.
     */
    @Override
    public void AddClass(RequestBody requestBody) {
        if (!isViewAttached()) {
            return;
        }
        model.AddClass(requestBody).compose(RxScheduler.<BaseObjectBean<String>>Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectBean<String> bean) {
                        mView.onAddClassSuccess(bean);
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
     * Deletes a category using the view's body and reports to onDelClassSuccess, with the same
     * loading handling.
     */
    @Override
    public void DelClass(RequestBody requestBody) {
        if (!isViewAttached()) {
            return;
        }
        model.DelClass(requestBody).compose(RxScheduler.<BaseObjectBean<String>>Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectBean<String> bean) {
                        mView.onDelClassSuccess(bean);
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
     * Updates a category from the view's body and reports to onUpClassSuccess.
     */
    @Override
    public void UpClass(RequestBody requestBody) {
        if (!isViewAttached()) {
            return;
        }
        model.UpClass(requestBody).compose(RxScheduler.<BaseObjectBean<String>>Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectBean<String> bean) {
                        mView.onUpClassSuccess(bean);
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
     * Takes a map of named multipart parts instead of a single body; the model method is getTuData
     * with a lower-case g, and the view callback is ongetTuSuccess.
     */
    @Override
    public void GetTuData(Map<String, RequestBody> requestBodyMap) {
        if (!isViewAttached()) {
            return;
        }
        // Same thread switch and view binding as the other calls; the String payload of the result
        // is handed to the view unchanged.
        model.getTuData(requestBodyMap).compose(RxScheduler.<BaseObjectBean<String>>Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectBean<String> bean) {
                        // Reports the upload result; loading is cleared afterwards in onComplete,
                        // or in onError on failure.
                        mView.ongetTuSuccess(bean);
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

/*
 * Presenter for the business school screen. It fetches the school list, the banner list and, given
 * a request body, a detail list, and hands each result to the BusinessSchoolContract view. All
 * three requests have the same shape: return early without a view, apply RxScheduler's
 * transformer, bind through the view's auto-dispose hook, show loading on subscribe, and hide it
 * on completion or error.
 */
package com.example.yld.presenter;

import com.example.yld.base.BasePresenter;
import com.example.yld.bean.BaseArrayBean;
import com.example.yld.bean.BaseObjectBean;
import com.example.yld.bean.BusinessSchoolBean;
import com.example.yld.bean.SchoolBannerbean;
import com.example.yld.bean.SchoolDeBean;
import com.example.yld.contract.BusinessSchoolContract;
import com.example.yld.model.BusinessSchoolModel;
import com.example.yld.net.RxScheduler;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import okhttp3.RequestBody;

public class BusinessSchoolPresenter extends BasePresenter<BusinessSchoolContract.View> implements BusinessSchoolContract.Presenter{
    /**
     * The only model, declared as the contract interface; all three requests are built from it.
     */
    private BusinessSchoolContract.Model model = new BusinessSchoolModel();

    @Override
    public void SchoolList() {
        if (!isViewAttached()) {
            return;
        }
        // The no-argument overload sends nothing from the screen and gets an object-wrapped
        // BusinessSchoolBean back.
        model.SchoolList()
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<BusinessSchoolBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectBean<BusinessSchoolBean> businessSchoolBeanBaseObjectBean) {
                        mView.onSchoolListSuccess(businessSchoolBeanBaseObjectBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.onError(e);
                        // Hidden on the error path too, since RxJava skips onComplete after
                        // onError.
                        mView.hideLoading();
                    }
                    @Override
                    public void onComplete() {
                        mView.hideLoading();
                    }
                });
    }

    @Override
    public void SchoolBannerList() {
        if (!isViewAttached()) {
            return;
        }
        // Banners arrive as a BaseArrayBean, unlike the object-wrapped school list above.
        model.SchoolBannerList()
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseArrayBean<SchoolBannerbean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseArrayBean<SchoolBannerbean> schoolBannerbeanBaseArrayBean) {
                        mView.onSchoolBannerListSuccess(schoolBannerbeanBaseArrayBean);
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
     * This overload shares the SchoolList name but calls model.SchoolDeList and reports through
     * onSchoolDeListSuccess, so passing a body is what selects the detail query.
     */
    @Override
    public void SchoolList(RequestBody requestBody) {
        if (!isViewAttached()) {
            return;
        }
        model.SchoolDeList(requestBody)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseArrayBean<SchoolDeBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseArrayBean<SchoolDeBean> schoolDeBeanBaseArrayBean) {
                        mView.onSchoolDeListSuccess(schoolDeBeanBaseArrayBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.onError(e);
                        // Same terminal handling as the other two requests: the error path clears
                        // loading itself.
                        mView.hideLoading();
                    }
                    @Override
                    public void onComplete() {
                        mView.hideLoading();
                    }
                });
    }
}

/*
 * Requests a list of SchoolDeBean items for a SchoolDeContract.View. It passes the caller's
 * RequestBody to the model's SchoolDeList and routes the array response to onSchoolDeListSuccess,
 * with showLoading at subscription and hideLoading on error or completion.
 */
package com.example.yld.presenter;

import com.example.yld.base.BasePresenter;
import com.example.yld.bean.BaseArrayBean;
import com.example.yld.bean.SchoolDeBean;
import com.example.yld.contract.SchoolDeContract;
import com.example.yld.model.SchoolDeModel;
import com.example.yld.net.RxScheduler;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import okhttp3.RequestBody;

public class SchoolDePresenter extends BasePresenter<SchoolDeContract.View> implements SchoolDeContract.Presenter {
    private SchoolDeContract.Model model = new SchoolDeModel();
    @Override
    public void SchoolList(RequestBody page) {
        // A detached view means no request; no earlier list call is cancelled here, so overlapping
        // list calls all deliver.
        if (!isViewAttached()) {
            return;
        }
        model.SchoolDeList(page).compose(RxScheduler.Obs_io_main()).to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseArrayBean<SchoolDeBean>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseArrayBean<SchoolDeBean> bean) {
                        mView.onSchoolDeListSuccess(bean);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        mView.onError(throwable);
                        mView.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        mView.hideLoading();
                    }
                });
    }
}

/*
 * Gives every MVP activity the same lifecycle: onCreate sets the layout from getLayoutId, binds
 * views with ButterKnife and calls initView, and onDestroy undoes each of these steps. Streams
 * converted with bindAutoDispose all stop when one completable fires at destroy. A single progress
 * dialog is made on first use and shared by showLoading, hideLoading and onError.
 */
package com.example.yld.base;

import android.app.ProgressDialog;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.example.yld.util.ToastUtil;

import autodispose2.AutoDispose;
import autodispose2.AutoDisposeConverter;
import butterknife.ButterKnife;
import butterknife.Unbinder;
import io.reactivex.rxjava3.subjects.CompletableSubject;

/**
 * Activity 基类：setContentView(getLayoutId())、绑定 ButterKnife，然后 initView()；
 * 加载框的显示与隐藏；界面销毁时取消所有请求并解除 Presenter。
 */
public abstract class BaseMvpActivity<P extends BasePresenter> extends AppCompatActivity implements BaseView {
    protected P mPresenter;
    private Unbinder unbinder;
    private ProgressDialog loading;
    /**
     * Completed once, at the start of onDestroy. Every converter from bindAutoDispose listens to
     * it, so that one completion disposes all bound streams together.
     */
    private final CompletableSubject destroyed = CompletableSubject.create();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // Must follow setContentView, because the views to bind exist only once the layout is set;
        // initView runs last so it can use the bound fields.
        unbinder = ButterKnife.bind(this);
        initView();
    }

    public abstract int getLayoutId();

    public abstract void initView();

    @Override
    public void showLoading() {
        if (isFinishing()) {
            return;
        }
        if (loading == null) {
            loading = new ProgressDialog(this);
            loading.setMessage("加载中...");
            loading.setCancelable(true);
        }
        loading.show();
    }

    @Override
    public void hideLoading() {
        if (loading != null && loading.isShowing()) {
            loading.dismiss();
        }
    }

    @Override
    public void onError(Throwable throwable) {
        hideLoading();
        ToastUtil.showShortToast("网络错误：" + throwable.getMessage());
    }

    @Override
    public void onMsgError(String msg) {
        ToastUtil.showShortToast(msg);
    }

    @Override
    public <T> AutoDisposeConverter<T> bindAutoDispose() {
        return AutoDispose.autoDisposable(destroyed);
    }

    @Override
    protected void onDestroy() {
        // Runs before detachView, so late responses are dropped instead of reaching a presenter
        // whose view is already null.
        destroyed.onComplete();
        hideLoading();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }
}

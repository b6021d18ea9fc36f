package com.example.yld.base;

/**
 * Presenter 基类：持有 View，请求前用 isViewAttached 判断 View 是否还在。
 */
public class BasePresenter<V extends BaseView> {
    protected V mView;

    /**
     * 绑定view，一般在初始化中调用该方法
     */
    public void attachView(V view) {
        this.mView = view;
    }

    /**
     * 解除绑定view，一般在onDestroy中调用
     */
    public void detachView() {
        this.mView = null;
    }

    /**
     * View是否绑定
     */
    public boolean isViewAttached() {
        return mView != null;
    }
}

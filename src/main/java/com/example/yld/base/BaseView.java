package com.example.yld.base;

import autodispose2.AutoDisposeConverter;

/**
 * 所有 View 层的公共回调：加载框、错误提示，以及把请求绑定到界面生命周期的转换器。
 */
public interface BaseView {
    /**
     * 显示加载中
     */
    void showLoading();

    /**
     * 隐藏加载
     */
    void hideLoading();

    /**
     * 数据获取失败
     */
    void onError(Throwable throwable);

    /**
     * 服务器返回的错误信息
     */
    void onMsgError(String msg);

    /**
     * 绑定生命周期：界面销毁时取消请求
     */
    <T> AutoDisposeConverter<T> bindAutoDispose();
}

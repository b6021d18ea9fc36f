/*
 * Supplies a reusable transformer that presenters apply with compose, so network calls run on the
 * IO scheduler and their results arrive on the Android main thread.
 */
package com.example.yld.net;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.ObservableTransformer;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * 线程切换：请求在 IO 线程，回调在主线程
 */
public class RxScheduler {
    public static <T> ObservableTransformer<T, T> Obs_io_main() {
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}

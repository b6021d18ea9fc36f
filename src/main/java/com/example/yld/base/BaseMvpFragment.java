/*
 * Keeps one inflated view for the whole life of the fragment instance: the first onCreateView
 * inflates the layout, binds views and runs initView then init, and later calls hand back the same
 * root. A loaded flag on the instance makes onLazyLoad run at the first onResume only. Requests
 * bound with bindAutoDispose, the presenter link and the ButterKnife binding all last until the
 * fragment itself is destroyed, not just its view.
 */
package com.example.yld.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.example.yld.util.ToastUtil;

import autodispose2.AutoDispose;
import autodispose2.AutoDisposeConverter;
import butterknife.ButterKnife;
import butterknife.Unbinder;
import io.reactivex.rxjava3.subjects.CompletableSubject;

/**
 * Fragment 基类：加载布局、绑定 ButterKnife，依次调用 initView(root) 与 init()；
 * 第一次显示（第一次 onResume）时调用一次 onLazyLoad()。布局只建一次：ViewPager 翻走又翻回来时
 * 用回原来的布局，列表和数据都还在。
 */
public abstract class BaseMvpFragment<P extends BasePresenter> extends Fragment implements BaseView {
    protected P mPresenter;
    protected Context mContext;
    private Unbinder unbinder;
    private ProgressDialog loading;
    private View root;
    private boolean loaded;
    private final CompletableSubject destroyed = CompletableSubject.create();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A View can have only one parent, and adding one that still has a parent throws
        // IllegalStateException, so the cached root is taken out of its old container before it is
        // returned.
        if (root != null) {
            if (root.getParent() != null) {
                ((ViewGroup) root.getParent()).removeView(root);
            }
            return root;
        }
        // Set only on the first pass; it holds the activity the fragment was attached to at that
        // time.
        mContext = getActivity();
        root = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, root);
        initView(root);
        init();
        return root;
    }

    protected abstract int getLayoutId();

    protected abstract void initView(View view);

    public void init() {
    }

    /**
     * 懒加载：第一次显示时调用
     */
    public void onLazyLoad() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is never reset, so a later resume or a rebuilt view does not load again; for
        // example, resume, pause, resume calls onLazyLoad once.
        if (!loaded) {
            loaded = true;
            onLazyLoad();
        }
    }

    @Override
    public void showLoading() {
        // getActivity is null once the fragment is detached, and a dialog needs a live activity
        // window.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (loading == null) {
            loading = new ProgressDialog(getActivity());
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
    public void onDestroy() {
        // Runs in onDestroy rather than onDestroyView, matching the kept root and binding.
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

/*
 * Stand-in for SmartRefreshLayout v1 (com.scwang.smartrefresh.layout), which no registry here
 * serves: a FrameLayout around one scrolling content view (plus optional ClassicsHeader and
 * ClassicsFooter children). Pulling the content down at its top and letting go past the header
 * calls the refresh listener; pulling it up at its end, or scrolling it to its end, calls the
 * load-more listener. finishRefresh/finishLoadMore put the content back.
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.view.ScrollingView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private TextView header;
    private TextView footer;
    private View content;
    /** 真正滚动的视图：content 本身或其中第一个可滚动的子视图 */
    private View target;

    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean enableRefresh = true;
    private boolean enableLoadMore = true;
    private boolean noMoreData;
    private boolean refreshing;
    private boolean loading;

    private final int touchSlop;
    /** 松手时拖动距离（已减半）超过它才触发 */
    private final int triggerDistance;
    private float downY;
    /** 1 下拉，-1 上拉，0 未拖动 */
    private int dragDirection;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        triggerDistance = (int) (60 * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof ClassicsHeader) {
                header = (TextView) child;
            } else if (child instanceof ClassicsFooter) {
                footer = (TextView) child;
            } else if (content == null) {
                content = child;
            }
        }
        if (header == null) {
            header = new ClassicsHeader(getContext());
            addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        if (footer == null) {
            footer = new ClassicsFooter(getContext());
            addView(footer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        ((LayoutParams) header.getLayoutParams()).gravity = Gravity.TOP;
        ((LayoutParams) footer.getLayoutParams()).gravity = Gravity.BOTTOM;
        header.setVisibility(INVISIBLE);
        footer.setVisibility(INVISIBLE);
        target = content == null ? null : findScrollingView(content);
        if (target != null) {
            // 内容滚到底部时自动加载更多（内容不满一屏时不滚动，要上拉）
            target.setOnScrollChangeListener((v, x, y, oldX, oldY) -> {
                if (!v.canScrollVertically(1) && v.canScrollVertically(-1) && canLoadMore()) {
                    startLoadMore();
                }
            });
        }
    }

    private static View findScrollingView(View view) {
        if (view instanceof ScrollingView || view instanceof ScrollView || view instanceof AbsListView) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findScrollingView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private boolean canLoadMore() {
        return enableLoadMore && loadMoreListener != null && !noMoreData && !loading && !refreshing;
    }

    /** 按拖动方向判断能否开始下拉或上拉 */
    private int pullDirection(float dy) {
        if (content == null || refreshing || loading) {
            return 0;
        }
        View scroller = target != null ? target : content;
        if (dy > touchSlop && enableRefresh && !scroller.canScrollVertically(-1)) {
            return 1;
        }
        if (dy < -touchSlop && enableLoadMore && !scroller.canScrollVertically(1)) {
            return -1;
        }
        return 0;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragDirection = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                if (dragDirection == 0) {
                    dragDirection = pullDirection(ev.getY() - downY);
                }
                break;
        }
        return dragDirection != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragDirection = 0;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragDirection == 0) {
                    dragDirection = pullDirection(ev.getY() - downY);
                }
                if (dragDirection != 0) {
                    showDrag(offsetOf(ev));
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (dragDirection != 0) {
                    release(offsetOf(ev));
                }
                dragDirection = 0;
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (dragDirection != 0) {
                    reset();
                }
                dragDirection = 0;
                return true;
        }
        return super.onTouchEvent(ev);
    }

    /** 拖动距离减半，且只取当前拖动方向 */
    private float offsetOf(MotionEvent ev) {
        float offset = (ev.getY() - downY) / 2;
        return dragDirection > 0 ? Math.max(0, offset) : Math.min(0, offset);
    }

    private void showDrag(float offset) {
        content.setTranslationY(offset);
        if (dragDirection > 0) {
            header.setVisibility(VISIBLE);
            header.setText(offset >= triggerDistance ? "释放立即刷新" : "下拉可以刷新");
        } else {
            footer.setVisibility(VISIBLE);
            if (noMoreData || loadMoreListener == null) {
                footer.setText(noMoreData ? ClassicsFooter.REFRESH_FOOTER_NOTHING : "上拉加载更多");
            } else {
                footer.setText(-offset >= triggerDistance ? "释放立即加载" : "上拉加载更多");
            }
        }
    }

    private void release(float offset) {
        if (dragDirection > 0 && offset >= triggerDistance && refreshListener != null) {
            startRefresh();
        } else if (dragDirection < 0 && -offset >= triggerDistance && canLoadMore()) {
            startLoadMore();
        } else {
            reset();
        }
    }

    private void startRefresh() {
        refreshing = true;
        header.setVisibility(VISIBLE);
        header.setText("正在刷新...");
        content.setTranslationY(header.getHeight());
        refreshListener.onRefresh(this);
    }

    private void startLoadMore() {
        loading = true;
        footer.setVisibility(VISIBLE);
        footer.setText("正在加载...");
        content.setTranslationY(-footer.getHeight());
        loadMoreListener.onLoadMore(this);
    }

    private void reset() {
        if (content != null) {
            content.setTranslationY(0);
            header.setVisibility(INVISIBLE);
            footer.setVisibility(INVISIBLE);
        }
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        refreshListener = listener;
        loadMoreListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout finishRefresh() {
        // In this stub the content snaps back at once, with no animation or delay, where
        // SmartRefreshLayout animates the header closed.
        if (refreshing) {
            refreshing = false;
            reset();
        }
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        // As with finishRefresh, the footer disappears at once here instead of being animated
        // away.
        if (loading) {
            loading = false;
            reset();
        }
        return this;
    }

    @Override
    public RefreshLayout setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
        return this;
    }

    @Override
    public RefreshLayout resetNoMoreData() {
        noMoreData = false;
        return this;
    }
}

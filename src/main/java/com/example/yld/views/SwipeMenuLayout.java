/*
 * A row that lays out its first child as content and places the other children side by side past
 * its right edge, then reveals them by scrolling the layout itself. menuWidth, summed in
 * onMeasure, bounds that scroll. Touch handling turns a sideways drag into scrollX. On release,
 * smoothScrollTo animates to fully open or fully closed, and the animator field lets a new
 * animation cancel the running one. Children always end up with MarginLayoutParams through the
 * layout-params overrides.
 */
package com.example.yld.views;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * 侧滑菜单行：第一个子 View 是内容，其余子 View 是依次排在右边的菜单（如删除按钮）。
 * 向左滑动露出菜单，松手时滑过一半就展开，否则收起；smoothExpand 用代码展开。
 */
public class SwipeMenuLayout extends ViewGroup {
    /**
     * Total measured width of the menu children; scrollX is kept within 0..menuWidth.
     */
    private int menuWidth;
    /**
     * downX and downY are the press point used for slop checks. lastX is the previous move's x, so
     * each move scrolls by its own delta.
     */
    private float downX, downY, lastX;
    /**
     * Set once a horizontal drag passes the touch slop. While it is true, moves scroll the row.
     */
    private boolean dragging;
    private final int touchSlop;
    private ValueAnimator animator;

    public SwipeMenuLayout(Context context) {
        this(context, null);
    }

    public SwipeMenuLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeMenuLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Distance in pixels a finger must move before a drag counts, taken from the device
        // configuration.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = 0;
        int width = 0;
        // Reset on each pass because the menu widths are summed again below.
        menuWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // Only the first child sets the size; if it is GONE, width and height stay 0.
            if (i == 0) {
                measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                width = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
                height = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            }
        }
        //菜单与内容同高
        for (int i = 1; i < getChildCount(); i++) {
            // Each menu gets exactly the content's height, including the content's margins. Its
            // width comes from its own lp.width with no parent limit: wrap_content or match_parent
            // measure to natural width, and a fixed value measures to that value. Menu margins are
            // not used.
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidthSpec = getChildMeasureSpec(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), 0, lp.width);
            child.measure(childWidthSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
            menuWidth += child.getMeasuredWidth();
        }
        // Only the content decides this layout's size, because the menus sit outside it.
        // resolveSize keeps the size within the parent's spec.
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // The content is placed at the padding plus its margins. Each menu starts where the
        // previous child ended, the first right after the content's right margin, so menus lie
        // beyond the visible width until scrolled in. Menus start at the top padding, without the
        // content's top margin.
        int left = getPaddingLeft();
        int top = getPaddingTop();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            if (i == 0) {
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                child.layout(left + lp.leftMargin, top + lp.topMargin, left + lp.leftMargin + child.getMeasuredWidth(), top + lp.topMargin + child.getMeasuredHeight());
                left = child.getRight() + lp.rightMargin;
            } else {
                child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
                left += child.getMeasuredWidth();
            }
        }
    }

    /**
     * On down, only the start point is recorded and dragging is cleared, so children still receive
     * the gesture. A move is taken over only when horizontal travel passes the slop and exceeds
     * vertical travel; the parent is then told not to intercept. With a slop of 16, dx 20 and dy 5
     * is taken, while dx 20 and dy 30 is not.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                //横向滑动才拦截，竖向留给列表
                float dx = Math.abs(ev.getX() - downX);
                if (dx > touchSlop && dx > Math.abs(ev.getY() - downY)) {
                    dragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                    return true;
                }
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            // Returning true on down keeps the rest of the gesture coming here when no child
            // consumed the down.
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                return true;
            case MotionEvent.ACTION_MOVE:
                // Reached when no child took the touch, so the slop is checked here as well,
                // without the vertical comparison.
                if (!dragging && Math.abs(ev.getX() - downX) > touchSlop) {
                    dragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (dragging) {
                    // Moving the finger left raises scrollX by the same amount, clamped to
                    // 0..menuWidth. For example, scrollX 50, lastX 300 and a new x of 280 give 70;
                    // with menuWidth 60 the scroll stops at 60.
                    int x = (int) (getScrollX() + lastX - ev.getX());
                    scrollTo(Math.max(0, Math.min(menuWidth, x)), 0);
                }
                lastX = ev.getX();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Cancel is treated like up. The half uses integer division: menuWidth 201 gives
                // 100, so a scrollX of 101 or more opens.
                dragging = false;
                //过半展开，否则收起
                if (getScrollX() > menuWidth / 2) {
                    smoothExpand();
                } else {
                    smoothClose();
                }
                return true;
        }
        return super.onTouchEvent(ev);
    }

    /**
     * 展开菜单
     */
    public void smoothExpand() {
        smoothScrollTo(menuWidth);
    }

    /**
     * 收起菜单
     */
    public void smoothClose() {
        smoothScrollTo(0);
    }

    /**
     * Any running animation is cancelled first so that two animators never set scrollX at once.
     * The new one runs from the current scrollX to x over 200 ms.
     */
    private void smoothScrollTo(int x) {
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofInt(getScrollX(), x);
        animator.setDuration(200);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                scrollTo((Integer) animation.getAnimatedValue(), 0);
            }
        });
        animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the animation and resets the row to closed, so a view that is attached again
        // starts with its menus hidden.
        if (animator != null) {
            animator.cancel();
        }
        scrollTo(0, 0);
        super.onDetachedFromWindow();
    }

    /**
     * These four overrides give every child MarginLayoutParams, which onMeasure and onLayout cast
     * without a check. Because checkLayoutParams rejects other types, they are converted through
     * generateLayoutParams(LayoutParams).
     */
    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }
}

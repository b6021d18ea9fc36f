/*
 * A single-line TextView that scrolls its text as a marquee with no end once startScroll() is
 * called. It reports itself as focused, so the scrolling does not depend on the view really
 * holding focus.
 */
package com.example.yld.weight;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 单行跑马灯文字（首页公告），startScroll 后一直循环滚动，不需要获得焦点
 */
public class MarqueeTextView extends AppCompatTextView {

    public MarqueeTextView(Context context) {
        super(context);
    }

    public MarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MarqueeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 开始滚动
     */
    public void startScroll() {
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        // -1 means the marquee repeats forever.
        setMarqueeRepeatLimit(-1);
        // TextView starts the marquee only when it is selected or focused, so selecting it starts
        // the scroll.
        setSelected(true);
    }

    @Override
    public boolean isFocused() {
        // Always true, so the marquee keeps running even when another view takes focus.
        return true;
    }
}

/*
 * Stand-in for SmartRefreshLayout v1 (com.scwang.smartrefresh.layout), which no registry here
 * serves: the text header shown above the content while it is pulled down or refreshing.
 * SmartRefreshLayout sets its text; without one in the layout it adds its own.
 */
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class ClassicsHeader extends TextView {

    public ClassicsHeader(Context context) {
        this(context, null);
    }

    public ClassicsHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        int pad = (int) (15 * getResources().getDisplayMetrics().density);
        setGravity(Gravity.CENTER);
        setPadding(0, pad, 0, pad);
        setText("下拉可以刷新");
    }
}

/*
 * getItemOffsets reserves a gap to the right of and below each cell, and onDraw paints those gaps
 * light grey. Both use the same last-column test on adapter position and span count, so cells in
 * the last column get no right gap or line.
 */
package com.example.yld.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 网格分割线：每格右边（最后一列除外）和下边画一条浅灰色的线
 */
public class GridDividerItemDecoration extends RecyclerView.ItemDecoration {
    private final int dividerWidth;
    private final Paint paint;

    public GridDividerItemDecoration(Context context) {
        // Five density-independent pixels, truncated to whole pixels; for example, density 2.75
        // gives 13 px.
        dividerWidth = (int) (context.getResources().getDisplayMetrics().density * 5);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.parseColor("#F3F3F3"));
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int spanCount = getSpanCount(parent);
        // Assumes every item fills one span; with 3 spans, positions 2, 5 and 8 are last-column. A
        // detached view's NO_POSITION (-1) also counts as last-column, because 0 % spanCount is 0.
        boolean lastColumn = (position + 1) % spanCount == 0;
        outRect.set(0, 0, lastColumn ? 0 : dividerWidth, dividerWidth);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            //右边的竖线
            if ((parent.getChildAdapterPosition(child) + 1) % getSpanCount(parent) != 0) {
                int left = child.getRight() + params.rightMargin;
                // The vertical strip runs dividerWidth past the child's bottom so that it meets
                // the horizontal strip.
                c.drawRect(left, child.getTop(), left + dividerWidth, child.getBottom() + dividerWidth, paint);
            }
            //下边的横线
            int top = child.getBottom() + params.bottomMargin;
            // The horizontal strip runs dividerWidth past the child's right edge, filling the
            // corner square under the vertical strip.
            c.drawRect(child.getLeft(), top, child.getRight() + dividerWidth, top + dividerWidth, paint);
        }
    }

    private int getSpanCount(RecyclerView parent) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            return ((GridLayoutManager) layoutManager).getSpanCount();
        }
        // A layout that is not a grid counts as one column, so every item gets only the bottom
        // divider.
        return 1;
    }
}

/*
 * An ImageView that draws a red badge in its top-right corner while haveMessage is true. In mode 1
 * the badge is a plain dot; in any other mode it is a larger circle with the count inside. Each
 * setter stores its value and calls invalidate(), and onDraw reads all three fields.
 */
package com.example.yld.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 右上角带红点的图标（消息）。setHaveMesage(true) 时显示；
 * 模式 1 只画红点，其他模式在红点里显示数量，超过 99 显示 "99+"。
 */
public class PointImageView extends AppCompatImageView {
    private int messageNum;
    /**
     * Defaults to the plain dot, so a count is drawn only after setPointMode() is given another
     * value.
     */
    private int pointMode = 1;
    private boolean haveMessage;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Converts the dp sizes below to pixels.
     */
    private final float density;

    public PointImageView(Context context) {
        this(context, null);
    }

    public PointImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PointImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        density = context.getResources().getDisplayMetrics().density;
    }

    public void setMessageNum(int messageNum) {
        this.messageNum = messageNum;
        invalidate();
    }

    public void setPointMode(int pointMode) {
        this.pointMode = pointMode;
        invalidate();
    }

    public void setHaveMesage(boolean haveMessage) {
        this.haveMessage = haveMessage;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!haveMessage) {
            return;
        }
        paint.setColor(Color.RED);
        if (pointMode == 1) {
            float r = 4 * density;
            // A centre at (width - r, r) makes the circle touch the top and right edges, e.g. r =
            // 4dp.
            canvas.drawCircle(getWidth() - r, r, r, paint);
            return;
        }
        float r = 8 * density;
        canvas.drawCircle(getWidth() - r, r, r, paint);
        // For example 120 becomes "99+" and 7 stays "7".
        String text = messageNum > 99 ? "99+" : String.valueOf(messageNum);
        paint.setColor(Color.WHITE);
        // Three-character text, such as "99+", uses a 7dp font so it fits in the 8dp-radius
        // circle; shorter text uses 9dp.
        paint.setTextSize(text.length() > 2 ? 7 * density : 9 * density);
        paint.setTextAlign(Paint.Align.CENTER);
        Paint.FontMetrics fm = paint.getFontMetrics();
        // ascent is negative and descent positive, so subtracting their average moves the baseline
        // to centre the text vertically on the circle's centre.
        canvas.drawText(text, getWidth() - r, r - (fm.ascent + fm.descent) / 2, paint);
    }
}

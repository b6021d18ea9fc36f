/*
 * Extends PopupWindow so that, on API 24 (Android N) and later, a drop-down popup with a fixed
 * height is shrunk to fit the space below its anchor. The shorter showAsDropDown overloads funnel
 * into the four-argument one, which measures that space and adjusts the height before handing off
 * to the platform.
 */
package com.example.yld.util;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

public class PopupWindowCompat extends PopupWindow {
    public PopupWindowCompat(Context context) {
        super(context);
    }

    public PopupWindowCompat(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PopupWindowCompat(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public PopupWindowCompat(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public PopupWindowCompat() {
        
    }

    public PopupWindowCompat(View contentView) {
        super(contentView);
    }

    public PopupWindowCompat(int width, int height) {
        super(width, height);
    }

    public PopupWindowCompat(View contentView, int width,
                             int height) {
        super(contentView, width, height);
    }

    public PopupWindowCompat(View contentView, int width,
                             int height, boolean focusable) {
        super(contentView, width, height, focusable);
    }

    @Override
    public void showAsDropDown(View anchor) {
        showAsDropDown(anchor, 0, 0);
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        // START|TOP is the gravity used when the caller gives none, so both shorter overloads
        // still reach the height clamp below.
        showAsDropDown(anchor, xoff, yoff, Gravity.START | Gravity.TOP);
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff, int gravity) {
        // Only WRAP_CONTENT popups skip the clamp; MATCH_PARENT (-1) and zero heights reach it. On
        // this path a content view must already be set, or getContext() throws a
        // NullPointerException.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && getHeight() != ViewGroup.LayoutParams.WRAP_CONTENT) {
            Context context = getContentView().getContext();
            if(context instanceof Activity){
                Activity activity = (Activity) context;
                int screenHeight = OsUtils.getContentHeight(activity);

                int[] location = new int[2];
                anchor.getLocationOnScreen(location);

                // Space left below the anchor; the popup is clamped to it
                int heightLeft = screenHeight - location[1] - anchor.getHeight();
                // Example: content height 1920, anchor top at 300 and anchor height 100 give 1520.
                // A 600 px popup is shown unchanged, while 2000 px or MATCH_PARENT is set to 1520.
                if(getHeight() > 0 && getHeight() < heightLeft){
                    super.showAsDropDown(anchor, xoff, yoff, gravity);
                }else{
                    // setHeight persists, so later shows start from the clamped height, not the
                    // one the caller first set.
                    setHeight(heightLeft);
                    super.showAsDropDown(anchor, xoff, yoff, gravity);
                }
            } else {
                // Without an Activity context no content height can be measured, so the popup
                // keeps its own height.
                super.showAsDropDown(anchor, xoff, yoff, gravity);
            }
        } else {
            super.showAsDropDown(anchor, xoff, yoff, gravity);
        }
    }
}

/*
 * A bottom sheet from dialog_actionsheet_layout that lists type names as rows. builder() creates
 * the dialog, sizes it to the display width and wires cancel. ShareFriend then adds one row per
 * name from DataUtils.addTypetitleList, and a row click copies that name into the given TextView
 * and dismisses. builder() must run before ShareFriend and show().
 */
package com.example.yld.weight;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.yld.R;
import com.example.yld.util.DataUtils;

import java.util.List;

/**
 * 底部平台类型选择弹框（淘宝、拼多多、商城返利）。builder() 必须先调用；
 * 选中的名称写进 ShareFriend 传入的 TextView，然后关闭弹框。
 */
public class ActionTypeSelecterDialog {
    private Context context;
    private Dialog dialog;
    private LinearLayout lLayout_bg, lLayout_content;
    private TextView tv_cancel;
    private Display display;

    public ActionTypeSelecterDialog(Context context) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    public ActionTypeSelecterDialog builder() {
        // 获取Dialog布局
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_actionsheet_layout, null);

        // 获取自定义Dialog布局中的控件
        lLayout_bg = (LinearLayout) view.findViewById(R.id.lLayout_sheetbg);
        lLayout_content = (LinearLayout) view.findViewById(R.id.sheet_llcontent);
        tv_cancel = (TextView) view.findViewById(R.id.sheet_tvcancel);

        // 定义Dialog布局和参数
        dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.setContentView(view);
        dialog.getWindow().setGravity(Gravity.LEFT | Gravity.BOTTOM);

        // 宽度铺满屏幕
        lLayout_bg.setLayoutParams(new FrameLayout.LayoutParams(display.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT));

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        return this;
    }

    /**
     * 选中的类型名称写进 tv
     */
    public ActionTypeSelecterDialog ShareFriend(final TextView tv) {
        // Density converts the 50 dp row height into pixels.
        float density = context.getResources().getDisplayMetrics().density;
        // Rows follow list order, and an empty list adds none. Each call appends another full set
        // of rows.
        List<String> names = DataUtils.addTypetitleList();
        for (int i = 0; i < names.size(); i++) {
            // Held in a final local so that each click listener keeps its own name.
            final String name = names.get(i);
            TextView textView = new TextView(context);
            textView.setText(name);
            textView.setTextSize(16);
            textView.setGravity(Gravity.CENTER);
            textView.setTextColor(Color.parseColor("#333333"));
            textView.setBackgroundColor(Color.WHITE);
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Replaces the caller's TextView text with the chosen name.
                    tv.setText(name);
                    dialog.dismiss();
                }
            });
            // A height of 50 dp is 150 px at density 3. The cast truncates, so 50 * 1.5 gives 75.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (50 * density));
            // One pixel of space below each row separates it from the next.
            params.bottomMargin = 1;
            lLayout_content.addView(textView, params);
        }
        return this;
    }

    public void show() {
        dialog.show();
    }
}

/*
 * Builds a single-button notice dialog with a title and a message. Its one button closes the
 * dialog only after setNegativeButton has attached the caller's action. builder() creates the
 * views and the Dialog and must precede every other call.
 */
package com.example.yld.weight;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.yld.R;

public class AlertTsDialog {
    private Context context;
    private Dialog dialog;
    private TextView tv_msg,tv_neg,tv_title;
    private LinearLayout lLayout_bg;
    private Display display;

    public AlertTsDialog(Context context) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    /**
     * tv_neg gets no listener here, so a dialog shown without setNegativeButton cannot be closed
     * by its button. It also cannot be closed by back or an outside touch unless
     * setCancelable(true) is called. The width is 90% of the display width.
     */
    public AlertTsDialog builder() {
        // 获取Dialog布局
        View view = LayoutInflater.from(context).inflate(R.layout.dailog_ts_layout, null);

        // 获取自定义Dialog布局中的控件
        lLayout_bg = (LinearLayout) view.findViewById(R.id.lLayout_tsbg);
        tv_neg = (TextView) view.findViewById(R.id.tv_tsyes);
        tv_msg = (TextView) view.findViewById(R.id.tv_tsmsg);
        tv_title = (TextView) view.findViewById(R.id.ts_tvtitle);

        // 定义Dialog布局和参数
        dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);

        // 调整dialog背景大小
        lLayout_bg.setLayoutParams(new FrameLayout.LayoutParams((int) (display.getWidth() * 0.9), ViewGroup.LayoutParams.WRAP_CONTENT));

        return this;
    }

    public AlertTsDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    /**
     * The listener runs first and then the dialog dismisses; calling this again replaces the
     * earlier listener.
     */
    public AlertTsDialog setNegativeButton(final View.OnClickListener listener) {

        tv_neg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(v);
                dialog.dismiss();
            }
        });
        return this;
    }
    public AlertTsDialog setMsg(String msg) {
        tv_msg.setText(msg);
        return this;
    }
    public AlertTsDialog setTitle(String msg) {
        tv_title.setText(msg);
        return this;
    }
    public void show() {
        dialog.show();
    }
}

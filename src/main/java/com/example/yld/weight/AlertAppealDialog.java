/*
 * A message dialog from dialog_appeal_layout that is 90% of the display width; a 1080 px display
 * gives 972 px. builder() creates the dialog and wires the confirm button, setMsg fills the text
 * and show() displays it.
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

/**
 * 申诉说明全文弹框，点“确定”关闭。builder() 必须先调用。
 */
public class AlertAppealDialog {
    private Context context;
    private Dialog dialog;
    private LinearLayout lLayout_bg;
    private TextView tv_msg, tv_yes;
    private Display display;

    public AlertAppealDialog(Context context) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // The display is kept so builder() can read its width.
        display = windowManager.getDefaultDisplay();
    }

    public AlertAppealDialog builder() {
        // 获取Dialog布局
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_appeal_layout, null);

        // 获取自定义Dialog布局中的控件
        lLayout_bg = (LinearLayout) view.findViewById(R.id.lLayout_appealmsgbg);
        tv_msg = (TextView) view.findViewById(R.id.appeal_tvmsg);
        tv_yes = (TextView) view.findViewById(R.id.appeal_tvyes);

        // 定义Dialog布局和参数
        dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.setContentView(view);
        // Back key and outside taps do not close it, so the confirm button is the only way out.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);

        // 调整dialog背景大小
        lLayout_bg.setLayoutParams(new FrameLayout.LayoutParams((int) (display.getWidth() * 0.9), ViewGroup.LayoutParams.WRAP_CONTENT));

        // Only dismisses; no callback reaches the caller.
        tv_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        return this;
    }

    /**
     * Needs builder() first, since tv_msg is found there. It returns this so it can be chained
     * before show().
     */
    public AlertAppealDialog setMsg(String msg) {
        tv_msg.setText(msg);
        return this;
    }

    public void show() {
        dialog.show();
    }
}

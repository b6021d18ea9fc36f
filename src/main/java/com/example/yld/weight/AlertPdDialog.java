/*
 * Shows a fixed-width confirmation dialog with a message, a cancel button that only dismisses, and
 * a confirm button whose action the caller supplies; back key and outside taps cannot close it.
 * builder() must be called first, since it creates the views and the Dialog that every setter,
 * show() and dismiss() use.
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

public class AlertPdDialog {
    private Context context;
    private Dialog dialog;
    private LinearLayout lLayout_bg;
    private TextView tv_yes,tv_no,tv_msg;
    private Display display;

    public AlertPdDialog(Context context) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    /**
     * The background is 90% of the display width, so 1080 px gives 972 px, with wrapped height.
     * Back key and outside taps are disabled until setCancelable(true) re-enables the back key.
     */
    public AlertPdDialog builder() {
        // 获取Dialog布局
        View view = LayoutInflater.from(context).inflate(R.layout.dailog_pd_layout, null);

        // 获取自定义Dialog布局中的控件
        lLayout_bg = (LinearLayout) view.findViewById(R.id.lLayout_pdbg);
        tv_no = (TextView) view.findViewById(R.id.tv_pdno);
        tv_yes = (TextView) view.findViewById(R.id.tv_pdyes);
        tv_msg = (TextView) view.findViewById(R.id.tv_pdmsg);

        // 定义Dialog布局和参数
        dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);

        // 调整dialog背景大小
        lLayout_bg.setLayoutParams(new FrameLayout.LayoutParams((int) (display.getWidth() * 0.9), ViewGroup.LayoutParams.WRAP_CONTENT));

        tv_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        return this;
    }

    public AlertPdDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    public AlertPdDialog setMsg(String msg) {
        tv_msg.setText(msg);
        return this;
    }
    /**
     * Binds the confirm view tv_yes: the caller's listener runs before the dismiss, and without
     * this call the confirm button does nothing.
     */
    public AlertPdDialog setNegativeButton(final View.OnClickListener listener) {
        tv_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(v);
                dialog.dismiss();
            }
        });
        return this;
    }
    public void show() {
        dialog.show();
    }

    /**
     * Lets a caller close the dialog from outside the button handlers.
     */
    public void dismiss(){
        dialog.dismiss();
    }
}

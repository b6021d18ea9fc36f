/*
 * Builds a fixed-width dialog that shows three text values with a confirm and a close button, and
 * that back key and outside taps cannot close. builder() must be called first, because it inflates
 * the layout, finds the views and creates the Dialog that every other method uses. setMsg,
 * setNegativeButton and setCancelable then chain on the returned instance before show().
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

public class AlertJljfDialog {
    private Context context;
    private Dialog dialog;
    private LinearLayout lLayout_bg;
    private TextView tv_yes,tv_no,tv_id,tv_bl,tv_jf,tv_money;
    private Display display;

    public AlertJljfDialog(Context context) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    /**
     * The background is sized to 90% of the display width with wrapped height, so a 1080 px wide
     * screen gives 972 px. The dialog starts non-cancellable by back key or outside touch, and
     * tv_no only dismisses it.
     */
    public AlertJljfDialog builder() {
        // 获取Dialog布局
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_jljf_layout, null);

        // 获取自定义Dialog布局中的控件
        lLayout_bg = (LinearLayout) view.findViewById(R.id.lLayout_addjfbg);
        tv_id = (TextView) view.findViewById(R.id.jljf_tvid);
        tv_bl = (TextView) view.findViewById(R.id.jljf_tvbl);
        tv_jf = (TextView) view.findViewById(R.id.jljf_tvjf);
        tv_money = (TextView) view.findViewById(R.id.jljf_tvmoney);
        tv_yes = (TextView) view.findViewById(R.id.addjf_tvyes);
        tv_no = (TextView) view.findViewById(R.id.addjf_tvno);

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

    /**
     * Passing true lets the back key close the dialog again; outside taps stay disabled, because
     * builder() set that separately.
     */
    public AlertJljfDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    /**
     * The date argument is written into tv_id.
     */
    public AlertJljfDialog setMsg(String date,String money,String jf) {
        tv_id.setText(date);
        tv_money.setText(money);
        tv_jf.setText(jf);
        return this;
    }

    /**
     * Binds tv_yes: the caller's listener runs first and the dialog is dismissed after it. Until
     * this is called, tv_yes does nothing.
     */
    public AlertJljfDialog setNegativeButton(final View.OnClickListener listener) {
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
}

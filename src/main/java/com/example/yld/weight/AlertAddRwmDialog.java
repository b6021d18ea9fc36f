/*
 * An input dialog from dialog_addrwm_layout that is 90% of the display width; a 1080 px display
 * gives 972 px. builder() creates it, turns off cancelling by the back key and by outside touches,
 * and wires two buttons: one dismisses, the other passes the typed name to the listener given to
 * the constructor. Confirming never closes it, so the caller closes it with dismiss().
 */
package com.example.yld.weight;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.yld.R;
import com.example.yld.util.ToastUtil;

/**
 * 添加桌码二维码：输入名称后交给 PriorityListener，确定后弹框不关闭，由调用方 dismiss()。
 * builder() 必须先调用。
 */
public class AlertAddRwmDialog {
    private Context context;
    /**
     * Receives the entered name on confirm. It is called without a null check.
     */
    private PriorityListener uilistener;
    private Dialog dialog;
    private LinearLayout lLayout_bg;
    private EditText et_name;
    private TextView tv_no, tv_yes;
    private Display display;

    public AlertAddRwmDialog(Context context, PriorityListener uilistener) {
        this.context = context;
        this.uilistener = uilistener;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    public AlertAddRwmDialog builder() {
        // 获取Dialog布局
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_addrwm_layout, null);

        // 获取自定义Dialog布局中的控件
        lLayout_bg = (LinearLayout) view.findViewById(R.id.lLayout_addrwmbg);
        et_name = (EditText) view.findViewById(R.id.addrwm_etname);
        tv_yes = (TextView) view.findViewById(R.id.addrwm_tvyes);
        tv_no = (TextView) view.findViewById(R.id.addrwm_tvno);

        // 定义Dialog布局和参数
        dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.setContentView(view);
        // With both turned off, only the cancel button or dismiss() closes the dialog.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);

        // 调整dialog背景大小
        lLayout_bg.setLayoutParams(new FrameLayout.LayoutParams((int) (display.getWidth() * 0.9), ViewGroup.LayoutParams.WRAP_CONTENT));

        // Cancel dismisses without notifying the listener.
        tv_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tv_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the exact empty string is refused with a toast; spaces count as a name and
                // are passed on.
                if (!"".equals(et_name.getText().toString())) {
                    uilistener.refreshPriorityUI(et_name.getText().toString());
                } else {
                    ToastUtil.showShortToast("二维码名称不能为空");
                }
            }
        });
        return this;
    }

    public void show() {
        dialog.show();
    }

    /**
     * Lets the listener close the dialog after it handles the name; builder() must have run first.
     */
    public void dismiss() {
        dialog.dismiss();
    }

    //确认回调接口
    public interface PriorityListener {
        public void refreshPriorityUI(String string);
    }
}

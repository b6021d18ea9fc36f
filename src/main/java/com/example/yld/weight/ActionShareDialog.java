/*
 * Builds a bottom sheet from dialog_share_layout that is as wide as the display, with three
 * labelled share rows, a copy row and a cancel row. builder() creates the dialog and finds the
 * views, so it must run before the row setters and show(). Each setter fills one row and returns
 * this for chaining. A row click runs its action and then dismisses; cancel only dismisses.
 */
package com.example.yld.weight;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.yld.R;
import com.example.yld.util.CopyAndPasteUtils;
import com.example.yld.util.ToastUtil;

/**
 * 底部分享弹框：微信好友、朋友圈、微博、复制链接。builder() 必须先调用；
 * 点任一项先执行它的操作，再关闭弹框。
 */
public class ActionShareDialog {
    private Context context;
    private Dialog dialog;
    private LinearLayout lLayout_bg;
    private TextView tv_wx, tv_pyq, tv_wb, tv_copy, tv_cancel;
    /**
     * Default display, read once in the constructor; its width sizes the sheet in builder().
     */
    private Display display;

    public ActionShareDialog(Context context) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    public ActionShareDialog builder() {
        // 获取Dialog布局
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_share_layout, null);

        // 获取自定义Dialog布局中的控件
        lLayout_bg = (LinearLayout) view.findViewById(R.id.lLayout_sharebg);
        tv_wx = (TextView) view.findViewById(R.id.share_tvwx);
        tv_pyq = (TextView) view.findViewById(R.id.share_tvpyq);
        tv_wb = (TextView) view.findViewById(R.id.share_tvwb);
        tv_copy = (TextView) view.findViewById(R.id.share_tvcopy);
        tv_cancel = (TextView) view.findViewById(R.id.share_tvcancel);

        // 定义Dialog布局和参数
        dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.setContentView(view);
        Window dialogWindow = dialog.getWindow();
        // Bottom-left gravity, with a background as wide as the display, places the sheet along
        // the bottom edge.
        dialogWindow.setGravity(Gravity.LEFT | Gravity.BOTTOM);

        // 宽度铺满屏幕
        lLayout_bg.setLayoutParams(new FrameLayout.LayoutParams(display.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT));

        // Cancel dismisses without any callback.
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        return this;
    }

    //微信好友
    public ActionShareDialog ShareFriend(String name, final View.OnClickListener listener) {
        // ShareFriend, ShareFriendCircle and ShareWb differ only in which row they fill. A later
        // call on the same row replaces its text and listener.
        setItem(tv_wx, name, listener);
        return this;
    }

    //朋友圈
    public ActionShareDialog ShareFriendCircle(String name, final View.OnClickListener listener) {
        setItem(tv_pyq, name, listener);
        return this;
    }

    //微博
    public ActionShareDialog ShareWb(String name, final View.OnClickListener listener) {
        setItem(tv_wb, name, listener);
        return this;
    }

    //复制链接
    public ActionShareDialog ShareCopy(final String url) {
        // The copy row keeps its layout text. A click passes url and the context to
        // CopyAndPasteUtils.copy, shows a short confirmation toast, then dismisses.
        tv_copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CopyAndPasteUtils.copy(url, context);
                ToastUtil.showShortToast("复制成功");
                dialog.dismiss();
            }
        });
        return this;
    }

    /**
     * The caller's listener runs first with the clicked view, and the dialog closes after it
     * returns. A null listener throws on click before the dismiss.
     */
    private void setItem(TextView tv, String name, final View.OnClickListener listener) {
        tv.setText(name);
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(v);
                dialog.dismiss();
            }
        });
    }

    /**
     * Shows the dialog created in builder(); calling this before builder() throws because dialog
     * is still null.
     */
    public void show() {
        dialog.show();
    }
}

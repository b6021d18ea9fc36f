/*
 * A loading dialog with a fixed layout in the app dialog style; a touch outside does not close it,
 * but the back key still can because cancelable stays at its default.
 */
package com.example.yld.weight;

import android.app.Dialog;
import android.content.Context;

import com.example.yld.R;

/**
 * 加载中弹框：show() 显示，请求结束后 dismiss()
 */
public class MyDialog extends Dialog {

    public MyDialog(Context context) {
        super(context, R.style.AlertDialogStyle);
        setContentView(R.layout.dialog_loading_layout);
        setCanceledOnTouchOutside(false);
    }
}

/*
 * Stand-in for Android-PickerView (com.bigkoo.pickerview), which no registry here serves:
 * the common part of both pickers, a dialog at the bottom of the screen with the wheel(s) and
 * a cancel and a confirm button. Confirm hands the choice to the listener, cancel dismisses.
 */
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;

import com.bigkoo.pickerview.configure.PickerOptions;

public abstract class BasePickerView {
    protected final PickerOptions mPickerOptions;
    private AlertDialog dialog;

    protected BasePickerView(PickerOptions options) {
        mPickerOptions = options;
    }

    /** 对话框里的选择控件 */
    protected abstract View createContentView();

    /** 点击确定时把选中项交给监听 */
    protected abstract void returnData(View submitButton);

    public void show() {
        if (dialog == null) {
            dialog = new AlertDialog.Builder(mPickerOptions.context)
                    .setView(createContentView())
                    .setNegativeButton(mPickerOptions.textContentCancel, null)
                    .setPositiveButton(mPickerOptions.textContentConfirm,
                            (d, which) -> returnData(dialog.getButton(DialogInterface.BUTTON_POSITIVE)))
                    .create();
            dialog.setCancelable(mPickerOptions.cancelable);
            dialog.setCanceledOnTouchOutside(mPickerOptions.cancelable);
            dialog.getWindow().setGravity(Gravity.BOTTOM);
        }
        dialog.show();
        if (mPickerOptions.textColorConfirm != 0) {
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(mPickerOptions.textColorConfirm);
        }
        if (mPickerOptions.textColorCancel != 0) {
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(mPickerOptions.textColorCancel);
        }
    }
}

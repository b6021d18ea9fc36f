/*
 * Stand-in for Android-PickerView (com.bigkoo.pickerview), which no registry here serves:
 * the settings a builder collects and hands to the picker it builds.
 */
package com.bigkoo.pickerview.configure;

import android.content.Context;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

public class PickerOptions {
    public Context context;
    public OnOptionsSelectListener optionsSelectListener;
    public OnTimeSelectListener timeSelectListener;
    public String textContentConfirm = "确定";
    public String textContentCancel = "取消";
    /** 0 表示用对话框默认颜色 */
    public int textColorConfirm;
    public int textColorCancel;
    public boolean cancelable = true;
    /** 选项选择器初始选中的位置 */
    public int option1;
    /** 时间选择器显示的项：年、月、日、时、分、秒 */
    public boolean[] type = {true, true, true, false, false, false};
}

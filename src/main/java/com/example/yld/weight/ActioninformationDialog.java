/*
 * A bottom sheet whose rows come from addSheetItem calls. Items collect in sheetItemList.
 * builder() inflates the layout, sizes it to the display width, wires cancel and then turns every
 * collected item into a 50 dp row. A row click passes that item's position to its listener and
 * then dismisses.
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

import java.util.ArrayList;
import java.util.List;

/**
 * 底部选项弹框。先用 addSheetItem 加选项，再 builder()，最后 show()；
 * 点选项回调 onClick(which)，which 从 1 开始，然后关闭弹框。
 */
public class ActioninformationDialog {
    private Context context;
    private Dialog dialog;
    private LinearLayout lLayout_bg, lLayout_content;
    private TextView tv_cancel;
    private Display display;
    /**
     * Pending items in add order. setSheetItems reads them once, at the end of builder().
     */
    private List<SheetItem> sheetItemList = new ArrayList<>();

    public ActioninformationDialog(Context context) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    public ActioninformationDialog builder() {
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
        // Runs after dialog and content exist; items added after this point never get a row.
        setSheetItems();
        return this;
    }

    /**
     * Only stores the item, and nothing is drawn until builder(). Duplicates stay as separate
     * rows.
     */
    public ActioninformationDialog addSheetItem(String strItem, SheetItemColor color, OnSheetItemClickListener listener) {
        sheetItemList.add(new SheetItem(strItem, color, listener));
        return this;
    }

    //按加入顺序添加选项
    private void setSheetItems() {
        float density = context.getResources().getDisplayMetrics().density;
        for (int i = 0; i < sheetItemList.size(); i++) {
            // which is the list index plus one: the third item added reports 3.
            final int index = i + 1;
            final SheetItem sheetItem = sheetItemList.get(i);
            TextView textView = new TextView(context);
            textView.setText(sheetItem.name);
            textView.setTextSize(16);
            textView.setGravity(Gravity.CENTER);
            // Red picks one fixed color; Blue and a null color both get the other.
            textView.setTextColor(Color.parseColor(sheetItem.color == SheetItemColor.Red ? "#FD4A2E" : "#037BFF"));
            textView.setBackgroundColor(Color.WHITE);
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The item's listener runs before dismissal, and a null listener throws on
                    // click.
                    sheetItem.itemClickListener.onClick(index);
                    dialog.dismiss();
                }
            });
            // The row height of 50 dp is converted with density, giving 150 px at density 3. The
            // bottom margin leaves 1 px between rows.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (50 * density));
            params.bottomMargin = 1;
            lLayout_content.addView(textView, params);
        }
    }

    public void show() {
        dialog.show();
    }

    public interface OnSheetItemClickListener {
        void onClick(int which);
    }

    /**
     * Holds one row's label, color and callback until builder() renders it.
     */
    private static class SheetItem {
        String name;
        OnSheetItemClickListener itemClickListener;
        SheetItemColor color;

        SheetItem(String name, SheetItemColor color, OnSheetItemClickListener itemClickListener) {
            this.name = name;
            this.color = color;
            this.itemClickListener = itemClickListener;
        }
    }

    public enum SheetItemColor {
        Blue, Red
    }
}

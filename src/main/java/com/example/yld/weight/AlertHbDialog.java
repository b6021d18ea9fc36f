/*
 * Shows a dialog with a three-column grid of poster templates. Tapping a template hands that
 * template's URL to the PriorityListener and closes the dialog; the cancel text closes it without
 * calling back. builder() creates both the adapter and the Dialog, so it has to run before
 * setMsg() and show(). The dialog ignores outside touches and the back key, so only those two
 * views can close it.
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.example.yld.R;
import com.example.yld.bean.SjHbBean;
import com.example.yld.ui.home.adapter.HbDialogAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择海报模板：点一个模板就把它的图片地址交给 PriorityListener 并关闭弹框。
 * builder() 必须先调用，setMsg 传入模板列表。
 */
public class AlertHbDialog {
    /**
     * Used to inflate the layout, build the grid and Dialog, and look up the WindowManager.
     */
    private Context context;
    private PriorityListener uilistener;
    private Dialog dialog;
    private LinearLayout lLayout_bg;
    private RecyclerView rcv;
    private TextView tv_no;
    private HbDialogAdapter adapter;
    /**
     * Read in builder() to size the background to 90% of the screen width, e.g. a 1080 px wide
     * display gives a 972 px wide panel.
     */
    private Display display;

    public AlertHbDialog(Context context, PriorityListener uilistener) {
        this.context = context;
        this.uilistener = uilistener;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    /**
     * Each call inflates a new view and a new Dialog and replaces the fields, so call it once per
     * instance before setMsg() or show().
     */
    public AlertHbDialog builder() {
        // 获取Dialog布局
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_hb_layout, null);

        // 获取自定义Dialog布局中的控件
        lLayout_bg = (LinearLayout) view.findViewById(R.id.lLayout_hbbg);
        rcv = (RecyclerView) view.findViewById(R.id.hb_rcv);
        tv_no = (TextView) view.findViewById(R.id.hb_tvno);

        // The 3 is the number of templates per row.
        rcv.setLayoutManager(new GridLayoutManager(context, 3));
        // The adapter starts with an empty list; setMsg() fills it afterwards.
        adapter = new HbDialogAdapter(R.layout.dialog_hb_item_layout, new ArrayList<SjHbBean>(), context);
        rcv.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
                // The URL of the tapped item goes to the listener before the dialog is dismissed,
                // so the listener runs while the dialog is still showing.
                uilistener.refreshPriorityUI(adapter.getItem(position).getUrl());
                dialog.dismiss();
            }
        });

        // 定义Dialog布局和参数
        dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.setContentView(view);
        // Together with setCancelable(false), neither a touch outside nor the back key closes the
        // dialog.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);

        // 调整dialog背景大小
        lLayout_bg.setLayoutParams(new FrameLayout.LayoutParams((int) (display.getWidth() * 0.9), ViewGroup.LayoutParams.WRAP_CONTENT));

        // The "no" text closes the dialog without calling refreshPriorityUI.
        tv_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        return this;
    }

    /**
     * 模板列表
     */
    public AlertHbDialog setMsg(List<SjHbBean> list) {
        // adapter is created in builder(), so calling this before builder() throws a
        // NullPointerException.
        adapter.setList(list);
        return this;
    }

    public void show() {
        dialog.show();
    }

    //选中回调接口
    public interface PriorityListener {
        /**
         * Receives the URL of the chosen template.
         */
        public void refreshPriorityUI(String url);
    }
}

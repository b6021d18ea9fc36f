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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.yld.R;
import com.example.yld.util.ToastUtil;

/**
 * 添加产品分类：名称、奖励比例和图片，与 AlertUpTypeDialog 共用布局。builder() 必须先调用；
 * 确定后弹框不关闭，由调用方 dismiss()。
 */
public class AlertAddTypeDialog {
    private Context context;
    private PriorityListener uilistener;
    private Dialog dialog;
    private LinearLayout lLayout_bg;
    private EditText et_name, et_bl;
    private ImageView iv_tu;
    private TextView tv_no, tv_yes, tv_title;
    private Display display;

    public AlertAddTypeDialog(Context context, PriorityListener uilistener) {
        this.context = context;
        this.uilistener = uilistener;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    public AlertAddTypeDialog builder() {
        // 获取Dialog布局
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_addtype_layout, null);

        // 获取自定义Dialog布局中的控件
        lLayout_bg = (LinearLayout) view.findViewById(R.id.lLayout_addtypebg);
        et_name = (EditText) view.findViewById(R.id.addtype_etname);
        et_bl = (EditText) view.findViewById(R.id.addtype_etbl);
        tv_yes = (TextView) view.findViewById(R.id.addtype_tvyes);
        tv_no = (TextView) view.findViewById(R.id.addtype_tvno);
        iv_tu = (ImageView) view.findViewById(R.id.addtype_iv);
        tv_title = (TextView) view.findViewById(R.id.addtype_tvtitle);
        tv_title.setText("添加产品分类");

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
        tv_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 与修改分类相同的检查：名称、比例不为空，比例为 1 到 60 的整数
                if (!"".equals(et_name.getText().toString())) {
                    if (!"".equals(et_bl.getText().toString())) {
                        if ((Integer.valueOf(et_bl.getText().toString()) > 0) && (Integer.valueOf(et_bl.getText().toString()) < 61)) {
                            uilistener.refreshPriorityUI(et_bl.getText().toString(), et_name.getText().toString());
                        } else {
                            ToastUtil.showShortToast("奖励比例在1到60之间的整数");
                        }
                    } else {
                        ToastUtil.showShortToast("奖励比例不能为空");
                    }
                } else {
                    ToastUtil.showShortToast("产品分类名称不能为空");
                }
            }
        });
        return this;
    }

    /**
     * 点图片选图
     */
    public AlertAddTypeDialog setNegativeButton(final View.OnClickListener listener) {
        iv_tu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(v);
            }
        });
        return this;
    }

    /**
     * 显示分类图片，地址为空或加载失败时显示默认图
     */
    public AlertAddTypeDialog setMsg(String url) {
        Glide.with(context).load(url).error(R.mipmap.icon_fl_xj).into(iv_tu);
        return this;
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    //确认回调接口
    public interface PriorityListener {
        public void refreshPriorityUI(String bl, String name);
    }
}

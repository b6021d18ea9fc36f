/*
 * Edits a product category. builder() creates a fixed-width, non-cancellable dialog titled 修改产品分类
 * with a name field and a ratio field. setMsg preloads the image, the name and the ratio. The
 * confirm button validates the input before passing it to the PriorityListener given at
 * construction, and image taps go to whatever listener setNegativeButton supplies. Confirm never
 * dismisses, so the listener or caller closes the dialog with dismiss(). builder() must run before
 * every other method because it creates the views and the Dialog.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.yld.R;
import com.example.yld.util.NumberUtils;
import com.example.yld.util.ToastUtil;

public class AlertUpTypeDialog {
    private Context context;
    private PriorityListener uilistener;
    private Dialog dialog;
    private LinearLayout lLayout_bg;
    private EditText et_name,et_bl;
    protected ImageView iv_tu;
    protected TextView tv_no,tv_yes,tv_title;
    private Display display;

    public AlertUpTypeDialog(Context context,PriorityListener uilistener) {
        this.context = context;
        this.uilistener=uilistener;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    public AlertUpTypeDialog builder() {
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
        // 定义Dialog布局和参数
        tv_title.setText("修改产品分类");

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
        // Checks run in order: name present, then ratio present, then ratio in range. Only the
        // first failure is toasted.
        tv_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!"".equals(et_name.getText().toString())){
                    if(!"".equals(et_bl.getText().toString())){
                        int blValue;
                        // Text that is not a plain integer, such as 5.5, abc or a value with
                        // surrounding spaces, falls back to 0 and so fails the range check below.
                        try {
                            blValue = Integer.parseInt(et_bl.getText().toString());
                        } catch (NumberFormatException e) {
                            blValue = 0;
                        }
                        // Accepts 1 through 60 inclusive: 60 passes, while 0 and 61 are rejected.
                        // The callback receives the original text, not the parsed int, so input
                        // such as 007 reaches the listener unchanged.
                        if((blValue>0)&&(blValue<61)){
                            uilistener.refreshPriorityUI(et_bl.getText().toString(),et_name.getText().toString());
                        }else {
                            ToastUtil.showShortToast("奖励比例在1到60之间的整数");
                        }
                    }else {
                        ToastUtil.showShortToast("奖励比例不能为空");
                    }
                }else {
                    ToastUtil.showShortToast("产品分类名称不能为空");
                }

            }
        });
        return this;
    }


    /**
     * Forwards taps on the image only, and the dialog stays open.
     */
    public AlertUpTypeDialog setNegativeButton(final View.OnClickListener listener) {


        iv_tu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(v);
            }
        });
        return this;
    }

    public AlertUpTypeDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    /**
     * Glide loads the url into the image and falls back to icon_fl_xj if the load fails. The ratio
     * passes through NumberUtils.numberdMoney before filling the field, and confirm later parses
     * that field as an integer.
     */
    public AlertUpTypeDialog setMsg(String url,String name,String bl) {
        Glide.with(context).load(url).error(R.mipmap.icon_fl_xj).into(iv_tu);
        et_bl.setText(NumberUtils.numberdMoney(bl));
        et_name.setText(name);
      return this;
    }
    public void show() {
        dialog.show();
    }

    public void dismiss(){
        dialog.dismiss();
    }
    //确认回调接口
    public interface PriorityListener
    {
        public void refreshPriorityUI(String bl,String name);
    }
}

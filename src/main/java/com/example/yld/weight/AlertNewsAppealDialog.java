/*
 * Collects an appeal entry made of a number field, a type picked through a secondary selector
 * dialog, and a description with a remaining-character counter based on 500. The three strings go
 * to the PriorityListener supplied at construction. builder() must run first, because it inflates
 * the views, creates the Dialog and wires every listener. On confirm, the type name shown in
 * tv_type is mapped back to a code through DataUtils.addTypeList(). The confirm button does not
 * close the dialog, so the listener or the caller decides when to call dismiss().
 */
package com.example.yld.weight;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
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
import com.example.yld.bean.StateBean;
import com.example.yld.util.DataUtils;

public class AlertNewsAppealDialog {
    private Context context;
    private PriorityListener uilistener;
    private Dialog dialog;
    private LinearLayout lLayout_bg;
    private EditText et_dh,et_sm;
    private TextView tv_type,tv_no,tv_yes,tv_num;
    private Display display;
    /**
     * Holds the code of the type matched on the last confirm and starts empty. If the shown text
     * matches no entry, it keeps whatever value it already had.
     */
    private String type="";
    public AlertNewsAppealDialog(Context context,PriorityListener uilistener) {
        this.context = context;
        this.uilistener=uilistener;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    public AlertNewsAppealDialog builder() {
        // 获取Dialog布局
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_newsappeal_layout, null);

        // 获取自定义Dialog布局中的控件
        lLayout_bg = (LinearLayout) view.findViewById(R.id.lLayout_appealbg);
        et_dh = (EditText) view.findViewById(R.id.newsappeal_etnum);
        et_sm = (EditText) view.findViewById(R.id.newsappeal_etsm);
        tv_num = (TextView) view.findViewById(R.id.newsappeal_tvsmnum);
        tv_type = (TextView) view.findViewById(R.id.newsappeal_tvtype);
        tv_yes = (TextView) view.findViewById(R.id.newsappeal_tvyes);
        tv_no = (TextView) view.findViewById(R.id.newsappeal_tvno);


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
                // The loop scans the whole list without breaking. If several entries share the
                // displayed name, the last one's code wins, and with no match type is left
                // unchanged from a previous confirm.
                for (int i = 0; i < DataUtils.addTypeList().size(); i++) {
                    if(tv_type.getText().toString().equals(((StateBean) DataUtils.addTypeList().get(i)).getName())){
                        type=((StateBean) DataUtils.addTypeList().get(i)).getCode();
                    }
                }
                // The raw texts are passed without validation and the dialog stays open, so
                // callers close it through dismiss().
                uilistener.refreshPriorityUI(et_dh.getText().toString(), type,et_sm.getText().toString());
            }
        });
        et_sm.addTextChangedListener(new TextWatcher() {
             @Override
             public void beforeTextChanged(CharSequence s, int start, int count, int after) {

             }

             @Override
             public void onTextChanged(CharSequence s, int start, int before, int count) {
                 // The remaining count is 500 minus the current length; for example, 20 typed
                 // characters shows 还可输入480字. The counter only reports the number and does not
                 // limit the field itself.
                 tv_num.setText("还可输入"+(500-s.length())+"字");
             }

             @Override
             public void afterTextChanged(Editable s) {

             }
         }
        );
        tv_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new selector dialog is built on each tap and is given tv_type.
                ActionTypeSelecterDialog dialg=new ActionTypeSelecterDialog(context).builder()
                        .ShareFriend(tv_type);
                dialg.show();
            }
        });
        return this;
    }


    public AlertNewsAppealDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    public AlertNewsAppealDialog setMsg(String num) {
      return this;
    }
    public void show() {
        dialog.show();
    }

    /**
     * Needed because the confirm button leaves the dialog open after calling the listener.
     */
    public void dismiss(){
        dialog.dismiss();
    }
    //确认回调接口
    public interface PriorityListener
    {
        public void refreshPriorityUI(String dh,String type,String sm);
    }
}

/*
 * Shows a registration and privacy notice in a non-cancellable dialog sized to 80% of the display
 * width and 60% of its height. Three clickable ranges in the message each open YsXyActivity with a
 * different title extra. The agree button calls SpManager.setFlag(false) and closes the dialog;
 * the decline button runs the caller's listener from setNegativeButton and then closes it.
 * builder() builds everything and must run before setCancelable, setNegativeButton or show().
 */
package com.example.yld.weight;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.yld.R;
import com.example.yld.ui.Main.YsXyActivity;
import com.example.yld.util.SpManager;

public class AlertYsXyDialog {
    private Context context;
    private Dialog dialog;
    private RelativeLayout lLayout_bg;
    private TextView tv_yes, tv_no, tv_msg;
    /**
     * The clickable spans in builder() use fixed character offsets into this text. Any edit to the
     * wording before or inside a linked title means those offsets must be updated to match.
     */
    private String msg = "请您了解，您需要注册成为优乐兑用户后方可使用本软件的功能，在您注册前您任然可以游览本软件的商品和服务内容（关于注册，您可以参考《消费者服务协议》、《商家注册协议》）。请您充分了解在使用本软件过程中我们可能收集、使用或共享您个人信息的情形，希望您着重关注：\n"
              + "1.为了您便捷地游览或搜索，我们可能会收集或使用您的游览记录等信息；\n"
              + "关于个人信息的相关问题，详见《隐私政策》全文，请您认真阅读并充分理解，如您同意我们的政策内容，请同意并继续使用本软件。我们会不断完善技术和安全管理，保护您的个人信息。";
    private Display display;

    public AlertYsXyDialog(Context context) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    /**
     * The background gets a fixed size, not a wrapped height; on a 1080 x 1920 display it becomes
     * 864 x 1152 px.
     */
    public AlertYsXyDialog builder() {
        // 获取Dialog布局
        View view = LayoutInflater.from(context).inflate(R.layout.alert_ysxydialog, null);

        // 获取自定义Dialog布局中的控件
        lLayout_bg = (RelativeLayout) view.findViewById(R.id.lLayout_alert_ysxy_ly);
        tv_yes = (TextView) view.findViewById(R.id.alert_ysxy_tvyes);
        tv_no = (TextView) view.findViewById(R.id.alert_ysxy_tvno);
        tv_msg = (TextView) view.findViewById(R.id.alert_ysxy_tvmsg);
        // 定义Dialog布局和参数
        dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);

        // 调整dialog背景大小
        lLayout_bg.setLayoutParams(new FrameLayout.LayoutParams((int) (display.getWidth() * 0.8), (int) (display.getHeight() * 0.6)));
        // 设置（可选中可点击）
        SpannableStringBuilder ssb = new SpannableStringBuilder(msg + "");
        // 《消费者服务协议》（63到72）
        ssb.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // Each of the three spans starts the same activity, and only the title extra
                // differs between them.
                context.startActivity(new Intent(context, YsXyActivity.class).putExtra("title", "消费者服务协议"));
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(ds.linkColor);// 设置链接的文本颜色
                ds.setUnderlineText(false);// 去掉下划线
            }
        }, 63, 72, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//前包含  后不包含
        tv_msg.setText(ssb);
        // 《商家注册协议》（73到81）
        ssb.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                context.startActivity(new Intent(context, YsXyActivity.class).putExtra("title", "商家注册协议"));
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(ds.linkColor);// 设置链接的文本颜色
                ds.setUnderlineText(false);// 去掉下划线
            }
        }, 73, 81, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//前包含  后不包含
        tv_msg.setText(ssb);
        // 《隐私政策》（177到183）
        ssb.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                context.startActivity(new Intent(context, YsXyActivity.class).putExtra("title", "隐私政策"));
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(ds.linkColor);// 设置链接的文本颜色
                ds.setUnderlineText(false);// 去掉下划线
            }
        }, 177, 183, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//前包含  后不包含
        // Taps on a ClickableSpan reach onClick only when the TextView uses a LinkMovementMethod.
        // The setText that follows runs after all three spans are attached, and it leaves the view
        // showing every link.
        tv_msg.setMovementMethod(LinkMovementMethod.getInstance());
        tv_msg.setText(ssb);
        tv_yes.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Agreeing needs no caller hook: it stores the flag through SpManager and
                        // then closes the dialog.
                        SpManager.setFlag(false);
                        dialog.dismiss();
                    }
                }
        );
        return this;
    }

    public AlertYsXyDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    /**
     * Binds the decline view tv_no. Without this call tv_no has no listener, and the dialog cannot
     * be declined, because back and outside taps are disabled.
     */
    public AlertYsXyDialog setNegativeButton(final View.OnClickListener listener) {
        tv_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(v);
                dialog.dismiss();
            }
        });
        return this;
    }

    public void show() {
        dialog.show();
    }
}

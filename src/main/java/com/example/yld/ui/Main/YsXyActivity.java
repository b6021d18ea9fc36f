/*
 * Shows one of three fixed agreement texts from string resources, chosen by the "title" extra,
 * which also becomes the screen title.
 */
package com.example.yld.ui.Main;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.example.yld.R;
import com.example.yld.base.BaseMvpActivity;

public class YsXyActivity extends BaseMvpActivity {
    @BindView(R.id.ysxy_tvcontent)
    TextView tv_content;
    @BindView(R.id.title_ivcancel)
    ImageView iv_back;
    @BindView(R.id.title_tvname)
    TextView tv_title;
    private String title="";
    @Override
    public int getLayoutId() {
        return R.layout.ysxy_layout;
    }

    @Override
    public void initView() {
        title=getIntent().getStringExtra("title");
        // Concatenating with "" turns a missing extra into the text "null" instead of passing null
        // to setText.
        tv_title.setText(""+title);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Only the two exact titles pick their own resource; any other title, including null,
        // falls back to R.string.ysxy.
        if ("消费者服务协议".equals(title)){
            tv_content.setText(getResources().getText(R.string.yhzc_xy));
        }else if ("商家注册协议".equals(title)){
            tv_content.setText(getResources().getText(R.string.sjzc_xy));
        }else {
            tv_content.setText(getResources().getText(R.string.ysxy));
        }
    }
}

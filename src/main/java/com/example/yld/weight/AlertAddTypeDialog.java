/*
 * Reuses AlertUpTypeDialog's builder() and only changes the title text. setMsg loads an image URL
 * into the inherited image view.
 */
package com.example.yld.weight;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.example.yld.R;

/**
 * 添加产品分类：名称、奖励比例和图片，与修改产品分类（AlertUpTypeDialog）相同，只是标题不同、字段为空。
 * builder() 必须先调用；确定后弹框不关闭，由调用方 dismiss()。
 */
public class AlertAddTypeDialog extends AlertUpTypeDialog {

    /**
     * The nested PriorityListener extends the parent's, so it can be handed to the parent
     * constructor.
     */
    public AlertAddTypeDialog(Context context, PriorityListener uilistener) {
        super(context, uilistener);
    }

    @Override
    public AlertAddTypeDialog builder() {
        super.builder();
        tv_title.setText("添加产品分类");
        return this;
    }

    /**
     * 显示分类图片，地址为空或加载失败时显示默认图
     */
    public AlertAddTypeDialog setMsg(String url) {
        // error() swaps in the default mipmap when Glide cannot load the url.
        Glide.with(iv_tu.getContext()).load(url).error(R.mipmap.icon_fl_xj).into(iv_tu);
        return this;
    }

    //确认回调接口
    public interface PriorityListener extends AlertUpTypeDialog.PriorityListener {
    }
}

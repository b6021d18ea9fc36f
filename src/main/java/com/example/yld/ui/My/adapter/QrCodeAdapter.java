/*
 * Shows one image per QrCodeBean.ListBean row. convert hands the item's QRcodeImage value to
 * Glide, bound to the Context given at construction, which loads it into the row's image view; no
 * text is bound.
 */
package com.example.yld.ui.My.adapter;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.yld.R;
import com.example.yld.bean.QrCodeBean;

import java.util.List;

public class QrCodeAdapter extends BaseQuickAdapter<QrCodeBean.ListBean, BaseViewHolder> {


    private Context mContext;
    public QrCodeAdapter(int layoutResId, @Nullable List<QrCodeBean.ListBean> data,Context context) {
        super(layoutResId, data);
        this.mContext=context;

    }

    @Override
    protected void convert(BaseViewHolder helper, QrCodeBean.ListBean item) {
        ImageView imageView = helper.getView(R.id.qrcode_item_iv);
        Glide.with(mContext).load(item.getQRcodeImage()).into(imageView);
    }
}

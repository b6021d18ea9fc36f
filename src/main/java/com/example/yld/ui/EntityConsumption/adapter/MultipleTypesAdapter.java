/*
 * Feeds a banner with DataBean items of three kinds, each chosen by the item's viewType field:
 * image, video or coloured title. getItemViewType maps a banner position to its data item and
 * returns that type. onCreateHolder builds the matching holder, and onBindView casts the holder
 * back using the same number and fills it.
 */
package com.example.yld.ui.EntityConsumption.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.yld.R;
import com.example.yld.bean.DataBean;
import com.example.yld.ui.EntityConsumption.viewholder.ImageHolder;
import com.example.yld.ui.EntityConsumption.viewholder.TitleHolder;
import com.example.yld.ui.EntityConsumption.viewholder.VideoHolder;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.util.BannerUtils;

import java.util.List;

/**
 * 多类型的Adapter
 */
public class MultipleTypesAdapter extends BannerAdapter<DataBean, RecyclerView.ViewHolder> {

    private Context context;

    public MultipleTypesAdapter(Context context, List<DataBean> datas) {
        super(datas);
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // 1:图片 2:视频 3:标题，其余按图片处理
        switch (viewType) {
            default:
            case 1:
                return new ImageHolder(BannerUtils.getView(parent, R.layout.banner_image));
            case 2:
                return new VideoHolder(BannerUtils.getView(parent, R.layout.banner_video));
            case 3:
                return new TitleHolder(BannerUtils.getView(parent, R.layout.banner_title));
        }
    }

    /**
     * getRealPosition turns the banner's adapter position, which can run past the data size when
     * the banner loops, into an index into datas.
     */
    @Override
    public int getItemViewType(int position) {
        //根据实际数据判断
        return this.getData(getRealPosition(position)).viewType;
    }

    @Override
    public void onBindView(RecyclerView.ViewHolder holder, DataBean data, int position, int size) {
        // The cases must match onCreateHolder so each cast meets the holder it expects. A viewType
        // outside 1 to 3 is built as an ImageHolder but matches no case here, so nothing is loaded
        // into it.
        switch (holder.getItemViewType()) {
            case 1:
                ImageHolder imageHolder = (ImageHolder) holder;
                Glide.with(context).load(data.imageUrl).into(imageHolder.imageView);

                break;
            case 2:
                VideoHolder videoHolder = (VideoHolder) holder;
                // The video source comes from the imageUrl field.
                videoHolder.player.setUp(data.imageUrl, true, null);
                videoHolder.player.getBackButton().setVisibility(View.GONE);
                // A new ImageView with a fixed drawable is made on every bind and handed to the
                // player as its thumbnail.
                ImageView imageView = new ImageView(context);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                imageView.setImageResource(R.mipmap.image4);
                videoHolder.player.setThumbImageView(imageView);

                break;
            case 3:
                TitleHolder titleHolder = (TitleHolder) holder;
                titleHolder.title.setText(data.title);
                // Color.parseColor throws IllegalArgumentException if getRandColor returns text it
                // cannot parse.
                titleHolder.title.setBackgroundColor(Color.parseColor(DataBean.getRandColor()));
                break;
        }
    }
}

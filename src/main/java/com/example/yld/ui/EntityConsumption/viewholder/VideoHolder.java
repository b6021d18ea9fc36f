/*
 * Keeps the StandardGSYVideoPlayer found by id player inside a video row, so an adapter can set up
 * and play it for each bound item.
 */
package com.example.yld.ui.EntityConsumption.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.example.yld.R;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * 视频item
 */
public class VideoHolder extends RecyclerView.ViewHolder{
    public StandardGSYVideoPlayer player;

    public VideoHolder(View itemView){
        super(itemView);
        player = itemView.findViewById(R.id.player);
    }
}

/*
 * Keeps the TextView with id bannerTitle from a text row, so an adapter can set its text on each
 * bind without searching again.
 */
package com.example.yld.ui.EntityConsumption.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.yld.R;

/**
 * 文字item
 */
public class TitleHolder extends RecyclerView.ViewHolder{
    public TextView title;

    public TitleHolder(View itemView){
        super(itemView);
        title = itemView.findViewById(R.id.bannerTitle);
    }
}

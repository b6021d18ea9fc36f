/*
 * Binds POI results into rows that show only the address and recolour the selected row.
 */
package com.example.yld.ui.My.adapter;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.baidu.mapapi.search.core.PoiInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.yld.R;

import java.util.List;

/**
 * Lists POI addresses. A row gets bg_f3 text when its data position equals ispo.
 */
public class MapAdapter extends BaseQuickAdapter<PoiInfo, BaseViewHolder> {
    private Context mContext;
    private int ispo = -1;

    public MapAdapter(int layoutResId, @Nullable List<PoiInfo> data, Context context) {
        super(layoutResId, data);
        mContext = context;
    }

    /**
     * Only stores the position; the caller must refresh the adapter for the colour change to show.
     */
    public void setIsClick(int ispo) {
        this.ispo = ispo;
    }

    @Override
    protected void convert(BaseViewHolder helper, PoiInfo item) {
        TextView textView = helper.getView(R.id.map_list_tvname);
        textView.setText(item.getAddress());
        // Subtracting the header count turns the layout position into a data position. With one
        // header, the row at layout position 3 is data item 2 and is highlighted when ispo is 2.
        if (ispo == helper.getLayoutPosition() - getHeaderLayoutCount()) {
            textView.setTextColor(mContext.getResources().getColor(R.color.bg_f3));

        } else {
            textView.setTextColor(mContext.getResources().getColor(R.color.font_3));
        }

    }

}

/*
 * Shows map search suggestions as a single-choice list in a RecyclerView. isCheck holds the
 * adapter position of the chosen row, with -1 meaning no choice, and is shared between binding and
 * the row click handler. A tap records the tapped position, reports it to the registered listener,
 * then redraws every row so only the chosen one is highlighted.
 */
package com.example.yld.ui.My.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mapapi.search.sug.SuggestionResult;
import com.example.yld.R;

import java.util.List;

public class BaiduAdapter extends RecyclerView.Adapter<BaiduAdapter.MyViewHolder> {
    /**
     * Suggestion rows in adapter order; positions stored in isCheck index into this list.
     */
    private List<SuggestionResult.SuggestionInfo> mlist;
    private Context mcontext;
    /**
     * Read at bind time, so rows bound before a listener is set get no click handler until they
     * are bound again.
     */
    private OnItemClickListener mOnItemClickListener;
    /**
     * Positions start at 0, so the default -1 highlights no row.
     */
    private int isCheck = -1;

    public BaiduAdapter(List<SuggestionResult.SuggestionInfo> mlist, Context mcontext) {
        this.mlist = mlist;
        this.mcontext = mcontext;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    /**
     * Only stores the position; the caller must refresh the adapter for the highlight to move.
     */
    public void setIscheck(int isCheck) {
        this.isCheck = isCheck;

    }

    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mcontext).inflate(R.layout.map_list_layout, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder myViewHolder, final int position) {
        // Prefers the suggestion key and falls back to the address when the key is null or empty.
        if (mlist.get(position).getKey() == null || "".equals(mlist.get(position).getKey())) {
            myViewHolder.mTv_name.setText("" + mlist.get(position).getAddress());

        } else {
            myViewHolder.mTv_name.setText("" + mlist.get(position).getKey());

        }
        if (mOnItemClickListener != null) {
            myViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the position when the tap happens instead of using the captured bind
                    // position, which can be stale after the list changes.
                    int layoutPosition = myViewHolder.getLayoutPosition();
                    isCheck = layoutPosition;
                    myViewHolder.mTv_name.setTextColor(mcontext.getResources().getColor( R.color.actionsheet_red));
                    mOnItemClickListener.onItemClick(myViewHolder.itemView, layoutPosition);
                    // Rebinds every row, so the old selection loses its highlight and the new one
                    // gains it. For example, tapping row 2 sets isCheck to 2, and after the rebind
                    // only row 2 shows the tick.
                    notifyDataSetChanged();
                }
            });
        }
//单选高亮
        if (isCheck == position) {
            // Both branches set colour and icon visibility, because a recycled holder keeps
            // whatever a previous row left. INVISIBLE keeps the tick's space so the text does not
            // shift.
            myViewHolder.mTv_name.setTextColor(mcontext.getResources().getColor(R.color.bg_f3));
            myViewHolder.iv_yes.setVisibility(View.VISIBLE);

        } else {
            myViewHolder.mTv_name.setTextColor(mcontext.getResources().getColor( R.color.font_3));
            myViewHolder.iv_yes.setVisibility(View.INVISIBLE);

        }

    }

    @Override
    public int getItemCount() {
        if (mlist.size() != 0) {
            return mlist.size();
        } else {
            return 0;
        }
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView mTv_name;
        ImageView iv_yes;

        public MyViewHolder(View itemView) {
            super(itemView);
            mTv_name = (TextView) itemView.findViewById(R.id.map_list_tvname);
            iv_yes = (ImageView) itemView.findViewById(R.id.map_list_ivyes);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);

    }
}

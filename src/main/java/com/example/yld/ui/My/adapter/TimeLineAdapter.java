/*
 * Plain RecyclerView adapter for a vertical progress timeline built from a caller-owned list of
 * TimeLineBean steps. onCreateViewHolder inflates one row layout, whose views MyViewHolder looks
 * up once. onBindViewHolder sets each row's icon and title, then picks the title color and time
 * visibility from the row position and the type string. setType and setOnItemClickListener only
 * store values, so they affect rows bound afterwards; rows already on screen keep their look until
 * rebound.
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

import com.example.yld.R;
import com.example.yld.bean.TimeLineBean;

import java.util.List;

public class TimeLineAdapter extends RecyclerView.Adapter<TimeLineAdapter.MyViewHolder> {


    private List<TimeLineBean> mlist;
    private Context mcontext;
    private OnItemClickListener mOnItemClickListener;
    /**
     * Defaults to the empty string, which selects the non-"wc" branch in onBindViewHolder.
     */
    private String type="";
    public TimeLineAdapter(List<TimeLineBean> list, Context mcontext) {
        this.mlist = list;
        this.mcontext = mcontext;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.mOnItemClickListener = onItemClickListener;
    }

    public void setType(String wc){
        this.type=wc;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.entotyorderde_lct_layout, parent, false);
        //视图绑定
        MyViewHolder myViewHolder = new MyViewHolder(itemView);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder myViewHolder, int i) {
        myViewHolder.iv_tu.setImageResource(mlist.get(i).getImg());
        myViewHolder.tv_title.setText(mlist.get(i).getTitle());
        // In "wc" mode every title uses the highlight color and only positions 0 and 4 show their
        // time. With six steps, for example, rows 1, 2, 3 and 5 hide it.
        if("wc".equals(type)){
            myViewHolder.tv_title.setTextColor(mcontext.getResources().getColor(R.color.bg_f3));
            if(i==0||i==4){
                myViewHolder.tv_time.setVisibility(View.VISIBLE);
                myViewHolder.tv_time.setText(mlist.get(i).getTime());
            }else{
                myViewHolder.tv_time.setVisibility(View.GONE);
            }
        }else {
            // Otherwise only the first row shows its time and the highlight color. Every other row
            // gets the muted color, set on each bind so a reused view does not keep the highlight.
            if (i == 0) {
                myViewHolder.tv_time.setVisibility(View.VISIBLE);
                myViewHolder.tv_time.setText(mlist.get(i).getTime());
                //第一行显示时间并突出标题颜色
                myViewHolder.tv_title.setTextColor(mcontext.getResources().getColor(R.color.bg_f3));
            } else {
                myViewHolder.tv_time.setVisibility(View.GONE);
                myViewHolder.tv_title.setTextColor(mcontext.getResources().getColor(R.color.font_9));
            }
        }
        //末尾数据隐藏是下面分割线
        if (i == mlist.size() - 1) {
            myViewHolder.v_line.setVisibility(View.GONE);
        } else {
            myViewHolder.v_line.setVisibility(View.VISIBLE);
        }
        //设置点击事件
        if (mOnItemClickListener != null) {
            // The listener is read at bind time, so one set later applies only to rows bound after
            // that. getLayoutPosition is read inside onClick, so the reported position is where
            // the row sits when tapped, not where it was bound.
            myViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int layoutPosition = myViewHolder.getLayoutPosition();
                    mOnItemClickListener.onItemClick(myViewHolder.itemView, layoutPosition);
                }
            });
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

    //内部类
    class MyViewHolder extends RecyclerView.ViewHolder {

        ImageView iv_tu;
        View v_line;
        TextView tv_time;
        TextView tv_title;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            iv_tu = itemView.findViewById(R.id.lct_iv1);
            v_line = itemView.findViewById(R.id.lct_v);
            tv_time = itemView.findViewById(R.id.lct_tvtime);
            tv_title = itemView.findViewById(R.id.lct_tv1title);
        }
    }

    //设置点击事件，并传递坐标
    public interface OnItemClickListener {
        void onItemClick(View view, int postion);
    }

}

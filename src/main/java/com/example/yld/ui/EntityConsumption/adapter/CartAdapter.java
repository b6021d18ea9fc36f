/*
 * Drives a shopping cart RecyclerView. Each row shows a goods item with its price, points,
 * quantity, line total and an editable remark, and reports delete, select, add and reduce taps to
 * listeners the host registers. Selection is held in ismap, keyed by list position: alldelSelect,
 * alladdSelect and isselect rewrite it before refreshing every row, and isall and onBindViewHolder
 * read it. Remarks flow the other way, since a TextWatcher on each row's EditText writes typed
 * text straight into the bound GoodsBean.
 */
package com.example.yld.ui.EntityConsumption.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.yld.R;
import com.example.yld.bean.ShoppingCartBean;
import com.example.yld.util.NumberUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CartAdapter extends RecyclerView.Adapter<CartAdapter.MyViewHolder> {

    private Context mcontext;
    private String type="";
    private List<ShoppingCartBean.GoodsBean> mlist;
    /**
     * Maps each position to its selected flag. Every index below mlist.size() needs an entry,
     * because the readers unbox the Boolean and a missing key throws NullPointerException. Entries
     * follow positions, not items, so a flag describes whatever item currently sits at that index.
     */
    public Map<Integer, Boolean> ismap=new HashMap<Integer, Boolean>();
    /**
     * The list is kept by reference, and every row starts unselected.
     */
    public CartAdapter(List<ShoppingCartBean.GoodsBean> list,Context mcontext) {
        this.mlist=list;
        this.mcontext=mcontext;
        for (int i = 0; i < list.size(); i++) {
            ismap.put(i,false);
        }
    }
    private OnItemClickListener mOnItemClickListener;
    private OnItemSClickListener mOnItemSClickListener;
    private OnItemAddClickListener mOnItemAddClickListener;
    private OnItemJClickListener mOnItemJClickListener;
    /**
     * Each listener is read during onBindViewHolder, so one set after rows are bound reaches only
     * rows bound later.
     */
    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }
    public void setOnItemSClickListener(OnItemSClickListener mOnItemSClickListener) {
        this.mOnItemSClickListener = mOnItemSClickListener;
    }

    public void setOnItemAddClickListener(OnItemAddClickListener mOnItemAddClickListener) {
        this.mOnItemAddClickListener = mOnItemAddClickListener;
    }

    public void setOnItemJClickListener(OnItemJClickListener mOnItemJClickListener) {
        this.mOnItemJClickListener = mOnItemJClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
    public interface OnItemSClickListener {
        void onItemSClick(View view, int position);
    }

    public interface OnItemAddClickListener {
        void onItemAddClick(View view, int position);
    }

    public interface  OnItemJClickListener{
        void onItemJClick(View view, int position);
    }

    /**
     * Both bulk methods write an entry for every current index, which also fills any missing keys,
     * before notifyDataSetChanged redraws all rows.
     */
    public void alldelSelect(){
        for (int i = 0; i < mlist.size(); i++) {
            ismap.put(i,false);
        }
        notifyDataSetChanged();
    }

    public void alladdSelect(){
        for (int i = 0; i < mlist.size(); i++) {
            ismap.put(i,true);
        }
        notifyDataSetChanged();
    }
    /**
     * Flips one row's flag, and the index must already be in ismap. For example, a false entry at
     * 2 becomes true and the whole list is redrawn, not just row 2.
     */
    public void isselect(int i){
        if(ismap.get(i)){
            ismap.put(i,false);
        }else {
            ismap.put(i,true);
        }
        notifyDataSetChanged();
    }
    /**
     * Stops at the first false and otherwise returns true, so an empty cart gives true.
     */
    public Boolean isall(){
        for (int i = 0; i < mlist.size(); i++) {
            if(!ismap.get(i)){
                return false;
            }
        }
        return true;
    }
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.cart_item_layout, parent, false);
        MyViewHolder holder = new MyViewHolder(inflate);
        return holder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        holder.tv_name.setText(mlist.get(position).getName());
        holder.tv_money.setText(NumberUtils.numberdMoney(mlist.get(position).getPrice()));
        holder.tv_jf.setText(mlist.get(position).getJf());
        holder.tv_num.setText(mlist.get(position).getNum());
        // The line total is price times quantity, both parsed as doubles and formatted by
        // NumberUtils. For example, price 12.5 and quantity 3 give the string "37.5" before
        // formatting. Either value failing to parse throws while binding.
        holder.tv_hj.setText(NumberUtils.numberdMoney(String.valueOf((Double.valueOf(mlist.get(position).getPrice())*Double.valueOf(mlist.get(position).getNum())))));
        Glide.with(mcontext).load(mlist.get(position).getPic()).into(holder.iv_logo);
        if(ismap.get(position)){
            holder.iv_tu.setImageResource(R.mipmap.icon_cart_cbyes);
        }else {
            holder.iv_tu.setImageResource(R.mipmap.icon_cart_cbno);
        }

        // The tag must be set before setText below. setText triggers the watcher, which uses the
        // tag to pick the item, so a recycled row writes into its new item rather than the one it
        // showed before.
        holder.et_msg.setTag(position);
        // An empty or null remark still gets setText(""), which clears text left over from a
        // recycled row.
        if(mlist.get(position).getBz()!=null&&!"".equals(mlist.get(position).getBz())){
            holder.et_msg.setText(""+mlist.get(position).getBz());
        }else {
            holder.et_msg.setText("");
        }

        if (mOnItemClickListener != null) {
            holder.tv_del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read from the holder at click time instead of using the
                    // bound parameter, so it stays current after items move without a rebind.
                    int position = holder.getLayoutPosition();
                    mOnItemClickListener.onItemClick(holder.tv_del, position);
                }
            });
        }
        if (mOnItemSClickListener != null) {
            holder.iv_tu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = holder.getLayoutPosition();
                    mOnItemSClickListener.onItemSClick(holder.iv_tu, position);
                }
            });
        }
        if (mOnItemAddClickListener != null) {
            holder.tv_add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = holder.getLayoutPosition();
                    mOnItemAddClickListener.onItemAddClick(holder.tv_add, position);
                }
            });
        }
        if (mOnItemJClickListener != null) {
            holder.tv_reduce.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = holder.getLayoutPosition();
                    mOnItemJClickListener.onItemJClick(holder.tv_reduce, position);
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        // Returns the list size; an empty list gives 0 either way.
        if (mlist.size()!=0) return mlist.size();
        else return 0;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        private ImageView iv_tu;
        private ImageView iv_logo;
        private TextView tv_name;
        private TextView tv_money;
        private TextView tv_jf;
        private TextView tv_num;
        private TextView tv_add;
        private TextView tv_reduce;
        private TextView tv_del;
        private TextView tv_hj;
        private EditText et_msg;

        public MyViewHolder(View itemView){
            super(itemView);
            iv_tu = itemView.findViewById(R.id.cart_item_cb);
            iv_logo = itemView.findViewById(R.id.cart_item_iv);
            tv_name = itemView.findViewById(R.id.cart_item_tvname);
            tv_money = itemView.findViewById(R.id.cart_item_tvmoney);
            tv_jf = itemView.findViewById(R.id.cart_item_tvjf);
            tv_num = itemView.findViewById(R.id.groundgoods_tvcount);
            tv_add = itemView.findViewById(R.id.groundgoods_tvadd);
            tv_reduce = itemView.findViewById(R.id.groundgoods_tvreduce);
            tv_del = itemView.findViewById(R.id.cart_item_tvdel);
            tv_hj = itemView.findViewById(R.id.cart_item_tvxj);
            et_msg = itemView.findViewById(R.id.cart_item_etmsg);
            // One watcher is added per holder when it is created, not per bind, so binds never
            // stack watchers on the same field.
            et_msg.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) { }
                @Override
                public void afterTextChanged(Editable editable) {
                    // 输入的备注写回当前行的数据
                    Object tag = et_msg.getTag();
                    // The tag is null until the first bind and afterwards is the Integer position
                    // set in onBindViewHolder.
                    if(tag!=null) {
                        if (tag instanceof Integer) {
                            int i = (int) tag;
                            mlist.get(i).setBz("");
                            mlist.get(i).setBz(editable.toString());
                        }
                    }
                }
            });
        }
    }
}

/*
 * Splits a list of icon models into pages of up to ten items, five per row, and builds each page
 * once as a LinearLayout stored in pages. setData rebuilds that list and installs a fresh adapter
 * that only attaches and detaches the stored views. onMeasure reads the same list to size a
 * wrap-content pager. Taps report the item's index in the full data list to the listener, if one
 * is set.
 */
package com.example.yld.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.example.yld.R;
import com.example.yld.bean.MyIconModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 分页图标宫格：每页 2 行、每行 5 个，超过一页左右滑动翻页。
 * 高度为 wrap_content 时按页面内容的高度显示。
 */
public class PageGridView extends ViewPager {
    private static final int COLUMNS = 5;
    private static final int ROWS = 2;
    /**
     * Built page views in order. The adapter and onMeasure both read this list, and each setData
     * call replaces it as a whole.
     */
    private List<View> pages = new ArrayList<>();
    /**
     * May be null, in which case clicks are ignored. It is read at click time, so it can be set
     * before or after setData.
     */
    private OnItemClickListener onItemClickListener;

    public PageGridView(Context context) {
        super(context);
    }

    public PageGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 设置图标数据，替换原有的全部页面
     */
    public void setData(List<MyIconModel> data) {
        pages = new ArrayList<>();
        // Worked split: 23 items give pages over [0,10), [10,20) and [20,23), so three pages, the
        // last holding one row of three. Empty data gives no pages, and null data throws.
        int pageSize = COLUMNS * ROWS;
        for (int start = 0; start < data.size(); start += pageSize) {
            pages.add(createPage(data, start, Math.min(start + pageSize, data.size())));
        }
        // A new adapter makes the pager drop its old pages and read pages again.
        setAdapter(new GridPagerAdapter());
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private View createPage(List<MyIconModel> data, int start, int end) {
        LinearLayout page = new LinearLayout(getContext());
        page.setOrientation(LinearLayout.VERTICAL);
        LinearLayout row = null;
        for (int i = start; i < end; i++) {
            // A new row starts every five items within the page, at offsets 0 and 5.
            if ((i - start) % COLUMNS == 0) {
                row = new LinearLayout(getContext());
                row.setOrientation(LinearLayout.HORIZONTAL);
                // The weight sum stays 5 even for a short row, so each item keeps a fifth of the
                // width and a partial row leaves space on the right.
                row.setWeightSum(COLUMNS);
                page.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            // Inflated against row only to get its layout params; the item is attached by addView
            // below.
            View item = LayoutInflater.from(getContext()).inflate(R.layout.pagegrid_item_layout, row, false);
            MyIconModel model = data.get(i);
            ((TextView) item.findViewById(R.id.pagegrid_item_tv)).setText(model.getName());
            Glide.with(getContext()).load(model.getUrl()).into((ImageView) item.findViewById(R.id.pagegrid_item_iv));
            // The position is the index in the whole list, not within the page: the second item on
            // page two reports 11.
            final int position = i;
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(position);
                    }
                }
            });
            row.addView(item, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        return page;
    }

    /**
     * Every stored page is measured, attached or not, at the pager's inner width with unlimited
     * height. The result plus vertical padding becomes an EXACTLY spec, so super.onMeasure keeps
     * it. With no pages the height is just the padding. An exact height from the parent passes
     * through unchanged.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //高度不固定时取最高一页的高度
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            int width = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
            int height = 0;
            for (View page : pages) {
                page.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                height = Math.max(height, page.getMeasuredHeight());
            }
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height + getPaddingTop() + getPaddingBottom(), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Hands out the prebuilt views. instantiateItem adds the stored view and returns it as its
     * key, and destroyItem removes it again. The view stays in pages for the next time that
     * position is shown.
     */
    private class GridPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return pages.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // The key is the page view itself, so an identity check is enough.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            View page = pages.get(position);
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int pos);
    }
}

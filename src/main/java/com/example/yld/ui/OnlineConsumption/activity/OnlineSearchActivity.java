/*
 * Runs a keyword search over shopping platforms and shows the paged results in a list with
 * pull-to-refresh and load-more. initView attaches the presenter, puts the adapter over mlist and
 * wires the listeners. A search from the keyboard or the button captures the keyword, resets to
 * page 1, clears the list and calls setSpList, which sends keyword, page and page size to the
 * presenter. onOnlineSearchListSuccess appends each returned page to mlist and decides between the
 * list and the empty view. On failure it rolls the page counter back. The fields page, keyvalue
 * and mlist are shared by every listener and by the callback.
 */
package com.example.yld.ui.OnlineConsumption.activity;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.example.yld.R;
import com.example.yld.base.BaseMvpActivity;
import com.example.yld.bean.BaseObjectBean;
import com.example.yld.bean.OnlineFgBean;
import com.example.yld.bean.OnlineSearchBean;
import com.example.yld.contract.OnlineSearchContract;
import com.example.yld.presenter.OnlineSearchPresenter;
import com.example.yld.ui.OnlineConsumption.adapter.OnlineFgAdapter;
import com.example.yld.util.ApplicationUtil;
import com.example.yld.util.JsonUtil;
import com.example.yld.util.ToastUtil;
import com.example.yld.weight.SearchEditText;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class OnlineSearchActivity extends BaseMvpActivity<OnlineSearchPresenter> implements OnlineSearchContract.View {


    /**
     * These fields are set and cleared by OnlineSearchActivity_ViewBinding, so they must not be
     * private.
     */
    @BindView(R.id.search_et)
    SearchEditText et_name;
    @BindView(R.id.tvSearch)
    TextView tvSearch;
    @BindView(R.id.search_tvqx)
    TextView tv_qx;
    @BindView(R.id.onlinesearch_srl)
    RefreshLayout refreshLayout;
    @BindView(R.id.onlinesearch_rcv)
    RecyclerView rcv;
    @BindView(R.id.onlinesearch_linodata)
    LinearLayout li_nodata;

    private OnlineFgAdapter adapter;
    /**
     * The adapter holds this same list instance. Every path clears or appends to it in place and
     * never replaces it.
     */
    private List<OnlineFgBean.ListBean> mlist = new ArrayList<>();
    /**
     * The 1-based page index sent as pageIndex. Load-more raises it before the request, and a
     * failed response lowers it again.
     */
    private int page = 1;
    /**
     * Set only when a search is triggered. Load-more and refresh keep using the captured keyword
     * even if the text box has been edited since.
     */
    private String keyvalue = "";

    @Override
    public int getLayoutId() {
        return R.layout.onlinesearch_layout;
    }

    @Override
    public void initView() {
        // The presenter must exist and be attached before any listener below can call setSpList.
        mPresenter = new OnlineSearchPresenter();
        mPresenter.attachView(this);
        et_name.setHint("输入购物平台名称");
        rcv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new OnlineFgAdapter(R.layout.school_item_layout, mlist,this);
        rcv.setAdapter(adapter);


        et_name.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search key starts a search. Returning false for other actions leaves
                // them to the default handling.
                if (actionId==EditorInfo.IME_ACTION_SEARCH){
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(et_name.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    keyvalue = et_name.getText().toString();
                    // The page is reset and the list cleared before the request, so the callback
                    // sees page 1 and rebuilds the empty-view state from the fresh results.
                    page = 1;
                    mlist.clear();
                    adapter.notifyDataSetChanged();
                    setSpList();
                    return  true;
                }
                return false;
            }
        });


        // Repeats the keyboard search path, so both triggers behave the same.
        tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(et_name.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                keyvalue = et_name.getText().toString();
                page = 1;
                mlist.clear();
                adapter.notifyDataSetChanged();
                setSpList();
            }
        });

        tv_qx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Example: on page 2, load-more requests page 3. If that response fails, the
                // callback sets page back to 2, so the next load-more asks for page 3 again.
                page++;
                setSpList();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Reloads from page 1 with the last searched keyword, not the current text in the
                // box.
                page = 1;
                mlist.clear();
                adapter.notifyDataSetChanged();
                setSpList();
            }
        });


        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Items whose title matches either literal open OnlineWebActivity with only the
                // title. Every other item opens ShoppingGoActivity with its URL and title.
                if ("拼多多".equals(mlist.get(position).getTitle())||"淘宝".equals(mlist.get(position).getTitle())){
                    startActivity(new Intent(OnlineSearchActivity.this,OnlineWebActivity.class)
                            .putExtra("title",mlist.get(position).getTitle()));
                }else {
                    startActivity(new Intent(OnlineSearchActivity.this,ShoppingGoActivity.class)
                            .putExtra("url",mlist.get(position).getURL()).putExtra("name",mlist.get(position).getTitle()));
                }
            }
        });

    }

    /**
     * The body map carries pageIndex as an int and pageSize as the string "20". JsonUtil
     * serialises it, and the result is posted as JSON through the presenter.
     */
    private void setSpList(){
        Map<String, Object> map = new HashMap<>();
        map.put("KeyValue",keyvalue);
        map.put("pageIndex",page);
        map.put("pageSize","20");

        String json = JsonUtil.parseMapToJson(map);
        RequestBody body = RequestBody.create(ApplicationUtil.JSON, json);
        mPresenter.OnlineSearchList(body);
    }

    @Override
    public void onOnlineSearchListSuccess(BaseObjectBean<OnlineSearchBean> bean) {
        // Both animations are stopped, because the same callback answers a search, a refresh and a
        // load-more.
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
        if (bean!=null&&bean.getCode()==1){
            // Only the first page decides whether to show the empty view. A later page keeps the
            // list visible even when it returns no items.
            if (page==1){
                if (bean.getData().getList().size()>0){
                    rcv.setVisibility(View.VISIBLE);
                    li_nodata.setVisibility(View.GONE);
                }else {
                    rcv.setVisibility(View.GONE);
                    li_nodata.setVisibility(View.VISIBLE);
                }
            }else {
                rcv.setVisibility(View.VISIBLE);
                li_nodata.setVisibility(View.GONE);
            }
            // New items are appended to the existing list, and the adapter is handed the same list
            // again.
            mlist.addAll(bean.getData().getList());
            adapter.setList(mlist);
        }else {
            // The guard keeps page from dropping below 1 when the first page fails.
            if (page > 1) {
                page--;
            }
            ToastUtil.showShortToast(""+bean.getMsg());
        }
    }

}

/*
 * Shows a paged, filterable list of online orders and lets the user submit an order number. The
 * fields starttime, endtime, state, orderno, ordertype and page hold the current query. Every
 * filter change (the two date pickers, the state and type pickers, and the search key) resets page
 * to 1, empties mlist and calls setList. setList serializes the query to JSON and hands it to the
 * presenter. The presenter answers through onOnlineorderListSuccess, which appends the received
 * page to mlist, or onSubmitOrderSuccess, which restarts the list from page 1. initView creates
 * the presenter and adapter that every other method uses, so it has to run first.
 */
package com.example.yld.ui.My.fragment;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.icu.util.Calendar;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.example.yld.R;
import com.example.yld.base.BaseMvpFragment;
import com.example.yld.bean.BaseObjectBean;
import com.example.yld.bean.OnlineOrderFgBean;
import com.example.yld.bean.StateBean;
import com.example.yld.contract.OnlineOrderFgContract;
import com.example.yld.presenter.OnlineOrderFgPresenter;
import com.example.yld.ui.My.activity.MyOrderDeActivity;
import com.example.yld.ui.My.adapter.OnlineOrderAdapter;
import com.example.yld.util.ApplicationUtil;
import com.example.yld.util.DataUtils;
import com.example.yld.util.JsonUtil;
import com.example.yld.util.ToastUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * Acts as the view side of OnlineOrderFgContract: it builds the request bodies, and the presenter
 * calls back the two success methods with the results.
 */
public class OnlineOrderFragment extends BaseMvpFragment<OnlineOrderFgPresenter> implements OnlineOrderFgContract.View {

    @BindView(R.id.onlineorder_rcv)
    RecyclerView rcv;
    @BindView(R.id.onlineorder_srl)
    RefreshLayout refreshLayout;
    @BindView(R.id.onlineorder_etdh)
    EditText et_dh;
    @BindView(R.id.onlineorder_top_starttime)
    TextView tv_starttime;
    @BindView(R.id.onlineorder_top_endtime)
    TextView tv_endtime;
    @BindView(R.id.onlineorder_tvstate)
    TextView tv_state;
    @BindView(R.id.onlineorder_tvtype)
    TextView tv_type;
    @BindView(R.id.onlineorder_etnum)
    EditText et_num;
    @BindView(R.id.onlineorder_tvtj)
    TextView tv_tj;
    @BindView(R.id.onlineorder_tvno)
    TextView tv_no;

    private OnlineOrderAdapter adapter;
    /**
     * Backing list shared with the adapter; it is cleared on every filter change and grows through
     * addAll for each page received.
     */
    private List<OnlineOrderFgBean.ListBean> mlist = new ArrayList<>();
    /**
     * Page index sent as pageIndex, starting at 1. It is incremented on load-more and rolled back
     * in onOnlineorderListSuccess when a later page fails.
     */
    private int page = 1;
    /**
     * Query bounds sent to the server as the shown date plus a time of day; initView replaces both
     * with the default range.
     */
    private String starttime = "";
    private String endtime = "";
    /**
     * State code taken from codelist. It starts empty, which matches the code paired with the
     * first picker entry.
     */
    private String state = "";
    /**
     * Order number text, read from et_dh only when the search key is pressed, not on every
     * keystroke.
     */
    private String orderno = "";
    /**
     * Order type code from the StateBean chosen in the type picker.
     */
    private String ordertype = "";

    @Override
    protected int getLayoutId() {
        return R.layout.onlineorder_fg_layout;
    }

    @Override
    protected void initView(View view) {
        // The presenter is created and attached here, before any request, because setList and
        // setAddList call into mPresenter.
        mPresenter = new OnlineOrderFgPresenter();
        mPresenter.attachView(this);

        rcv.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter is given the same mlist instance that the callbacks below clear and fill.
        adapter = new OnlineOrderAdapter(R.layout.onlineorder_item_layout, mlist, mContext);
        rcv.setAdapter(adapter);
        // Registers the details view so that child clicks on it reach the listener below.
        adapter.addChildClickViewIds(R.id.onlineoder_item_tvxq);
        adapter.setOnItemChildClickListener((adapter, view1, position) -> {
            if(view1.getId() == R.id.onlineoder_item_tvxq) {
                // Opens the detail screen and passes the tapped row's order number under the key
                // num.
                startActivity(new Intent(mContext, MyOrderDeActivity.class)
                        .putExtra("num", mlist.get(position).getOrderNumber()));
            }
        });

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        // 13 days back: 13*24*3600*1000 = 1,123,200,000 ms, which fits in int range. The default
        // span therefore covers today plus the 13 days before it.
        long time = System.currentTimeMillis() - (13 * 24 * 3600 * 1000);
        tv_starttime.setText(sdf.format(new Date(time)));
        tv_endtime.setText(sdf.format(new Date()));
        // The query bounds are built from the label text, so they match what the user sees. The
        // start bound gets the beginning of the day and the end bound gets 24:00:00.
        starttime = tv_starttime.getText().toString() + " 00:00:00";
        endtime = tv_endtime.getText().toString() + " 24:00:00";
    }

    @Override
    public void onLazyLoad() {
        super.onLazyLoad();
        // The first visible load shows a spinner, and onOnlineorderListSuccess hides it.
        showLoading();
        setList();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void init() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Advances the page and requests it. mlist is not cleared, so the new page is
                // appended below the rows already shown.
                page++;
                setList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts from page 1 and clears the adapter at once, so stale rows are
                // not shown while the request runs.
                page = 1;
                mlist.clear();
                adapter.notifyDataSetChanged();
                setList();
            }
        });

        //搜索
        et_dh.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is handled here. Returning false for any other action
                // leaves it to the editor's default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // 关闭输入法
                    ((InputMethodManager) et_dh.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).
                            hideSoftInputFromWindow(et_dh.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    // The search text becomes the OrderNo filter, and the list reloads from page 1
                    // with the other filters kept.
                    orderno = et_dh.getText().toString();
                    page = 1;
                    mlist.clear();
                    adapter.notifyDataSetChanged();
                    setList();
                    return true;
                }
                return false;
            }
        });

        //开始时间
        tv_starttime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog opens on today's date, not on the start date currently shown.
                Calendar cal = Calendar.getInstance();
                new DatePickerDialog(mContext, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
                        // DatePicker months are 0-based, so 1 is added. Values below 10 get a
                        // leading zero: month index 2 becomes 3, then 03, and day 7 becomes 07.
                        int month = monthOfYear + 1;
                        final String m;
                        final String d;
                        if (month < 10) {
                            m = "0" + month;
                        } else {
                            m = month + "";
                        }
                        if (dayOfMonth < 10) {
                            d = "0" + dayOfMonth;
                        } else {
                            d = dayOfMonth + "";
                        }
                        tv_starttime.setText(year + "-" + m + "-" + d);
                        // Rebuilds starttime from the new label and reloads from page 1. endtime
                        // is left as it was.
                        starttime = tv_starttime.getText().toString() + " 00:00:00";
                        page = 1;
                        mlist.clear();
                        adapter.notifyDataSetChanged();
                        setList();
                    }
                }, cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH)).show();
            }
        });

        //结束时间
        tv_endtime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Calendar cal = Calendar.getInstance();
                new DatePickerDialog(mContext, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
                        // Same formatting as the start picker, applied to the end label instead.
                        int month = monthOfYear + 1;
                        final String m;
                        final String d;
                        if (month < 10) {
                            m = "0" + month;
                        } else {
                            m = month + "";
                        }
                        if (dayOfMonth < 10) {
                            d = "0" + dayOfMonth;
                        } else {
                            d = dayOfMonth + "";
                        }
                        tv_endtime.setText(year + "-" + m + "-" + d);
                        // The end bound takes the time suffix 24:00:00 rather than the 00:00:00
                        // used for the start.
                        endtime = tv_endtime.getText().toString() + " 24:00:00";
                        page = 1;
                        mlist.clear();
                        adapter.notifyDataSetChanged();
                        setList();
                    }
                }, cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH)).show();
            }
        });

        //订单状态
        String[] namelist = {"全部", "已奖励", "待奖励", "等待订单", "订单关闭", "申诉中", "申诉成功", "申诉失败", "已取消申诉"};
        // Parallel to namelist by index. The picker returns options1 as an index into both arrays,
        // so they must keep the same length and order.
        final String[] codelist = {"", "1", "2", "3", "-1", "-2", "-3", "-4", "-5"};
        tv_state.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 条件选择器
                OptionsPickerView pvOptions = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        //返回的分别是三个级别的选中位置
                        tv_state.setText(namelist[options1]);
                        // Stores the code, not the shown name, as the State filter. Choosing index
                        // 0 puts state back to its starting value.
                        state = codelist[options1];
                        page = 1;
                        mlist.clear();
                        adapter.notifyDataSetChanged();
                        setList();
                    }
                }).setOutSideCancelable(false)
                        .setSelectOptions(0)
                        .setCancelText("取消")
                        .setSubmitText("确认")
                        .setCancelColor(getResources().getColor(R.color.bg_f3))
                        .setSubmitColor(getResources().getColor(R.color.bg_f3))
                        .build();
                pvOptions.show();
                // Items are set after show(). The list is namelist itself, so each index the
                // picker returns maps straight into codelist.
                pvOptions.setPicker(Arrays.asList(namelist));
            }
        });

        //订单类型
        tv_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 条件选择器
                OptionsPickerView pvOptions = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        //返回的分别是三个级别的选中位置
                        tv_type.setText(((StateBean) DataUtils.TypeList().get(options1)).getName());
                        ordertype = ((StateBean) DataUtils.TypeList().get(options1)).getCode();
                        page = 1;
                        mlist.clear();
                        adapter.notifyDataSetChanged();
                        setList();
                    }
                }).setOutSideCancelable(false)
                        .setSelectOptions(0)
                        .setCancelText("取消")
                        .setSubmitText("确认")
                        .setCancelColor(getResources().getColor(R.color.bg_f3))
                        .setSubmitColor(getResources().getColor(R.color.bg_f3))
                        .build();
                pvOptions.show();
                pvOptions.setPicker(DataUtils.TypetitleList());
            }
        });

        //提交
        tv_tj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Submits only when et_num is not empty. Whitespace-only text still passes this
                // check.
                if (!"".equals(et_num.getText().toString())) {
                    setAddList();
                } else {
                    ToastUtil.showShortToast("订单号不能为空");
                }
            }
        });
    }

    /**
     * 获取列表数据
     */
    private void setList() {
        // Builds the query from the current filter fields. pageIndex is sent as an int, while
        // pageSize is sent as the string 20.
        Map<String, Object> map = new HashMap<>();
        map.put("StartTime", starttime);
        map.put("EndTime", endtime);
        map.put("State", state);
        map.put("OrderNo", orderno);
        map.put("OrderType", ordertype);
        map.put("pageIndex", page);
        map.put("pageSize", "20");
        String str = JsonUtil.parseMapToJson(map);
        // Sent as a JSON request body with the media type from ApplicationUtil.JSON. The result
        // arrives later through onOnlineorderListSuccess.
        RequestBody body = RequestBody.create(ApplicationUtil.JSON, str);
        mPresenter.UserOnlineOrderList(body);
    }

    @Override
    public void onOnlineorderListSuccess(BaseObjectBean<OnlineOrderFgBean> obj) {
        // Both the refresh and load-more indicators are finished whatever the outcome, so neither
        // spinner stays stuck.
        hideLoading();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // A response code of 1 is treated as success.
        if (obj != null && obj.getCode() == 1) {
            // The empty state is decided only on page 1: an empty first page hides the list and
            // shows tv_no. Later pages always show the list, even if they return no rows.
            if (page == 1) {
                if (obj.getData().getList().size() > 0) {
                    rcv.setVisibility(View.VISIBLE);
                    tv_no.setVisibility(View.GONE);
                } else {
                    rcv.setVisibility(View.GONE);
                    tv_no.setVisibility(View.VISIBLE);
                }
            } else {
                rcv.setVisibility(View.VISIBLE);
                tv_no.setVisibility(View.GONE);
            }
            // Appends the new rows and hands the whole list to the adapter.
            mlist.addAll(obj.getData().getList());
            adapter.setList(mlist);
        } else if (page > 1) {
            // A failed load-more is undone so the next load-more asks for the same page again. For
            // example, if page 3 fails, page returns to 2 and the next load-more requests 3.
            page--;
        }
    }

    /**
     * 提交订单号
     */
    private void setAddList() {
        Map<String, Object> map = new HashMap<>();
        // The body holds only the order number, under the key ordersn.
        map.put("ordersn", et_num.getText().toString());
        String str = JsonUtil.parseMapToJson(map);
        RequestBody body = RequestBody.create(ApplicationUtil.JSON, str);
        mPresenter.SubmitOrderList(body);
    }

    @Override
    public void onSubmitOrderSuccess(BaseObjectBean<String> obj) {
        // On success, shows the returned data as a toast, clears the input and reloads from page 1
        // so the submitted order can appear in the list.
        if (obj != null && obj.getCode() == 1) {
            ToastUtil.showShortToast(obj.getData() + "");
            et_num.setText("");
            page = 1;
            mlist.clear();
            adapter.notifyDataSetChanged();
            setList();
        } else {
            // When the response code is not 1, the server's message is shown and the list is left
            // unchanged.
            ToastUtil.showShortToast(obj.getMsg() + "");
        }
    }
}

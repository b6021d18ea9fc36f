/*
 * Shows a paginated, filterable list of orders together with two integral totals, and loads both
 * through the presenter. initView wires the adapter and requests page one and the totals through
 * OrderGlPresenter; initListener attaches the search box, two date pickers, a state picker and
 * pull-to-refresh/load-more. Every filter change and every refresh resets page to 1, empties mlist
 * and calls setData, which packs the current filters into a JSON body. onOrderGlSuccess then
 * appends the returned rows to mlist and switches between the list and the empty-state text. The
 * fields bingtime, endtime, state, username and page are the shared query state that every request
 * reads.
 */
package com.example.yld.ui.My.activity;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.icu.util.Calendar;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.example.yld.R;
import com.example.yld.base.BaseMvpActivity;
import com.example.yld.bean.BaseObjectBean;
import com.example.yld.bean.OrderGlBean;
import com.example.yld.bean.SjJfBean;
import com.example.yld.bean.StateBean;
import com.example.yld.contract.OrderGlContract;
import com.example.yld.presenter.OrderGlPresenter;
import com.example.yld.ui.My.adapter.OrderGlAdapter;
import com.example.yld.util.ApplicationUtil;
import com.example.yld.util.DataUtils;
import com.example.yld.util.JsonUtil;
import com.example.yld.util.ToastUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * Acts as the view of OrderGlContract: the presenter calls back onOrderGlSuccess with an order
 * page and onSjJfSuccess with the integral totals.
 */
public class OrderGlActivity extends BaseMvpActivity<OrderGlPresenter> implements OrderGlContract.View {
    @BindView(R.id.title_tvbackname)
    TextView tv_title;
    @BindView(R.id.title_ivback)
    ImageView iv_back;
    @BindView(R.id.entotyorder_srl)
    RefreshLayout refreshLayout;
    @BindView(R.id.entotyorder_rcv)
    RecyclerView rcv;
    @BindView(R.id.entoryorder_etname)
    EditText et_name;
    @BindView(R.id.entotyorder_tvstarttime)
    TextView tv_starttime;
    @BindView(R.id.entotyorder_tvendtime)
    TextView tv_endtime;
    @BindView(R.id.entotyorder_tvstate)
    TextView tv_state;
    @BindView(R.id.integralgl_tvsyjf)
    TextView tv_syjf;
    @BindView(R.id.integralgl_tvljjf)
    TextView tv_ljjf;
    @BindView(R.id.entotyorder_tvno)
    TextView tv_no;
    /**
     * Backing list shared with the adapter; it grows by one page at a time and is cleared whenever
     * the query restarts at page 1, so row positions index into it.
     */
    private List<OrderGlBean.ListBean> mlist = new ArrayList<>();
    private OrderGlAdapter adapter;
    /**
     * One-based page index sent as pageIndex; load-more increments it and a failed later page
     * decrements it back.
     */
    private int page = 1;
    /**
     * Counts onResume calls so that the first one can be skipped.
     */
    private int isresume = 0;
    /**
     * Filters read by setData on every request; they keep their last chosen values across pages,
     * so load-more fetches further rows of the same query. state starts at "4" until the state
     * picker sets another code.
     */
    private String bingtime = "", endtime = "", state = "4", username = "";

    @Override
    public int getLayoutId() {
        return R.layout.ordergl_layout;
    }

    @Override
    public void initView() {
        // The presenter is created and attached here, before the setData and SjJfData calls below,
        // since both go through mPresenter.
        mPresenter = new OrderGlPresenter();
        ((OrderGlPresenter) mPresenter).attachView(this);
        tv_title.setText("订单管理");
        rcv.setLayoutManager(new LinearLayoutManager(OrderGlActivity.this));
        adapter = new OrderGlAdapter(R.layout.ordergl_item_layout, mlist, this);
        rcv.setAdapter(adapter);
        // Only the detail view inside each row is registered, so the child-click listener fires
        // just for that view.
        adapter.addChildClickViewIds(R.id.ordergl_item_tvxq);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        // position indexes mlist, the list the adapter shows.
                        startActivity(new Intent(OrderGlActivity.this, OrderDeActivity.class)
                        .putExtra("id", mlist.get(position).getOrderNumber()).putExtra("numid", mlist.get(position).getUserName())
                        .putExtra("jf", mlist.get(position).getOrderIntgralCount()).putExtra("money", mlist.get(position).getOrderMoney()));
            }
        });
        // Requests page 1 with the default empty filters, then the integral totals.
        setData();
        mPresenter.SjJfData();
        initListener();
    }

    private void initListener() {
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Only the search IME action triggers a query; returning false for other actions leaves
        // them to default handling.
        et_name.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager inputMethodManager = (InputMethodManager) et_name.getContext().getSystemService(Activity.INPUT_METHOD_SERVICE);
                    //隐藏软键盘
                    inputMethodManager.hideSoftInputFromWindow(et_name.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    // The name filter is read only when search is pressed, so typing alone does
                    // not change the query.
                    username = et_name.getText().toString();
                    page = 1;
                    // Clearing mlist and notifying before the request removes the old rows at
                    // once, and onOrderGlSuccess then fills the list from empty.
                    mlist.clear();
                    adapter.notifyDataSetChanged();
                    setData();
                    return true;
                }
                return false;
            }
        });

        tv_starttime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Calendar c = Calendar.getInstance();
                DatePickerDialog dialog = new DatePickerDialog(OrderGlActivity.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int i, int i1, int i2) {
                        // DatePicker months are zero-based, so 1 is added; month and day are then
                        // zero-padded to two digits, e.g. month index 2 gives "03" and day 5 gives
                        // "05", producing yyyy-MM-dd text.
                        int months = (i1 + 1);
                        String month;
                        if (months < 10) {
                            month = "0" + months;
                        } else {
                            month = "" + months;
                        }

                        String day;
                        if (i2 < 10) {
                            day = "0" + i2;
                        } else {
                            day = "" + i2;
                        }
                        tv_starttime.setText(i + "-" + month + "-" + day);
                        // The start gets " 00:00:00" and the end " 24:00:00", so both chosen days
                        // are included.
                        bingtime = tv_starttime.getText().toString() + " 00:00:00";
                        page = 1;
                        mlist.clear();
                        adapter.notifyDataSetChanged();
                        setData();
                    }
                }, c.get(c.YEAR), c.get(c.MONTH), c.get(c.DAY_OF_MONTH));
                dialog.show();
            }
        });
        tv_endtime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Calendar c = Calendar.getInstance();
                DatePickerDialog dialog = new DatePickerDialog(OrderGlActivity.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int i, int i1, int i2) {
                        int months = (i1 + 1);
                        String month;
                        if (months < 10) {
                            month = "0" + months;
                        } else {
                            month = "" + months;
                        }

                        String day;
                        if (i2 < 10) {
                            day = "0" + i2;
                        } else {
                            day = "" + i2;
                        }
                        tv_endtime.setText(i + "-" + month + "-" + day);
                        endtime = tv_endtime.getText().toString() + " 24:00:00";
                        page = 1;
                        mlist.clear();
                        adapter.notifyDataSetChanged();
                        setData();
                    }
                }, c.get(c.YEAR), c.get(c.MONTH), c.get(c.DAY_OF_MONTH));
                dialog.show();
            }
        });

        tv_state.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                OptionsPickerView pickerView = new OptionsPickerBuilder(OrderGlActivity.this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int i, int i1, int i2, View view) {
                        // Index i is looked up in DataUtils.OrderStateList while the wheel shows
                        // OrderStatetitleList, so both lists must hold the same states in the same
                        // order.
                        tv_state.setText(((StateBean) DataUtils.OrderStateList().get(i)).getName());
                        state = ((StateBean) DataUtils.OrderStateList().get(i)).getCode();
                        page = 1;
                        mlist.clear();
                        adapter.notifyDataSetChanged();
                        setData();
                    }
                }).setOutSideCancelable(false).setSelectOptions(0).setCancelText("取消").setSubmitText("确认")
                        .setCancelColor(getResources().getColor(R.color.bg_f3)).setSubmitColor(getResources().getColor(R.color.bg_f3)).build();
                pickerView.show();
                // The options are supplied after show(); the selected index maps back through
                // OrderStateList in the listener above.
                pickerView.setPicker(DataUtils.OrderStatetitleList());
            }
        });

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more keeps mlist and asks for the next page; if that page fails,
                // onOrderGlSuccess decrements page so the next load-more requests the same page
                // again.
                page++;
                setData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                mlist.clear();
                adapter.notifyDataSetChanged();
                setData();
            }
        });
    }

    private void setData() {
        // Builds the request from the shared filter fields; pageIndex goes as a number while
        // pageSize is the string "20".
        Map<String, Object> params = new HashMap<>();
        params.put("BingTime", bingtime);
        params.put("entTime", endtime);
        params.put("state", state);
        params.put("UserName", username);
        params.put("pageIndex", page);
        params.put("pageSize", "20");
        String parames = JsonUtil.parseMapToJson(params);
        // ApplicationUtil.JSON is used as the media type of the OkHttp request body.
        RequestBody req = RequestBody.create(ApplicationUtil.JSON, parames);
        mPresenter.OrderGllist(req);
    }

    @Override
    public void onOrderGlSuccess(BaseObjectBean<OrderGlBean> baseObjectBean) {
        // Both loading indicators are stopped first, whichever gesture started the request and
        // whether it succeeded or not.
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
        if (baseObjectBean != null && baseObjectBean.getCode() == 1 && baseObjectBean.getData() != null) {
            // Only page 1 decides the empty state: an empty or missing first page hides the list
            // and shows tv_no, while a later page keeps the list visible even if it adds no rows.
            if (page == 1) {
                if (baseObjectBean.getData().getList() != null && baseObjectBean.getData().getList().size() > 0) {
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
            if (baseObjectBean.getData().getList() != null) {
                // New rows are appended, so page 2 follows page 1 in mlist; a null list adds
                // nothing but the adapter is still refreshed.
                mlist.addAll(baseObjectBean.getData().getList());
            }
            adapter.setList(mlist);
        } else {
            // On a null response or a code other than 1, page 1 shows the empty view; for a later
            // page, page is decremented, e.g. a failed request for page 3 leaves page at 2 so the
            // next load-more retries page 3, and rows already loaded stay visible.
            if (page == 1) {
                rcv.setVisibility(View.GONE);
                tv_no.setVisibility(View.VISIBLE);
            } else {
                page--;
                rcv.setVisibility(View.VISIBLE);
                tv_no.setVisibility(View.GONE);
            }
            // A message is shown only when a response object exists; a null response changes just
            // the views above.
            if (baseObjectBean != null) {
                ToastUtil.showShortToast("" + baseObjectBean.getMsg());
            }

        }
    }

    @Override
    public void onSjJfSuccess(BaseObjectBean<SjJfBean> baseObjectBean) {
        // Totals are updated only on code 1; otherwise the values already on screen stay.
        if (baseObjectBean != null && baseObjectBean.getCode() == 1) {
            tv_syjf.setText("" + baseObjectBean.getData().getSurplusIntegral());
            tv_ljjf.setText("" + baseObjectBean.getData().getTobeReturnIntegral());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Post-increment makes the first onResume see 0 and skip; each later resume restarts at
        // page 1 and reloads both the orders and the totals, so returning to this screen shows
        // fresh data.
        if (isresume++ > 0) {
            page = 1;
            mlist.clear();
            adapter.notifyDataSetChanged();
            setData();
            mPresenter.SjJfData();
        }

    }
}

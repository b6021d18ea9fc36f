/*
 * Lists the user's order complaints, page by page at 20 rows per page, with filters for start
 * date, end date, appeal state, order number and order type, and lets the user file a new
 * complaint through a dialog. The filter fields, page and mlist are shared state. Changing any
 * filter, refreshing, or filing a complaint successfully resets page to 1, clears mlist and calls
 * setList. Load more raises page and calls setList again. The presenter reports results to
 * onUserOrderComplaintListSuccess and onAddOrderComplaintListSuccess, which either append rows and
 * switch between the list and the empty-state text, or show the server message.
 */
package com.example.yld.ui.My.activity;

import android.app.DatePickerDialog;
import android.content.Context;
import android.icu.util.Calendar;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.ctetin.expandabletextviewlibrary.app.StatusType;
import com.example.yld.R;
import com.example.yld.base.BaseMvpActivity;
import com.example.yld.bean.BaseObjectBean;
import com.example.yld.bean.OrderComplaintBean;
import com.example.yld.bean.StateBean;
import com.example.yld.contract.OrderAppealContract;
import com.example.yld.presenter.OrderAppealPresenter;
import com.example.yld.ui.My.adapter.OrderAppealAdapter;
import com.example.yld.util.ApplicationUtil;
import com.example.yld.util.DataUtils;
import com.example.yld.util.JsonUtil;
import com.example.yld.util.ToastUtil;
import com.example.yld.weight.AlertAppealDialog;
import com.example.yld.weight.AlertNewsAppealDialog;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * 订单申诉页面
 */
public class OrderAppealActivity extends BaseMvpActivity<OrderAppealPresenter> implements OrderAppealContract.View{


    /**
     * Empty-state text. It is shown in place of rcv when the first page comes back empty or fails.
     */
    @BindView(R.id.orderappeal_tvno)
    TextView tv_no;
    @BindView(R.id.orderappeal_tvnews)
    TextView tv_news;
    @BindView(R.id.orderappeal_srl)
    RefreshLayout refreshLayout;
    @BindView(R.id.orderappeal_rcv)
    RecyclerView rcv;
    @BindView(R.id.title_tvbackname)
    TextView tv_title;
    @BindView(R.id.title_ivback)
    ImageView iv_back;
    @BindView(R.id.onlineorder_etdh)
    EditText et_dh;
    @BindView(R.id.onlineorder_top_starttime)//开始时间
    TextView tv_starttime;
    @BindView(R.id.onlineorder_top_endtime)
    TextView tv_endtime;
    @BindView(R.id.onlineorder_tvstate)
    TextView tv_state;
    @BindView(R.id.onlineorder_tvtypetitle)
    TextView tv_typetitle;
    @BindView(R.id.onlineorder_tvtype)
    TextView tv_type;
    /**
     * Rows from every page loaded so far. The adapter is built on this same list, and the item
     * click handler reads descriptions from it by position.
     */
    private List<OrderComplaintBean.ListBean> mlist=new ArrayList<>();
    private OrderAppealAdapter adapter;
    /**
     * The filter values, all empty at first. Each one is sent unchanged in every list request.
     */
    private String starttime="";
    private String endtime="";
    private String state="";
    private String orderno="";
    private String ordertype="";
    /**
     * Page index, starting at 1. Load more raises it, any reset sets it back to 1, and a failed
     * later page lowers it again.
     */
    private int page=1;
    /**
     * Kept so that a successful submission can dismiss the dialog. It is only assigned when
     * tv_news is clicked.
     */
    private AlertNewsAppealDialog dialog;

    @Override
    public void initView() {
        // The presenter is attached before setList is called at the end of this method, because
        // setList calls it directly.
        mPresenter=new OrderAppealPresenter();
        mPresenter.attachView(this);
        tv_title.setText("订单申诉");
        rcv.setLayoutManager(new LinearLayoutManager(this));
        adapter=new OrderAppealAdapter(R.layout.orderappeal_item_layout,mlist,this);
        rcv.setAdapter(adapter);
        // The first load runs with every filter empty and page set to 1.
        setList();
        initListener();
    }

    private void initListener() {
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               finish();
            }
        });
        // The child view id has to be registered here, or the child click listener below never
        // gets clicks from that view.
        adapter.addChildClickViewIds(R.id.appeal_item_tvsm);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                ExpandableTextView expandableTextView=view.findViewById(R.id.appeal_item_tvsm);
                // Each tap sets up an expand/contract listener on that row's text view. When the
                // state is expand, the full description of mlist at that position is shown in a
                // dialog instead.
                expandableTextView.setExpandOrContractClickListener(type -> {
                    if (type.equals(StatusType.STATUS_EXPAND)){
                        new AlertAppealDialog(OrderAppealActivity.this).builder().setMsg(mlist.get(position).getDescription()).show();
                    }
                },false);

            }
        });
        tv_news.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog=new AlertNewsAppealDialog(OrderAppealActivity.this,
                        new AlertNewsAppealDialog.PriorityListener() {
                    @Override
                    public void refreshPriorityUI(String orderno, String type, String content) {
                        // An empty type or "全部" counts as no platform being chosen. Only a toast
                        // is shown, no request is sent, and the dialog stays open.
                        if ("".equals(type)||"全部".equals(type)){
                            ToastUtil.showShortToast("请选择平台类型");
                        }else {
                            addOrderComplaint(orderno,type,content);
                        }

                    }
                }).builder();
                dialog.show();

            }
        });
        //搜索
        et_dh.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action runs a query. Other actions return false so the editor
                // handles them in the normal way.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // 关闭输入法
                    ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(et_dh.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    // The order number filter takes the whole text, so searching with an empty box
                    // clears that filter.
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
        tv_starttime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 获取日历实例
                Calendar calenda = Calendar.getInstance();
                // 弹出时间选择器
                DatePickerDialog datePickerDialog = new DatePickerDialog(OrderAppealActivity.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        // 月份要加1然后进行格式校正
                        month += 1;
                        String m = month < 10 ? "0" + month : month + "";//两位月份
                        String d = dayOfMonth < 10 ? "0" + dayOfMonth : dayOfMonth + "";//两位日期
                        tv_starttime.setText(year+"-" + m + "-" + d );//开始时间
                        // The start filter begins at midnight of the picked day. For example,
                        // month 2 from the picker becomes 3 and is padded to "03", giving a value
                        // such as year-03-05 00:00:00.
                        starttime=tv_starttime.getText().toString()+" 00:00:00";
                        page=1;
                        mlist.clear();
                        adapter.notifyDataSetChanged();
                        setList();
                    }
                }, calenda.get(Calendar.YEAR), calenda.get(Calendar.MONTH), calenda.get(Calendar.DAY_OF_MONTH));
                datePickerDialog.show();
            }
        });
        tv_endtime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 获取日历实例
                Calendar calenda = Calendar.getInstance();
                // 弹出时间选择器
                DatePickerDialog datePickerDialog = new DatePickerDialog(OrderAppealActivity.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        // 月份要加1然后进行格式校正
                        month += 1;
                        String m = month < 10 ? "0" + month : month + "";//两位月份
                        String d = dayOfMonth < 10 ? "0" + dayOfMonth : dayOfMonth + "";//两位日期
                        tv_endtime.setText(year+"-" + m + "-" + d );//结束时间
                        // The end value is the end of the picked day, so that day is included.
                        endtime=tv_endtime.getText().toString()+" 24:00:00";
                        page=1;
                        mlist.clear();
                        adapter.notifyDataSetChanged();
                        setList();

                    }
                }, calenda.get(Calendar.YEAR), calenda.get(Calendar.MONTH), calenda.get(Calendar.DAY_OF_MONTH));
                datePickerDialog.show();

            }
        });
        tv_state.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 状态选择的监听
                OptionsPickerView optionsPickerViewsize = new OptionsPickerBuilder(OrderAppealActivity.this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        // options1 is the picked row of AppealStatetitleList, and it is used as an
                        // index into AppealStateList. The two lists must therefore keep the same
                        // order, with the shown name and the sent code coming from the same entry.
                        tv_state.setText(DataUtils.AppealStateList().get(options1).getName());
                        state=DataUtils.AppealStateList().get(options1).getCode();
                        page=1;
                        mlist.clear();
                        adapter.notifyDataSetChanged();
                        setList();
                    }
                }).setOutSideCancelable(false)//点击外部不可取消
                        .setSelectOptions(0)//设置初始值
                        .setCancelText("取消")
                        .setSubmitText("确认")
                        .setCancelColor(getResources().getColor(R.color.bg_f3))
                        .setSubmitColor(getResources().getColor(R.color.bg_f3))
                        .build();
                optionsPickerViewsize.show();
                // The picker's rows are given after show, which is how this code fills both
                // pickers.
                optionsPickerViewsize.setPicker(DataUtils.AppealStatetitleList());//设置选择器内容
            }
        });
        tv_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 类型选择的监听
                OptionsPickerView optionsPickerViewsize = new OptionsPickerBuilder(OrderAppealActivity.this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        // The same index pairing applies here, between TypetitleList and TypeList.
                        tv_type.setText(DataUtils.TypeList().get(options1).getName());
                        ordertype=DataUtils.TypeList().get(options1).getCode();
                        page=1;
                        mlist.clear();
                        adapter.notifyDataSetChanged();
                        setList();
                    }
                }).setOutSideCancelable(false)//点击外部不可取消
                        .setSelectOptions(0)//设置初始值
                        .setCancelText("取消")
                        .setSubmitText("确认")
                        .setCancelColor(getResources().getColor(R.color.bg_f3))
                        .setSubmitColor(getResources().getColor(R.color.bg_f3))
                        .build();
                optionsPickerViewsize.show();
                optionsPickerViewsize.setPicker(DataUtils.TypetitleList());//设置选择器内容
            }
        });
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is raised before the request. If that page fails,
                // onUserOrderComplaintListSuccess lowers it again so the next load more asks for
                // the same page.
                page++;
                setList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull to refresh keeps the current filters and reloads from page 1.
                page=1;
                mlist.clear();
                adapter.notifyDataSetChanged();
                setList();
            }
        });

    }

    //订单申诉/投诉列表
    private void setList() {
        // The map holds mixed types: pageIndex goes in as a number, while pageSize goes in as the
        // string "20".
        Map<String,Object> map=new HashMap<>();
        map.put("StartTime",starttime);
        map.put("EndTime",endtime);
        map.put("State",state);
        map.put("OrderNo",orderno);
        map.put("pageIndex",page);
        map.put("OrderType",ordertype);
        map.put("pageSize","20");
        String json= JsonUtil.parseMapToJson(map);
        RequestBody body=RequestBody.create(ApplicationUtil.JSON,json);
        mPresenter.UserOrderComplaintList(body);
    }

    @Override
    public void onUserOrderComplaintListSuccess(BaseObjectBean<OrderComplaintBean> bean) {
        // Both finish calls run on every response, so the spinner stops whether a refresh or a
        // load more started the request.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        if (bean!=null&&bean.getCode()==1){
            //判断第一页有数据隐藏无数据字眼
            if (page==1){
                // Only the first page decides the empty state. Later pages always show the list,
                // even if they return no rows.
                if (bean.getData().getList().size()>0){
                    rcv.setVisibility(View.VISIBLE);
                    tv_no.setVisibility(View.GONE);
                }else {
                    rcv.setVisibility(View.GONE);
                    tv_no.setVisibility(View.VISIBLE);
                }
            }else { //不是第一页隐藏无数据字眼
                rcv.setVisibility(View.VISIBLE);
                tv_no.setVisibility(View.GONE);
            }
            // New rows are appended to the rows already held. For example, two full pages leave
            // mlist with 40 rows, and the adapter is then given that same list.
            mlist.addAll(bean.getData().getList());
            adapter.setList(mlist);
        }else {
            //第一页请求失败显示无数据字眼
            if (page==1){
                rcv.setVisibility(View.GONE);
                tv_no.setVisibility(View.VISIBLE);
            }else { //不是第一页隐藏无数据字眼
                rcv.setVisibility(View.VISIBLE);
                tv_no.setVisibility(View.GONE);
                // Rolls back the page raised by load more. For example, a failed page 3 sets page
                // back to 2.
                page--;
            }
            // A null bean hides the list only when page is 1, and shows no message.
            if (bean!=null){
                ToastUtil.showShortToast(""+bean.getMsg());
            }
        }
    }

    //新增订单申诉/投诉
    private void addOrderComplaint(String orderno,String type,String content) {
        Map<String,Object> map=new HashMap<>();
        // The dialog's order number and type are sent under these keys, with the complaint text
        // under ComplaintContent.
        map.put("orderSerialNumber",orderno);
        map.put("orderType",type);
        map.put("ComplaintContent",content);
        String json= JsonUtil.parseMapToJson(map);
        RequestBody body=RequestBody.create(ApplicationUtil.JSON,json);
        mPresenter.AddOrderComplaintList(body);
    }

    @Override
    public void onAddOrderComplaintListSuccess(BaseObjectBean<String> bean) {
        if (bean!=null&&bean.getCode()==1){
            // The dialog is dismissed only on success, so after a failure it stays open with the
            // user's input still in it.
            dialog.dismiss();
            ToastUtil.showShortToast(""+bean.getData());
            // Reloads from page 1 with the current filters so the new complaint can show up in the
            // list.
            page=1;
            mlist.clear();
            adapter.notifyDataSetChanged();
            setList();
        }else if (bean!=null){
            ToastUtil.showShortToast(""+bean.getMsg());
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.orderappeal_layout;
    }
}

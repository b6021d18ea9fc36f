/*
 * Shows a paged, filterable list of orders and opens a detail screen for a chosen order. initView
 * sets up the presenter, the adapter over mlist and the default 13-days-ago-to-today date range,
 * and init wires the refresh, search, date and state controls. Every filter change follows the
 * same sequence: store the filter value, reset page to 1, clear mlist, notify the adapter, then
 * call setList. setList posts the current filters as JSON through the presenter, and
 * onEmtotyorderListSuccess appends each returned page to mlist and switches between the list and
 * the empty-state text.
 */
package com.example.yld.ui.My.fragment;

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
import com.example.yld.base.BaseMvpFragment;
import com.example.yld.bean.BaseObjectBean;
import com.example.yld.bean.EmtotyOrderFgBean;
import com.example.yld.bean.StateBean;
import com.example.yld.contract.EmtotyOrderFgContract;
import com.example.yld.presenter.EmtotyOrderFgPresenter;
import com.example.yld.ui.My.activity.MyEntotyOrderDeActivity;
import com.example.yld.ui.My.adapter.EntotyOrderAdapter;
import com.example.yld.util.ApplicationUtil;
import com.example.yld.util.DataUtils;
import com.example.yld.util.JsonUtil;
import com.example.yld.util.ToastUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class EmtotyOrderFragment extends BaseMvpFragment<EmtotyOrderFgPresenter> implements EmtotyOrderFgContract.View {

    @BindView(R.id.entotyorder_rcv)
    RecyclerView rcv;//列表
    @BindView(R.id.entotyorder_srl)
    RefreshLayout refreshLayout;
    @BindView(R.id.entoryorder_etname)
    EditText et_name;//名称输入框
    @BindView(R.id.entotyorder_tvstarttime)
    TextView tv_starttime;//开始时间
    @BindView(R.id.entotyorder_tvendtime)
    TextView tv_endtime;//结束时间
    @BindView(R.id.entotyorder_tvstate)
    TextView tv_state;//审核状态
    @BindView(R.id.entotyorder_tvno)
    TextView tv_no;//暂无数据
    /**
     * Created in initView over mlist, so clearing or appending to mlist and then notifying the
     * adapter is how the visible rows change.
     */
    private EntotyOrderAdapter adapter;
    /**
     * Holds every page fetched so far; each filter change or refresh empties it before page 1 is
     * requested again.
     */
    private List<EmtotyOrderFgBean.ListBean> mlist=new ArrayList<>();
    /**
     * One-based page index sent as pageIndex; load-more raises it before the request and a failed
     * later page lowers it again.
     */
    private int page=1;
    /**
     * Counts onResume calls so that the first resume, which follows the lazy first load, does not
     * fetch a second time.
     */
    private int ispotion=0;
    /**
     * These four strings are the filter values that setList sends on every request.
     */
    private String starttime="";//开始时间
    private String endtime="";//结束时间
    private String state="";//审核状态
    private String name="";//名称

    @Override
    protected void initView(View view) {
        // The presenter must exist before any listener or lazy load calls setList, because setList
        // calls mPresenter directly.
        mPresenter=new EmtotyOrderFgPresenter();
        mPresenter.attachView(this);
        rcv.setLayoutManager(new LinearLayoutManager(mContext));
        adapter=new EntotyOrderAdapter(R.layout.onlineorder_item_layout,mlist,mContext);
        rcv.setAdapter(adapter);
        // Only the details view inside each row is registered, so the child-click listener below
        // fires for that view alone.
        adapter.addChildClickViewIds(R.id.onlineoder_item_tvxq);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                        // A row with no order number shows a toast instead of starting the detail
                        // activity, which receives the number under the key "num".
                        if (mlist!=null&&mlist.get(position).getOrderNumber()!=null) {
                            startActivity(new Intent(mContext, MyEntotyOrderDeActivity.class).putExtra("num", mlist.get(position).getOrderNumber()));
                        }else {
                            ToastUtil.showShortToast("未获取到订单号");
                        }
            }
        });
        //开始时间默认为13天前，结束时间为今天
        SimpleDateFormat simpleDateFormat=new SimpleDateFormat("yyyy-MM-dd");
        // Thirteen days in milliseconds (1000 × 60 × 60 × 24 × 13 = 1,123,200,000), so the default
        // range covers today and the 13 days before it.
        long timeat = System.currentTimeMillis() - 1000L*60L*60L*24L*13L;
        Date today1=new Date(timeat);
        tv_starttime.setText(simpleDateFormat.format(today1));
        tv_endtime.setText(simpleDateFormat.format(new Date()));
        // The filter values are read back from the labels with times appended, so the label text
        // and the request use the same yyyy-MM-dd date.
        starttime=tv_starttime.getText().toString()+" 00:00:00";
        endtime=tv_endtime.getText().toString()+" 24:00:00";

    }

    @Override
    public void init() {
        // Load-more asks for the next page and appends to it. Refresh starts over from page 1 with
        // an empty list so that old rows are not mixed with new ones.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page++;
                setList();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page=1;
                mlist.clear();
                adapter.notifyDataSetChanged();
                setList();
            }
        });
        et_name.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action runs a query; any other action returns false
                // so the system can handle it.
                if (actionId== EditorInfo.IME_ACTION_SEARCH){
                    InputMethodManager imm=(InputMethodManager)(et_name.getContext().getSystemService(Context.INPUT_METHOD_SERVICE));
                    imm.hideSoftInputFromWindow(et_name.getWindowToken(),InputMethodManager.HIDE_NOT_ALWAYS);
                    name=et_name.getText().toString();
                    page=1;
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
                //起始时间选择
                Calendar calendar=Calendar.getInstance();
                DatePickerDialog datePickerDialog=new DatePickerDialog(mContext, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        //月份从0开始，所以实际月份要加1
                        month+=1;
                        String data="";
                        // The picker's month is zero-based and the day is not padded, so month
                        // index 2 and day 5 become "03" and "-05", matching the yyyy-MM-dd label
                        // format.
                        if (month<10){
                            data+="0"+month+"";
                        }else {
                            data+=month+"";
                        }
                        if (dayOfMonth<10){
                            data+="-"+"0"+dayOfMonth;
                        }else {
                            data+="-"+dayOfMonth+"";
                        }
                        tv_starttime.setText(year+"-"+data);
                        // The start bound always gets the 00:00:00 time, and changing it reloads
                        // from page 1.
                        starttime=tv_starttime.getText().toString()+" 00:00:00";
                        page=1;
                        mlist.clear();
                        adapter.notifyDataSetChanged();
                        setList();
                    }
                },calendar.get(Calendar.YEAR),calendar.get(Calendar.MONTH),calendar.get(Calendar.DAY_OF_MONTH));
                datePickerDialog.show();
            }
        });
        tv_endtime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //结束时间选择
                Calendar calendar=Calendar.getInstance();
                DatePickerDialog datePickerDialog=new DatePickerDialog(mContext, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        //月份从0开始，所以实际月份要加1
                        month+=1;
                        String data="";
                        if (month<10){
                            data+="0"+month+"";
                        }else {
                            data+=month+"";
                        }
                        if (dayOfMonth<10){
                            data+="-"+"0"+dayOfMonth;
                        }else {
                            data+="-"+dayOfMonth+"";
                        }
                        tv_endtime.setText(year+"-"+data);
                        // The end bound always gets the 24:00:00 time, and choosing a date reloads
                        // from page 1 just as the start picker does.
                        endtime=tv_endtime.getText().toString()+" 24:00:00";
                        page=1;
                        mlist.clear();
                        adapter.notifyDataSetChanged();
                        setList();

                    }
                },calendar.get(Calendar.YEAR),calendar.get(Calendar.MONTH),calendar.get(Calendar.DAY_OF_MONTH));
                datePickerDialog.show();
            }
        });
        tv_state.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OptionsPickerView pickerView = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        // options1 is a position in the title list given to setPicker, so
                        // EntotyStateList and EntotyStatetitleList must keep the same order for
                        // the shown name and the sent code to match.
                        tv_state.setText(((StateBean) DataUtils.EntotyStateList().get(options1)).getName());
                        state=((StateBean) DataUtils.EntotyStateList().get(options1)).getCode();
                        page=1;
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
                pickerView.show();
                // The options are supplied after show(); the picker opens on the first entry
                // because setSelectOptions(0) was set.
                pickerView.setPicker(DataUtils.EntotyStatetitleList());
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.entotyorder_fg_layout;
    }

    @Override
    public void onLazyLoad() {
        super.onLazyLoad();
        // First fetch on lazy load; the loading indicator is hidden again in the success callback.
        showLoading();
        setList();
    }

    /**
     * 订单列表
     */
    private void setList(){
        // pageIndex is sent as a number, while pageSize is the string "20", which fixes the page
        // length at 20 rows.
        Map<String,Object> map=new HashMap<>();
        map.put("StartTime",starttime);//开始时间
        map.put("EndTime",endtime);//结束时间
        map.put("State",state);//状态
        map.put("OrderNoOrMerchantName",name);//名称
        map.put("pageIndex",page);//页数
        map.put("pageSize","20");//条数
        String s= JsonUtil.parseMapToJson(map);
        RequestBody body=RequestBody.create(ApplicationUtil.JSON,s);
        mPresenter.UserEmtotyOrderList(body);
    }
    @Override
    public void onEmtotyorderListSuccess(BaseObjectBean<EmtotyOrderFgBean> bean) {
        hideLoading();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // A failed reply or a code other than 1 leaves the list unchanged. On a later page the
        // counter is stepped back, so the next load-more asks for the same page again.
        if (bean!=null&&bean.getCode()==1){
            if (page==1){
                // On page 1 an empty result shows the "no data" text. On later pages the list
                // stays visible even if the page came back empty.
                if (bean.getData().getList().size()>0){
                    rcv.setVisibility(View.VISIBLE);
                    tv_no.setVisibility(View.GONE);
                }else {
                    rcv.setVisibility(View.GONE);
                    tv_no.setVisibility(View.VISIBLE);
                }
            }else {
                rcv.setVisibility(View.VISIBLE);
                tv_no.setVisibility(View.GONE);
            }
            mlist.addAll(bean.getData().getList());
            adapter.setList(mlist);
        } else if (page > 1) {
            page--;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first resume sees 0 and skips the reload, then the counter becomes 1. From the
        // second resume on, for example after returning from the detail screen, the list is
        // fetched again from page 1.
        if (ispotion++>0){
            page=1;
            mlist.clear();
            adapter.notifyDataSetChanged();
            setList();
        }
    }
}

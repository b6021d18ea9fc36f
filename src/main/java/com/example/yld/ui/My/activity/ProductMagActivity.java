/*
 * Shows a paged list of products that can be filtered, and lets the user open a product for
 * editing or switch whether it is listed. Each filter control (category picker, name search, state
 * picker, start date and end date) stores its value in a field, sets page to 1, clears mlist and
 * calls setList. setList packs every current filter and the page into one JSON body for the
 * presenter. The answer arrives in onProductGlListSuccess, which appends rows to mlist and decides
 * whether the empty-state text shows. The category list is fetched once in initView and fills
 * tlist and typelist in the same order, so an index picked in the category picker points to the
 * same entry in both lists.
 */
package com.example.yld.ui.My.activity;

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
import com.example.yld.bean.BaseArrayBean;
import com.example.yld.bean.BaseObjectBean;
import com.example.yld.bean.ProductGlBean;
import com.example.yld.bean.ProductTypeBean;
import com.example.yld.bean.StateBean;
import com.example.yld.contract.ProductGlContract;
import com.example.yld.presenter.ProductGlPresenter;
import com.example.yld.ui.My.adapter.ProductMagAdapter;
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
 * Acts as the view for ProductGlPresenter, which calls back onProductGlListSuccess,
 * onUpOrDownProductSuccess and onProductTypeListSuccess with the results of the requests made
 * here.
 */
public class ProductMagActivity extends BaseMvpActivity<ProductGlPresenter> implements ProductGlContract.View {


    @BindView(R.id.title_tvbackname)
    TextView tv_title; //标题
    @BindView(R.id.title_ivback)
    ImageView iv_back; //返回
    @BindView(R.id.title_tvaddcp)
    TextView tv_addcp; //新增产品
    @BindView(R.id.productmag_rcv)
    RecyclerView rcv;
    @BindView(R.id.productmag_srl)
    RefreshLayout refreshLayout; // 刷新控件
    @BindView(R.id.productmag_tvno)
    TextView tv_no; // 无记录
    @BindView(R.id.productmag_tvfl)
    TextView tv_fl; // 分类选择
    @BindView(R.id.productmag_etname)
    EditText et_name; // 产品名称
    @BindView(R.id.productmag_tvzt)
    TextView tv_zt; // 状态选择
    @BindView(R.id.productmag_tvstarttime)
    TextView tv_starttime; // 开始时间
    @BindView(R.id.productmag_tvendtime)
    TextView tv_endtime; // 结束时间


    /**
     * Holds the categories as returned, preceded by an added first entry whose ID is the empty
     * string, and is kept index-aligned with typelist.
     */
    private List<ProductTypeBean> tlist = new ArrayList<>();
    /**
     * Holds the products loaded so far across all pages; the adapter is built on this same list,
     * so every reset clears it and calls notifyDataSetChanged before reloading.
     */
    private List<ProductGlBean.ListBean> mlist = new ArrayList<>();
    private ProductMagAdapter adapter;
    private int page = 1; // 页码
    /**
     * Counts onResume calls so that the first resume, which comes right after initView's own load,
     * does not request the list a second time.
     */
    private int isresume = 0; //  记录页面第一次进入页面
    /**
     * These filter values are all sent by setList on every request; a filter that has not been set
     * is sent as the empty string.
     */
    private String CatID = ""; // 产品类id
    private String name = ""; // 产品名称
    private String state = ""; // 产品状态
    private String bingtime = ""; // 开始时间
    private String endtime = ""; // 结束时间
    /**
     * Holds the category names shown by the category picker, filled from tlist in the same order.
     */
    private List<String> typelist=new ArrayList<>();

    @Override
    public void initView() {
        // The presenter is created and attached before anything else because setList, which runs
        // at the end of this method, and every click handler call it.
        mPresenter = new ProductGlPresenter();
        mPresenter.attachView(this);
        // The category list is requested only here; its answer fills tlist and typelist in
        // onProductTypeListSuccess.
        mPresenter.ProductTypeList();  // 获取产品分类接口

        tv_title.setText("产品管理");
        tv_addcp.setVisibility(View.VISIBLE);
        rcv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ProductMagAdapter(R.layout.productmag_item_layout, mlist, this);
        rcv.setAdapter(adapter);
        // Only the edit view and the listing toggle view of a row report clicks to the listener
        // below.
        adapter.addChildClickViewIds(R.id.onlineoder_item_tvxg, R.id.onlineoder_item_tvxj);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                switch (view.getId()) {
                    case R.id.onlineoder_item_tvxg: //修改
                        // Opens the detail screen with the row's product ID; coming back from it
                        // triggers onResume, which reloads page 1.
                        startActivity(new Intent(ProductMagActivity.this, ProductDeActivity.class).putExtra("id", mlist.get(position).getID()));
                        break;
                    case R.id.onlineoder_item_tvxj: //上下架切换

                        // Flips the listing state: a row whose Isshow is "0" is sent "1", and any
                        // other value, null included, is sent "0".
                        if ("0".equals(mlist.get(position).getIsshow())) {
                            setUpOrDownData(mlist.get(position).getID(), "1");
                        } else {
                            setUpOrDownData(mlist.get(position).getID(), "0");
                        }

                        break;
                }
            }
        });
        // First load: page 1 with every filter empty.
        setList();
        initListener();
    }

    private void initListener() {
        //返回
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // 新增产品
        tv_addcp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(ProductMagActivity.this, AddProductActivity.class));
            }
        });

        // 刷新控件
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

                // The next page is appended to mlist; if that request fails,
                // onProductGlListSuccess steps page back so that the next load asks for the same
                // page again.
                page++;
                setList();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh keeps every current filter and only restarts paging from page 1.
                page = 1;
                mlist.clear();
                adapter.notifyDataSetChanged();
                setList();

            }
        });

        // 分类选择
        tv_fl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                /**
                 * 分类选择
                 */
                OptionsPickerView pvNoLinkOptions = new OptionsPickerBuilder(ProductMagActivity.this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3,View view) {

                        // Ignores a pick when tlist has no entry at that index, for example when
                        // the picker was opened before the category list arrived and both lists
                        // are still empty.
                        if (options1 >= tlist.size()) return;
                        // Picking index 0 selects the added first entry, so CatID goes back to the
                        // empty string.
                        CatID = tlist.get(options1).getCategoryID();

                        // typelist has the same order as tlist, so the same index gives the label
                        // of the chosen category.
                        tv_fl.setText(typelist.get(options1));
                        page = 1;
                        mlist.clear();
                        adapter.notifyDataSetChanged();
                        setList();
                    }
                }).setOutSideCancelable(false)
                        .setSelectOptions(0)//设置选择项
                        .setCancelText("取消")
                        .setSubmitText("确认")
                        .setCancelColor(getResources().getColor(R.color.bg_f3))
                        .setSubmitColor(getResources().getColor(R.color.bg_f3))
                        .build();
                pvNoLinkOptions.show();
                // typelist is passed on each click, so the picker offers whatever categories have
                // arrived by the time it opens.
                pvNoLinkOptions.setPicker(typelist);


            }
        });


        // 产品名称
        et_name.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //先隐藏键盘
                    ((InputMethodManager) et_name.getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
                            .hideSoftInputFromWindow(et_name.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    // The name filter is read only on the keyboard's search action; any other
                    // editor action returns false and leaves default handling in place.
                    name = et_name.getText().toString();
                    page = 1;
                    mlist.clear();
                    adapter.notifyDataSetChanged();
                    setList();
                    return true;
                }
                return false;
            }
        });


        /* 状态选择*/
        tv_zt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                /**
                 * 状态选择
                 */
                OptionsPickerView pvNoLinkOptions = new OptionsPickerBuilder(ProductMagActivity.this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3,View view) {


                        // The picker shows DataUtils.ProductStatetitleList, but the pick is
                        // resolved through ProductStateList by the same index, so both lists must
                        // stay in the same order.
                        tv_zt.setText(DataUtils.ProductStateList().get(options1).getName());
                        state = DataUtils.ProductStateList().get(options1).getCode();
                        page = 1;
                        mlist.clear();
                        adapter.notifyDataSetChanged();
                        setList();
                    }
                }).setOutSideCancelable(false)
                        .setSelectOptions(0)//设置选择项
                        .setCancelText("取消")
                        .setSubmitText("确认")
                        .setCancelColor(getResources().getColor(R.color.bg_f3))
                        .setSubmitColor(getResources().getColor(R.color.bg_f3))
                        .build();
                pvNoLinkOptions.show();
                pvNoLinkOptions.setPicker(DataUtils.ProductStatetitleList());



            }
        });


        /* 选择开始时间*/
        tv_starttime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog opens on today's date.
                final Calendar cd = Calendar.getInstance();
                new DatePickerDialog(ProductMagActivity.this,
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view,
                                                  int year,
                                                  int monthOfYear,
                                                  int dayOfMonth) { // 选择好日期后点击完成调用的方法
                                String month = "";
                                String day = "";
                                // DatePicker months are zero-based, so one is added before
                                // zero-padding; for example, month index 2 and day 5 become "03"
                                // and "05".
                                if (monthOfYear + 1 < 10) {
                                    month = "0" + (monthOfYear + 1);
                                } else {
                                    month = "" + (monthOfYear + 1);
                                }
                                if (dayOfMonth < 10) {
                                    day = "0" + dayOfMonth;
                                } else {
                                    day = "" + dayOfMonth;
                                }

                                tv_starttime.setText(year + "-" + month + "-" + day);
                                // The start bound is the chosen day at " 00:00:00", taken back
                                // from the label that was just set.
                                bingtime = tv_starttime.getText().toString() + " 00:00:00";
                                page = 1;
                                mlist.clear();
                                adapter.notifyDataSetChanged();
                                setList();
                            }
                        }

                        // 设置初始日期
                        , cd.get(Calendar.YEAR)
                        , cd.get(Calendar.MONTH)
                        , cd.get(Calendar.DAY_OF_MONTH)).show();
            }
        });


        // Works like the start-date dialog but writes tv_endtime and endtime.
        tv_endtime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Calendar cd = Calendar.getInstance();
                new DatePickerDialog(ProductMagActivity.this,
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view,
                                                  int year,
                                                  int monthOfYear,
                                                  int dayOfMonth) { // 选择好日期后点击完成调用的方法
                                String month = "";
                                String day = "";
                                if (monthOfYear + 1 < 10) {
                                    month = "0" + (monthOfYear + 1);
                                } else {
                                    month = "" + (monthOfYear + 1);
                                }
                                if (dayOfMonth < 10) {
                                    day = "0" + dayOfMonth;
                                } else {
                                    day = "" + dayOfMonth;
                                }

                                tv_endtime.setText(year + "-" + month + "-" + day);
                                // The end bound gets " 24:00:00", so the chosen day is included.
                                endtime = tv_endtime.getText().toString() + " 24:00:00";
                                page = 1;
                                mlist.clear();
                                adapter.notifyDataSetChanged();
                                setList();
                            }
                        }

                        // 设置初始日期
                        , cd.get(Calendar.YEAR)
                        , cd.get(Calendar.MONTH)
                        , cd.get(Calendar.DAY_OF_MONTH)).show();
            }
        });
    }

    //产品列表
    private void setList() {
        // Every call sends all filters together, so changing one filter keeps the others in force.
        Map<String, Object> m = new HashMap<>();
        m.put("pageIndex", page);
        // The page size is sent as the string "3", while pageIndex is sent as the int page.
        m.put("pageSize", "3");
        m.put("State", state);
        m.put("ProductName", name);
        m.put("Catid", CatID);
        m.put("OnShelevesTimeBegin", bingtime);
        m.put("OnShelevesTimeEnd", endtime);
        String s1 = JsonUtil.parseMapToJson(m);
        // The map is sent as a JSON request body; the answer comes back through
        // onProductGlListSuccess.
        RequestBody body = RequestBody.create(ApplicationUtil.JSON, s1);
        mPresenter.ProductGlList(body);
    }

    //产品列表接口数据
    @Override
    public void onProductGlListSuccess(BaseObjectBean<ProductGlBean> data) {

        // Both loading indicators are stopped before the result is checked, so neither keeps
        // spinning after a failure.
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();

        if (data != null && data.getCode() == 1) {

            // Only page 1 decides the empty state: an empty first page shows tv_no, while an empty
            // later page keeps the rows already shown.
            if (page == 1) {
                if (data.getData().getList().size() > 0) {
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
            // Rows are appended because earlier pages are kept; each reset clears mlist before
            // asking for page 1.
            mlist.addAll(data.getData().getList());
            adapter.setList(mlist);
        } else {
            // Undoes the increment from onLoadMore so the next load asks for the failed page
            // again; page is never lowered below 1.
            if (page > 1) {
                page--;
            }
            ToastUtil.showShortToast("" + data.getMsg());
        }
    }

    /**
     * 上下架
     */
    private void setUpOrDownData(String id, String state) {
        // The state parameter here is the target listing value, "0" or "1", chosen by the row
        // click handler, and it hides the state filter field inside this method.
        Map<String, Object> map = new HashMap<>();
        map.put("ProductId", id); //商品id
        map.put("UpOrDown", state); //上下架类型
        String jsonObject = JsonUtil.parseMapToJson(map);
        RequestBody requestBody = RequestBody.create(ApplicationUtil.JSON, jsonObject);
        mPresenter.UpOrDownProduct(requestBody);
    }

    //产品上下架接口数据
    @Override
    public void onUpOrDownProductSuccess(BaseObjectBean<String> data) {
        if (data != null && data.getCode() == 1) {

            ToastUtil.showShortToast(data.getData());
            // After a successful toggle the list reloads from page 1 with the current filters, so
            // the row shows its new state.
            page = 1;
            mlist.clear();
            adapter.notifyDataSetChanged();
            setList();
        } else {
            ToastUtil.showShortToast(data.getMsg());
        }
    }

    //产品分类列表数据
    @Override
    public void onProductTypeListSuccess(BaseArrayBean<ProductTypeBean> data) {

        if (data != null && data.getCode() == 1) {
            // The added first entry, labelled "全部" with an empty ID and an empty Fanbi, lets
            // picker index 0 set the category filter back to the empty ID.
            ProductTypeBean bean=new ProductTypeBean();
            bean.setCategoryFanbi("");
            bean.setCategoryID("");
            bean.setCategoryName("全部");
            tlist.add(bean);
            tlist.addAll(data.getData());
            // typelist is built from tlist in the same order, which keeps the index alignment that
            // the category picker relies on.
            for (int i = 0; i < tlist.size(); i++) {
                typelist.add(tlist.get(i).getCategoryName());
            }
        } else {
            ToastUtil.showShortToast(data.getMsg());
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.productmag_layout;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Post-increment: the first call reads 0 and skips, because initView has already asked for
        // page 1; every later resume, such as coming back from the edit or add screen, reloads
        // from page 1.
        if (isresume++ > 0) {
            page = 1;
            mlist.clear();
            adapter.notifyDataSetChanged();
            setList();
        }
    }
}

/*
 * Shows the home screen of a shopping platform chosen by the "title" Intent extra. The screen has
 * a paged grid of categories, a list of top categories with a "more" button, and a list of related
 * items. initView picks the adapter and data list for the title, shows loading and asks the
 * presenter for the category and product lists. Each success callback finishes the refresh, hides
 * loading and replaces its list. Pull-to-refresh repeats those requests, and the non-literal
 * branch also requests the related list. The search icon requires login and then asks the
 * presenter for a check whose response decides whether SearchActivity opens.
 */
package com.example.yld.ui.OnlineConsumption.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.example.yld.R;
import com.example.yld.base.BaseMvpActivity;
import com.example.yld.bean.BaseArrayBean;
import com.example.yld.bean.BaseObjectBean;
import com.example.yld.bean.MyIconModel;
import com.example.yld.bean.PddBean;
import com.example.yld.bean.PddHdBean;
import com.example.yld.bean.PddSpBean;
import com.example.yld.bean.SqBean;
import com.example.yld.bean.TbSpBean;
import com.example.yld.contract.OnlineWebContract;
import com.example.yld.presenter.OnlineWebPresenter;
import com.example.yld.ui.Main.LoginActivity;
import com.example.yld.ui.OnlineConsumption.adapter.OnlineWebTbAdapter;
import com.example.yld.ui.OnlineConsumption.adapter.OnlineWebTopAdapter;
import com.example.yld.ui.OnlineConsumption.adapter.OnlineWebXgAdapter;
import com.example.yld.ui.home.activity.SearchActivity;
import com.example.yld.util.ApplicationUtil;
import com.example.yld.util.JsonUtil;
import com.example.yld.util.SpManager;
import com.example.yld.util.ToastUtil;
import com.example.yld.views.PageGridView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class OnlineWebActivity extends BaseMvpActivity<OnlineWebPresenter> implements OnlineWebContract.View {


    @BindView(R.id.title_ivback)
    ImageView iv_back;
    @BindView(R.id.title_ivsearch)
    ImageView iv_search;
    @BindView(R.id.title_tvbackname)
    TextView tv_title;
    @BindView(R.id.onlineweb_srl)
    RefreshLayout refreshLayout;
    @BindView(R.id.onlineweb_rvtop)
    RecyclerView rcv_top;
    @BindView(R.id.onlineweb_rvxg)
    RecyclerView rcv_xg;
    @BindView(R.id.onlineweb_rlxg)
    RelativeLayout rl_xg;
    @BindView(R.id.onlineweb_tvxg)
    TextView tv_xg;
    @BindView(R.id.onlineweb_gv)
    PageGridView pggv;


    /**
     * Drives every branch below. If the extra is missing it is null, the literal equals check is
     * false, and the screen takes the non-literal branch.
     */
    private String title = "";
    /**
     * Filled by whichever category callback answers, and indexed by the grid's click position.
     */
    private List<MyIconModel> mtypelist = new ArrayList<>();
    private OnlineWebTopAdapter pddAdapter;
    /**
     * Only one of pddlist/tblist and its adapter is used, depending on title. The other adapter
     * stays null.
     */
    private List<PddSpBean.ListBean> pddlist = new ArrayList<>();
    private OnlineWebTbAdapter tbAdapter;
    private List<TbSpBean> tblist = new ArrayList<>();
    /**
     * Filled only by PddHdListSuccess. That list is requested only on refresh in the non-literal
     * branch.
     */
    private List<PddHdBean.ListBean> mlist = new ArrayList<>();
    private OnlineWebXgAdapter xgAdapter;

    static {
        // This assigns a static field of the library's footer, so the text applies to every
        // ClassicsFooter in the process once this class is loaded.
        ClassicsFooter.REFRESH_FOOTER_NOTHING = "已经到底部了";
    }

    @Override
    public int getLayoutId() {
        return R.layout.onlineweb_layout;
    }

    @Override
    public void initView() {
        mPresenter = new OnlineWebPresenter();
        mPresenter.attachView(this);

        // The title must be read before the branch that chooses the adapter.
        title = getIntent().getStringExtra("title");
        tv_title.setText(title);
        rcv_top.setLayoutManager(new LinearLayoutManager(this));
        iv_search.setVisibility(View.VISIBLE);
        // Both branches hide the related section; they differ only in the adapter and list behind
        // rcv_top.
        if ("淘宝".equals(title)){
            tv_xg.setVisibility(View.GONE);
            rl_xg.setVisibility(View.GONE);
            tbAdapter = new OnlineWebTbAdapter(this,R.layout.onlineweb_top_item_layout, tblist);
            rcv_top.setAdapter(tbAdapter);
            // Only taps on the "more" view are handled. The position indexes tblist, and its catid
            // is passed as "name".
            tbAdapter.addChildClickViewIds(R.id.onlinetop_tvmore);
            tbAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                @Override
                public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                            startActivity(new Intent(OnlineWebActivity.this,ClassificationListActivity.class)
                                    .putExtra("title",title)
                                    .putExtra("name",tblist.get(position).getCatid()));
                }
            });
        }else {
            tv_xg.setVisibility(View.GONE);
            rl_xg.setVisibility(View.GONE);
            pddAdapter = new OnlineWebTopAdapter(this,R.layout.onlineweb_top_item_layout, pddlist);
            rcv_top.setAdapter(pddAdapter);
            pddAdapter.addChildClickViewIds(R.id.onlinetop_tvmore);
            pddAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                @Override
                public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                    startActivity(new Intent(OnlineWebActivity.this,ClassificationListActivity.class)
                            .putExtra("title",title)
                            .putExtra("name",pddlist.get(position).getCatid()));
                }
            });
        }

        // The related-list adapter is created in both branches, so PddHdListSuccess always has an
        // adapter to update.
        rcv_xg.setLayoutManager(new LinearLayoutManager(this));
        xgAdapter = new OnlineWebXgAdapter(R.layout.onlineweb_xg_item_layout, mlist,this);
        rcv_xg.setAdapter(xgAdapter);
        initListener();


        // Loading is shown once and hidden by whichever success callback arrives first, even
        // though two requests are sent.
        showLoading();
        if ("淘宝".equals(title)){
            mPresenter.TbTypeList();
            mPresenter.TbSpList();
        }else {
            // Only the category request takes a body. Here pageIndex is the string "0" and
            // pageSize is "20".
            Map<String, Object> map = new HashMap<>();
            map.put("pageIndex", "0");
            map.put("pageSize", "20");
            String json = JsonUtil.parseMapToJson(map);
            RequestBody body = RequestBody.create(ApplicationUtil.JSON, json);
            mPresenter.PddTypeList(body);
            mPresenter.PddSpList();
        }

    }

    private void initListener(){
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The grid position indexes mtypelist, so the id comes from the most recent category
        // response.
        pggv.setOnItemClickListener(new PageGridView.OnItemClickListener() {
            @Override
            public void onItemClick(int pos) {
                startActivity(new Intent(OnlineWebActivity.this,ClassificationListActivity.class)
                        .putExtra("title",title)
                        .putExtra("name",mtypelist.get(pos).getId()));
            }
        });

        // Only pull-to-refresh is enabled; there is no paging on this screen.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Every callback calls finishRefresh, so the first response to arrive ends the
                // refresh animation.
                if ("淘宝".equals(title)){
                    mPresenter.TbTypeList();
                    mPresenter.TbSpList();
                }else {
                    Map<String, Object> map = new HashMap<>();
                    map.put("pageIndex", "0");
                    map.put("pageSize", "20");
                    String json = JsonUtil.parseMapToJson(map);
                    RequestBody body = RequestBody.create(ApplicationUtil.JSON, json);
                    mPresenter.PddTypeList(body);
                    mPresenter.PddSpList();
                    mPresenter.PddHdList();
                }
            }
        });


        iv_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A user who is not logged in is sent to LoginActivity, and no presenter call is
                // made.
                if (SpManager.getIsLogin()){
                    if ("淘宝".equals(title)){
                        mPresenter.TaoBaoSq();
                    }else {
                        mPresenter.PddSq();
                    }
                }else {
                    startActivity(new Intent(OnlineWebActivity.this, LoginActivity.class));
                }

            }
        });


    }









    /**
     * Each list item becomes a MyIconModel with name, image URL and id. The grid is replaced only
     * when the list is non-empty, so an empty or missing response leaves the previous categories
     * shown.
     */
    @Override
    public void PddTypeListSuccess(BaseObjectBean<PddBean> bean) {
        refreshLayout.finishRefresh();
        hideLoading();
        if (bean!=null&&bean.getData()!=null){
            if (bean.getData().getList()!=null&&bean.getData().getList().size()>0){
                mtypelist.clear();
                for (int i=0;i<bean.getData().getList().size();i++){
                    MyIconModel model = new MyIconModel(this);
                    model.setName(bean.getData().getList().get(i).getTitleA());
                    model.setUrl(bean.getData().getList().get(i).getCatPhoto());
                    model.setId(bean.getData().getList().get(i).getID());
                    mtypelist.add(model);
                }
                pggv.setData(mtypelist);
            }
        }
    }

    /**
     * Does the same conversion as PddTypeListSuccess for a response whose data is the array itself
     * rather than an object holding a list.
     */
    @Override
    public void TbTypeListSuccess(BaseArrayBean<PddBean.ListBean> bean) {
        refreshLayout.finishRefresh();
        hideLoading();
        if (bean!=null&&bean.getData()!=null){
            if (bean.getData()!=null&&bean.getData().size()>0){
                mtypelist.clear();
                for (int i=0;i<bean.getData().size();i++){
                    MyIconModel model = new MyIconModel(this);
                    model.setName(bean.getData().get(i).getTitleA());
                    model.setUrl(bean.getData().get(i).getCatPhoto());
                    model.setId(bean.getData().get(i).getID());
                    mtypelist.add(model);
                }
                pggv.setData(mtypelist);
            }
        }
    }

    /**
     * Replaces the whole list on code 1 and leaves it unchanged otherwise. pddAdapter exists only
     * in the non-literal branch, which is the only branch that requests this list.
     */
    @Override
    public void PddSpListSuccess(BaseObjectBean<PddSpBean> bean) {
        refreshLayout.finishRefresh();
        hideLoading();
        if (bean!=null&&bean.getCode()==1){
            pddlist.clear();
            pddlist.addAll(bean.getData().getList());
            pddAdapter.setList(pddlist);
        }
    }

    /**
     * Replaces the whole list on code 1. tbAdapter exists only in the literal branch, which is the
     * only branch that requests this list.
     */
    @Override
    public void TbSpListSuccess(BaseArrayBean<TbSpBean> bean) {
        refreshLayout.finishRefresh();
        hideLoading();
        if (bean!=null&&bean.getCode()==1){
            tblist.clear();
            tblist.addAll(bean.getData());
            tbAdapter.setList(tblist);
        }
    }

    /**
     * Replaces the related list on code 1. xgAdapter is created in both branches, but the section
     * stays hidden.
     */
    @Override
    public void PddHdListSuccess(BaseObjectBean<PddHdBean> bean) {
        refreshLayout.finishRefresh();
        hideLoading();
        if (bean!=null&&bean.getCode()==1){
            mlist.clear();
            mlist.addAll(bean.getData().getList());
            xgAdapter.setList(mlist);
        }
    }

    /**
     * On code 1 the isIsKeepOnRecord flag decides between opening SearchActivity with type "tb"
     * and showing the message from data. Any other code shows the top-level message instead.
     */
    @Override
    public void TbSqSuccess(BaseObjectBean<SqBean> bean) {
        if (bean!=null&&bean.getCode()==1){
            if (bean.getData().isIsKeepOnRecord()){
                startActivity(new Intent(this,SearchActivity.class).putExtra("type","tb"));
            }else {
                ToastUtil.showShortToast(""+bean.getData().getMsg());
            }
        }else {
            ToastUtil.showShortToast(""+bean.getMsg());
        }
    }

    /**
     * Follows the same decision as TbSqSuccess, but passes type "pdd" to SearchActivity.
     */
    @Override
    public void PddSqSuccess(BaseObjectBean<SqBean> bean) {
        if (bean!=null&&bean.getCode()==1){
            if (bean.getData().isIsKeepOnRecord()){
                startActivity(new Intent(this,SearchActivity.class).putExtra("type","pdd"));
            }else {
                ToastUtil.showShortToast(""+bean.getData().getMsg());
            }
        }else {
            ToastUtil.showShortToast(""+bean.getMsg());
        }
    }
}

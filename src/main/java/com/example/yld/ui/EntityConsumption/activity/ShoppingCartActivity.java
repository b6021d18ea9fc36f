/*
 * Shows the app-wide cart held in ApplicationUtil.cartBean for one merchant as a list. In it the
 * user can select rows, delete rows and change quantities, while running totals of selected rows,
 * estimated points and money are kept. The adapter's ismap holds each row's selection flag, keyed
 * by position. Each click handler updates that flag, the totals snum/jf/money, and cartlist, the
 * CartBean copies that will be submitted. Submitting turns the merchant id, cartlist and table id
 * into a JSON body for the presenter. On success, onSubmitOrderSuccess removes the submitted goods
 * from the shared cart and opens OrderSubmittedActivity. Deleting a row and a successful submit
 * both post a "gwcnum" EventBus event.
 */
package com.example.yld.ui.EntityConsumption.activity;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.example.yld.R;
import com.example.yld.base.BaseMvpActivity;
import com.example.yld.bean.BaseObjectBean;
import com.example.yld.bean.CartBean;
import com.example.yld.bean.EventBean;
import com.example.yld.bean.ShoppingCartBean;
import com.example.yld.contract.ShoppingCartContract;
import com.example.yld.presenter.ShoppingCartPresenter;
import com.example.yld.ui.EntityConsumption.adapter.CartAdapter;
import com.example.yld.util.ApplicationUtil;
import com.example.yld.util.JsonUtil;
import com.example.yld.util.NumberUtils;
import com.example.yld.util.SpManager;
import com.example.yld.util.ToastUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

/**
 * 购物车(实体)
 */
public class ShoppingCartActivity extends BaseMvpActivity<ShoppingCartPresenter> implements ShoppingCartContract.View {

    @BindView(R.id.title_tvbackname)
    TextView tv_title;
    @BindView(R.id.title_ivback)
    ImageView iv_back;
    @BindView(R.id.cart_rcv)
    RecyclerView rcv;  //购物车列表
    @BindView(R.id.cart_srl)
    RefreshLayout refreshLayout; //刷新布局
    @BindView(R.id.cart_list_tvtj)
    TextView tv_tj;      //提交按钮
    @BindView(R.id.cart_tvtitle)
    TextView tv_sjtitle; //商家名称
    @BindView(R.id.cart_no_li)
    LinearLayout li_no;  //无数据
    @BindView(R.id.cart_allnum)
    TextView tv_allnum; //商品总数
    @BindView(R.id.cart_selectnum)
    TextView tv_selectnum; //已选商品数

    @BindView(R.id.cart_tvjf)
    TextView tv_jf; //预估积分

    @BindView(R.id.cart_tvhj)
    TextView tv_hj; //商品合计
    @BindView(R.id.cart_allmoney)
    TextView tv_money; //小计金额
    @BindView(R.id.cart_cb)
    CheckBox cb_all; //全选

    @BindView(R.id.cart_no_tvgo)
    TextView tv_nogo; //无数据去添加按钮


    /**
     * Set to the same object as ApplicationUtil.cartBean, so removing goods from its list changes
     * the cart that other screens read.
     */
    private ShoppingCartBean abean; //购物车实体
    /**
     * A separate list holding the same GoodsBean objects as abean.getNlist(). A delete must remove
     * the same position from both lists, while a quantity change through setNum is seen by both.
     */
    private List<ShoppingCartBean.GoodsBean> mlist = new ArrayList<>(); //购物车数据列表
    /**
     * Filled from mlist when rows are selected; quantities and remarks are copied in again when
     * they change or at submit time.
     */
    private List<CartBean> cartlist = new ArrayList<>(); //已选商品的list

    private CartAdapter adapter;
    private CartAdapter.OnItemSClickListener select; //选择商品

    /**
     * The handlers keep these in step with the ismap flags: jf and money sum unit value times
     * quantity over selected rows, e.g. rows at 12.5 x 2 and 8 x 1 give money 33.0.
     */
    private int snum = 0; //选择数量
    private double jf = 0; //预估积分（商品积分可有小数）
    private Double money = 0.0; //预计金额

    @Override
    public int getLayoutId() {
        return R.layout.shoppingcart_layout;
    }

    @Override
    public void initView() {
        // The presenter is attached before any click can reach setTjData.
        mPresenter = new ShoppingCartPresenter();
        mPresenter.attachView(this);

        abean = ApplicationUtil.cartBean;  //商品集合
        //商品数量
        if (abean != null && abean.getNlist() != null && abean.getNlist().size() > 0) {
            rcv.setVisibility(View.VISIBLE);
            li_no.setVisibility(View.GONE);
            tv_allnum.setText(abean.getNlist().size() + "");
            // Copies references, not goods, into the adapter's list.
            mlist.addAll(abean.getNlist());

        } else {
            rcv.setVisibility(View.GONE);
            li_no.setVisibility(View.VISIBLE);
        }
        tv_sjtitle.setText(abean.getSjname());
        // Load-more is turned off because the whole cart is already held locally.
        refreshLayout.setEnableLoadMore(false);
        tv_title.setText("我的美食订单");
        rcv.setLayoutManager(new LinearLayoutManager(this));
        //添加Android自带的分割线
        rcv.addItemDecoration(new DividerItemDecoration(this,
                DividerItemDecoration.VERTICAL));
        // The adapter reads mlist directly, so changes to mlist show up after a notify call.
        adapter = new CartAdapter(mlist, this);
        rcv.setAdapter(adapter);
        adapter.setOnItemClickListener(new CartAdapter.OnItemClickListener() {  //删除
            @Override
            public void onItemClick(View view, int position) {
                // A selected row is first deselected through select, so its amounts leave the
                // totals and cartlist before it disappears. select is assigned below, before any
                // click can arrive.
                if (adapter.ismap.get(position)) {
                    select.onItemSClick(view, position); //已选的行先取消选择，合计和要提交的商品随之去掉
                }
                // The same position is removed from both lists to keep them aligned.
                mlist.remove(position);
                abean.getNlist().remove(position);
                // Selection flags are keyed by position, so they shift down. Example: deleting row
                // 1 of 4 moves the flags of rows 2 and 3 to keys 1 and 2, and key 3 is removed
                // just after.
                for (int i = position; i < mlist.size(); i++) { //后面的行前移，选择标记跟着前移
                    adapter.ismap.put(i, adapter.ismap.get(i + 1));
                }
                adapter.ismap.remove(mlist.size());
                tv_allnum.setText(mlist.size() + "");
                adapter.notifyDataSetChanged();
                if (mlist.size() == 0) {
                    rcv.setVisibility(View.GONE);
                    li_no.setVisibility(View.VISIBLE);
                } else {
                    rcv.setVisibility(View.VISIBLE);
                    li_no.setVisibility(View.GONE);
                }
                EventBus.getDefault().post(new EventBean("gwcnum"));
            }
        });
        adapter.setOnItemSClickListener(select = new CartAdapter.OnItemSClickListener() { //选择商品
            @Override
            public void onItemSClick(View view, int position) {

                // The branch below reads the flag as isselect leaves it, so true means the row has
                // just been selected.
                adapter.isselect(position);
                if (adapter.ismap.get(position)) {
                    // Keeps the select-all box in line. setChecked here is not a press, so the
                    // select-all listener ignores it.
                    if (adapter.isall()) {
                        cb_all.setChecked(true); //全部选中
                    } else {
                        cb_all.setChecked(false); //选中取消
                    }
                    // getJf, getPrice and getNum are parsed from text and must be numeric.
                    // Example: jf "1.5" with num "3" adds 4.5.
                    jf = jf + Double.valueOf(mlist.get(position).getJf())* Integer.valueOf(mlist.get(position).getNum());
                    money = money + Double.valueOf(mlist.get(position).getPrice())* Integer.valueOf(mlist.get(position).getNum());
                    snum = snum + 1;
                    // Snapshot of the row in the form the order submission uses.
                    CartBean bean = new CartBean();  //取出商品信息
                    bean.setGoodsName(mlist.get(position).getName());
                    bean.setGoodsID(mlist.get(position).getId());
                    bean.setGoodsIntegralCount(mlist.get(position).getJf());
                    bean.setGoodsNumber(mlist.get(position).getNum());
                    bean.setGoodsPrice(mlist.get(position).getPrice());
                    bean.setPhoto(mlist.get(position).getPic());
                    bean.setGoodsFanbi(mlist.get(position).getFb());
                    bean.setClickUrl(mlist.get(position).getClickurl());
                    bean.setSubtotal(mlist.get(position).getAllprice());
                    bean.setRemarks(mlist.get(position).getBz());
                    cartlist.add(bean);
                    tv_selectnum.setText(snum + "");
                    tv_jf.setText("预估积分：" + NumberUtils.numberdMoney(String.valueOf(jf)));
                    tv_hj.setText("商品合计：" + NumberUtils.numberdMoney(String.valueOf(money)));
                    tv_money.setText(NumberUtils.numberdMoney(String.valueOf(money)) + "");
                } else {
                    cb_all.setChecked(false); //选中取消
                    jf = jf - Double.valueOf(mlist.get(position).getJf())* Integer.valueOf(mlist.get(position).getNum());
                    money = money - Double.valueOf(mlist.get(position).getPrice())* Integer.valueOf(mlist.get(position).getNum());
                    snum = snum - 1;
                    tv_selectnum.setText(snum + "");
                    tv_jf.setText("预估积分：" + NumberUtils.numberdMoney(String.valueOf(jf)));
                    tv_hj.setText("商品合计：" + NumberUtils.numberdMoney(String.valueOf(money)));
                    tv_money.setText(NumberUtils.numberdMoney(String.valueOf(money)) + "");
                    // Removes the entry whose goods id matches the deselected row.
                    for (int i = 0; i < cartlist.size(); i++) { //去除取消的商品
                        if (mlist.get(position).getId().equals(cartlist.get(i).getGoodsID())) {
                            cartlist.remove(i);
                        }

                    }
                }

            }
        });
        adapter.setOnItemAddClickListener(new CartAdapter.OnItemAddClickListener() { //增加数量
            @Override
            public void onItemAddClick(View view, int position) {
                // Quantity is stored as text, so it is parsed, incremented and written back.
                mlist.get(position).setNum(Integer.valueOf(mlist.get(position).getNum()) + 1 + "");
                adapter.notifyItemChanged(position);
                // Only a selected row changes the totals, and by one unit's value because the
                // quantity grew by one.
                if (adapter.ismap.get(position)) {
                    jf = jf + Double.valueOf(mlist.get(position).getJf());
                    money = money + Double.valueOf(mlist.get(position).getPrice());
                    for (CartBean cartBean : cartlist) { //更新已选商品的数量
                        if (mlist.get(position).getId().equals(cartBean.getGoodsID())) {
                            cartBean.setGoodsNumber(mlist.get(position).getNum());
                        }
                    }
                    tv_jf.setText("预估积分：" + NumberUtils.numberdMoney(String.valueOf(jf)));
                    tv_hj.setText("商品合计：" + NumberUtils.numberdMoney(String.valueOf(money)));
                    tv_money.setText(NumberUtils.numberdMoney(String.valueOf(money)) + "");
                }


            }
        });
        adapter.setOnItemJClickListener(new CartAdapter.OnItemJClickListener() { //减少数量
            @Override
            public void onItemJClick(View view, int position) {
                // The quantity never goes below 1; a minus tap at 1 does nothing.
                if (Integer.valueOf(mlist.get(position).getNum()) > 1) {
                    mlist.get(position).setNum(Integer.valueOf(mlist.get(position).getNum()) - 1 + "");
                    adapter.notifyItemChanged(position);
                    if (adapter.ismap.get(position)) {
                        jf = jf - Double.valueOf(mlist.get(position).getJf());
                        money = money - Double.valueOf(mlist.get(position).getPrice());
                        for (CartBean cartBean : cartlist) { //更新已选商品的数量
                            if (mlist.get(position).getId().equals(cartBean.getGoodsID())) {
                                cartBean.setGoodsNumber(mlist.get(position).getNum());
                            }
                        }
                        tv_jf.setText("预估积分：" + NumberUtils.numberdMoney(String.valueOf(jf)));
                        tv_hj.setText("商品合计：" + NumberUtils.numberdMoney(String.valueOf(money)));
                        tv_money.setText(NumberUtils.numberdMoney(String.valueOf(money)) + "");
                    }
                }
            }
        });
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
        //提交
        tv_tj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setTjData();
            }
        });
        //全选
        cb_all.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // isPressed separates user taps from the setChecked calls in the row-select
                // handler, so keeping the box in line never resets the totals.
                if (buttonView.isPressed()) {
                    if (isChecked) { //全选
                        // Totals are rebuilt from zero so that rows already selected are not
                        // counted twice.
                        jf = 0;
                        money = 0.0;
                        snum = 0;
                        cartlist.clear();
                        adapter.alladdSelect();
                        if (mlist != null && mlist.size() > 0) {
                            for (int i = 0; i < mlist.size(); i++) {
                                jf = jf + Double.valueOf(mlist.get(i).getJf())* Integer.valueOf(mlist.get(i).getNum());
                                money = money + Double.valueOf(mlist.get(i).getPrice())* Integer.valueOf(mlist.get(i).getNum());
                                snum = snum + 1;
                                CartBean bean = new CartBean();  //取出商品信息
                                bean.setGoodsName(mlist.get(i).getName());
                                bean.setGoodsID(mlist.get(i).getId());
                                bean.setGoodsIntegralCount(mlist.get(i).getJf());
                                bean.setGoodsNumber(mlist.get(i).getNum());
                                bean.setGoodsPrice(mlist.get(i).getPrice());
                                bean.setPhoto(mlist.get(i).getPic());
                                bean.setGoodsFanbi(mlist.get(i).getFb());
                                bean.setClickUrl(mlist.get(i).getClickurl());
                                bean.setSubtotal(mlist.get(i).getAllprice());
                                bean.setRemarks(mlist.get(i).getBz());
                                cartlist.add(bean);
                                // The labels are rewritten on each pass, so after the loop they
                                // show the final totals.
                                tv_selectnum.setText(snum + "");
                                tv_jf.setText("预估积分：" + NumberUtils.numberdMoney(String.valueOf(jf)));
                                tv_hj.setText("商品合计：" + NumberUtils.numberdMoney(String.valueOf(money)));
                                tv_money.setText(NumberUtils.numberdMoney(String.valueOf(money)) + "");
                            }
                        }
                    } else {
                        // Unchecking clears every selection and resets all totals and labels to
                        // zero.
                        jf = 0;
                        money = 0.0;
                        snum = 0;
                        cartlist.clear();
                        adapter.alldelSelect();
                        tv_selectnum.setText("0");
                        tv_jf.setText("预估积分：0");
                        tv_hj.setText("商品合计：0");
                        tv_money.setText("0");
                    }
                }
            }
        });
        //无数据去添加
        tv_nogo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    /**
     * 设置提交数据
     */
    private void setTjData() {
        // Keys are the field names the order request is sent with; JsonUtil serialises the map,
        // including the cartlist beans.
        Map<String, Object> params = new HashMap<>(); //设置集合
        params.put("MerchantID", abean.getSjid());
        // Remarks can be edited after a row is selected, so the current text from mlist is copied
        // into each CartBean.
        for (CartBean cartBean : cartlist) { //备注以提交时输入的为准（选择之后还可以改）
            for (ShoppingCartBean.GoodsBean goods : mlist) {
                if (goods.getId().equals(cartBean.getGoodsID())) {
                    cartBean.setRemarks(goods.getBz());
                }
            }
        }
        params.put("goodsList", cartlist);
        // The table id comes from the value stored through SpManager.
        params.put("TableId", SpManager.getZh());
        String json = JsonUtil.parseMapToJson(params);
        RequestBody bodyjson = RequestBody.create(ApplicationUtil.JSON, json);
        mPresenter.SubmitOrderData(bodyjson);
    }

    @Override
    public void onSubmitOrderSuccess(BaseObjectBean<String> bean) {
        // A code of 1 means success; any other code shows the server message, and a null response
        // does nothing.
        if (bean!=null){
            if (bean.getCode()==1){
                ToastUtil.showShortToast(""+bean.getData());
                // The submitted goods are removed from the cart. The merchant and goods are cleared
                // on both the local reference and ApplicationUtil.cartBean only when nothing is left.
                for (int i = abean.getNlist() == null ? -1 : abean.getNlist().size() - 1; i >= 0; i--) { //只去掉已提交的商品
                    for (CartBean cartBean : cartlist) {
                        if (abean.getNlist().get(i).getId().equals(cartBean.getGoodsID())) {
                            abean.getNlist().remove(i);
                            break;
                        }
                    }
                }
                if (abean.getNlist() == null || abean.getNlist().size() == 0) {
                    abean.setSjid("");
                    abean.setNlist(null);
                    abean.setSjname("");
                    abean.setSjtable("");
                    ApplicationUtil.cartBean.setSjtable("");
                    ApplicationUtil.cartBean.setSjname("");
                    ApplicationUtil.cartBean.setNlist(null);
                    ApplicationUtil.cartBean.setSjid("");
                }
                EventBus.getDefault().post(new EventBean("gwcnum"));
                // Sends the displayed money text and the raw jf value to the next screen before
                // this one closes.
                startActivity(new Intent(ShoppingCartActivity.this,OrderSubmittedActivity.class).putExtra("money",tv_money.getText().toString()).putExtra("jf",String.valueOf(jf)));
                finish();

            }else {
                ToastUtil.showShortToast(""+bean.getMsg());
            }
        }
    }
}

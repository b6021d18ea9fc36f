/*
 * Lists QR code entries in pages of 10, filtered by an account keyword, and lets the user add an
 * entry through a dialog or delete one from its row. setData sends the current page and keyword to
 * the presenter, and onQrCodeSuccess appends the returned rows to mlist, which the adapter shares.
 * Successful add and delete answers both reset to page 1 and reload. Only a load-more listener is
 * set on the refresh layout, so paging forward is the only gesture that fetches without a reset.
 */
package com.example.yld.ui.My.activity;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.example.yld.R;
import com.example.yld.base.BaseMvpActivity;
import com.example.yld.bean.BaseObjectBean;
import com.example.yld.bean.QrCodeBean;
import com.example.yld.contract.QrCodeGlContract;
import com.example.yld.presenter.QrCodeGlPresenter;
import com.example.yld.ui.My.adapter.QrCodeAdapter;
import com.example.yld.util.ApplicationUtil;
import com.example.yld.util.JsonUtil;
import com.example.yld.util.ToastUtil;
import com.example.yld.weight.AlertAddRwmDialog;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class QrCodeGlActivity extends BaseMvpActivity<QrCodeGlPresenter> implements QrCodeGlContract.View {


    @BindView(R.id.title_tvbackname)
    TextView tv_title;  //标题
    @BindView(R.id.title_ivback)
    ImageView iv_back; // 返回
    @BindView(R.id.title_tvaddrwm)
    TextView tv_addrwm; // 添加二维码
    @BindView(R.id.qrcodegl_srl)
    RefreshLayout refreshLayout; // 刷新控件
    @BindView(R.id.qrcodegl_rcv)
    RecyclerView rcv;  // 二维码列表
    @BindView(R.id.qrcodegl_tvno)
    TextView tv_no;  // 无记录
    @BindView(R.id.qrcodegl_et)
    EditText et_zh; // 账号

    /**
     * Kept in a field so that onAddQrCodeSuccess can dismiss it; when the add fails, the dialog
     * stays open.
     */
    private AlertAddRwmDialog dialog; //添加二维码弹框
    private QrCodeAdapter adapter;
    private List<QrCodeBean.ListBean> mlist = new ArrayList<>();
    private int page = 1; //页码
    private String key = ""; // 关键字查询

    @Override
    public void initView() {
        mPresenter = new QrCodeGlPresenter();
        mPresenter.attachView(this);

        tv_title.setText("二维码管理");
        tv_addrwm.setVisibility(View.VISIBLE);
        rcv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new QrCodeAdapter(R.layout.qrcode_item_layout, mlist, this);
        rcv.setAdapter(adapter);

        // initListener must run after the adapter is created above, because it registers the row
        // delete click on that adapter.
        initListener();
        setData();
    }

    private void initListener() {
        //返回
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // 添加二维码
        tv_addrwm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The dialog hands back the entered text through refreshPriorityUI, and setAddData
                // sends it as the new entry's Name.
                dialog = new AlertAddRwmDialog(QrCodeGlActivity.this, new AlertAddRwmDialog.PriorityListener() {
                    @Override
                    public void refreshPriorityUI(String string) {
                        setAddData(string);
                    }
                }).builder();
                dialog.show();
            }
        });

        // 删除二维码
        adapter.addChildClickViewIds(R.id.qrcode_item_ivdel);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                switch (view.getId()) {
                    case R.id.qrcode_item_ivdel: //二维码删除
                        // The entry is identified for deletion by its QRcodeName, not by an ID.
                        setDelData(mlist.get(position).getQRcodeName());

                        break;
                }
            }
        });

        // 加载更多：下一页追加到列表
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout layout) {
                // If this page fails, onQrCodeSuccess steps page back so that the next load-more
                // asks for the same page.
                page++;
                setData();
            }
        });

        //账号关键字
        et_zh.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //先隐藏键盘
                    ((InputMethodManager) et_zh.getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
                            .hideSoftInputFromWindow(et_zh.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    // The keyword is sent as tableKey and stays in force for every later page
                    // until the next search.
                    key = et_zh.getText().toString();
                    page = 1;
                    mlist.clear();
                    adapter.notifyDataSetChanged();
                    setData();
                    return true;
                }
                return false;
            }
        });
    }


    /*
     *二维码列表
     **/
    private void setData() {
        Map<String, Object> m = new HashMap<>();
        m.put("pageIndex", page);
        // Ten entries per page, sent as the string "10", while pageIndex is sent as an int.
        m.put("pageSize", "10");
        m.put("tableKey", key);
        String s1 = JsonUtil.parseMapToJson(m);
        RequestBody body = RequestBody.create(ApplicationUtil.JSON, s1);
        mPresenter.QrCodeBean(body);
    }

    // 二维码列表接口数据
    @Override
    public void onQrCodeSuccess(BaseObjectBean<QrCodeBean> data) {
        if (data != null && data.getCode() == 1) {
            // On success, only page 1 decides between the list and the empty text; a later page
            // always keeps the list visible.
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

            mlist.addAll(data.getData().getList());
            adapter.setList(mlist);

        } else {
            // On failure page steps back from a load-more, and the list is hidden with the empty
            // text shown even when earlier pages were loaded; mlist keeps its rows.
            if (page > 1) {
                page--;
            }
            ToastUtil.showShortToast("" + data.getMsg());
            rcv.setVisibility(View.GONE);
            tv_no.setVisibility(View.VISIBLE);
        }
        // Runs after both branches so the load-more indicator stops whatever the result.
        refreshLayout.finishLoadMore();
    }


    /*
     *二维码添加
     **/
    private void setAddData(String string) {
        Map<String, Object> m = new HashMap<>();
        m.put("Name", string);
        String s1 = JsonUtil.parseMapToJson(m);
        RequestBody body = RequestBody.create(ApplicationUtil.JSON, s1);
        mPresenter.AddQrCodeBean(body);
    }

    // 二维码添加接口数据
    @Override
    public void onAddQrCodeSuccess(BaseObjectBean<String> data) {
        if (data != null && data.getCode() == 1) {
            // The dialog closes only on success, and the list then reloads from page 1 with the
            // current keyword.
            dialog.dismiss();
            ToastUtil.showShortToast("" + data.getData());
            page = 1;
            mlist.clear();
            adapter.notifyDataSetChanged();
            setData();
        } else {
            ToastUtil.showShortToast("" + data.getMsg());
        }
    }


    /*
     *二维码删除
     **/
    private void setDelData(String s) {
        Map<String, Object> m = new HashMap<>();
        m.put("QRcodeName", s);
        String s1 = JsonUtil.parseMapToJson(m);
        RequestBody body = RequestBody.create(ApplicationUtil.JSON, s1);
        mPresenter.DelQrCodeBean(body);
    }

    // 二维码删除接口数据
    @Override
    public void onDelQrCodeSuccess(BaseObjectBean<String> data) {
        if (data != null && data.getCode() == 1) {
            ToastUtil.showShortToast("" + data.getData());
            // A successful delete reloads from page 1 rather than removing the row locally, so the
            // list reflects the server's answer.
            page = 1;
            mlist.clear();
            adapter.notifyDataSetChanged();
            setData();
        } else {
            ToastUtil.showShortToast("" + data.getMsg());
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.qrcodegl_layout;
    }
}

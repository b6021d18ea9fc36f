/*
 * Shows the entry list for one business-school category and opens a tapped entry in a web view.
 * initView reads the id and name extras, wires the back button and the list, then asks
 * SchoolDePresenter for entries. The presenter answers through onSchoolDeListSuccess, which
 * appends to mlist, the same list the adapter shows and the click handler reads. The adapter is
 * created before the request is sent, because the callback uses it.
 */
package com.example.yld.ui.BusinessSchool.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.example.yld.R;
import com.example.yld.base.BaseMvpActivity;
import com.example.yld.bean.BaseArrayBean;
import com.example.yld.bean.SchoolDeBean;
import com.example.yld.contract.SchoolDeContract;
import com.example.yld.presenter.SchoolDePresenter;
import com.example.yld.ui.BusinessSchool.Adapter.SchoolDeAdapter;
import com.example.yld.ui.Main.WebViewActivity;
import com.example.yld.util.ApplicationUtil;
import com.example.yld.util.JsonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class SchoolDeActivity extends BaseMvpActivity<SchoolDePresenter> implements SchoolDeContract.View {
    @BindView(R.id.schoolde_rcv)
    RecyclerView rcv;
    @BindView(R.id.title_ivback)
    ImageView iv_back;
    @BindView(R.id.title_tvbackname)
    TextView tv_title;
    private String id = "";
    private List<SchoolDeBean> mlist = new ArrayList<>();
    private SchoolDeAdapter adapter;
    private String name = "";

    @Override
    public void initView() {
        mPresenter = new SchoolDePresenter();
        mPresenter.attachView(this);
        // Both extras come from the launching intent; the id becomes the only field of the request
        // body built below.
        id = getIntent().getStringExtra("id");
        name = getIntent().getStringExtra("name");
        tv_title.setText("" + name);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        rcv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SchoolDeAdapter(R.layout.schoolde_item_layout, mlist, SchoolDeActivity.this);
        rcv.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The position indexes mlist directly, which works because mlist is the list the
                // adapter was built with; the entry's content is passed as the page URL and its
                // title as the screen name.
                startActivity(new Intent(SchoolDeActivity.this, WebViewActivity.class).putExtra("url", mlist.get(position).getContent()).putExtra("name", mlist.get(position).getTitle()));
            }
        });
        // The map with the single key ID is turned into JSON by JsonUtil and sent with media type
        // ApplicationUtil.JSON.
        Map<String, String> params = new HashMap<>();
        params.put("ID", id);
        String json = JsonUtil.parseMapToJson(params);
        RequestBody body = RequestBody.create(ApplicationUtil.JSON, json);
        mPresenter.SchoolList(body);
    }

    @Override
    public int getLayoutId() {
        return R.layout.schoolde_layout;
    }


    @Override
    public void onSchoolDeListSuccess(BaseArrayBean<SchoolDeBean> bean) {
        // Only a non-null response with code 1 is used; any other response leaves the list
        // unchanged.
        if (bean != null && bean.getCode() == 1) {
            mlist.addAll(bean.getData());
            adapter.setList(mlist);
        }
    }
}

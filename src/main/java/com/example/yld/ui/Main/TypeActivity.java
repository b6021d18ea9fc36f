/*
 * Shows a list of categories passed in as JSON and returns the one the user taps. The caller puts
 * the list in the "listjson" extra and a mode in "type". For the "shopping" and "food" modes the
 * chosen name is posted on EventBus; in any other mode it is returned through setResult. Either
 * way the screen then closes.
 */
package com.example.yld.ui.Main;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.example.yld.R;
import com.example.yld.base.BaseMvpActivity;
import com.example.yld.bean.EventBean;
import com.example.yld.bean.TypeBean;
import com.example.yld.ui.Main.adapter.TypeAdapter;
import com.example.yld.util.JsonUtil;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TypeActivity extends BaseMvpActivity {
    @BindView(R.id.type_rcv)
    RecyclerView rcv;
    @BindView(R.id.title_ivcancel)
    ImageView iv_cancel;
    @BindView(R.id.title_tvname)
    TextView tv_title;
    private TypeAdapter adapter;
    /**
     * Raw JSON array from the "listjson" extra, parsed once in initView into nlist.
     */
    private String listjson="";
    /**
     * Mode from the "type" extra that chooses between the EventBus path and the setResult path.
     */
    private String istype="";
    /**
     * Backing list for the adapter; click positions index into this list, so it must stay in the
     * same order as the adapter.
     */
    private List<TypeBean> nlist=new ArrayList<>();
    @Override
    public int getLayoutId() {
        return R.layout.type_layout;
    }

    @Override
    public void initView() {
        tv_title.setText("选择分类");
        listjson=getIntent().getStringExtra("listjson");
        istype=getIntent().getStringExtra("type");
        // The TypeToken keeps the generic element type, so JsonUtil.parseJsonToList can build
        // TypeBean objects instead of untyped maps.
        Type listType = new TypeToken<List<TypeBean>>(){}.getType();
        nlist.addAll((Collection<? extends TypeBean>) JsonUtil.parseJsonToList(listjson,listType));
        rcv.setLayoutManager(new LinearLayoutManager(TypeActivity.this));
        adapter=new TypeAdapter(R.layout.alltype_item_layout,nlist,this);
        rcv.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // For "shopping" or "food", the EventBean carries the mode as msg and the tapped
                // name as title. For example, tapping an item named "A" in food mode posts msg
                // "food" and title "A". Any other mode, including null, returns the name under the
                // "type" result extra.
                if ("shopping".equals(istype)||"food".equals(istype)){
                    EventBean eventBean=new EventBean();
                    eventBean.setMsg(istype);
                    eventBean.setTitle(nlist.get(position).getName());
                    EventBus.getDefault().post(eventBean);
                }else {
                    setResult(RESULT_OK,new Intent().putExtra("type",nlist.get(position).getName()));
                }
                finish();
            }
        });
        iv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}

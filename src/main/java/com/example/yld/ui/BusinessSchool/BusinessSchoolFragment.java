/*
 * Shows a three-column grid of school classes and an image banner, both requested through
 * BusinessSchoolPresenter as soon as the view is set up. Tapping a class records its position and
 * requests that class's entries by ID, and the result decides whether to open a list screen, open
 * a web page for a single entry, or show a message. The service icon hands off to KfUtil, and the
 * status bar is set to light mode on init and whenever the fragment becomes visible again.
 */
package com.example.yld.ui.BusinessSchool;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.example.yld.R;
import com.example.yld.base.BaseMvpFragment;
import com.example.yld.bean.BaseArrayBean;
import com.example.yld.bean.BaseObjectBean;
import com.example.yld.bean.BusinessSchoolBean;
import com.example.yld.bean.SchoolBannerbean;
import com.example.yld.bean.SchoolDeBean;
import com.example.yld.contract.BusinessSchoolContract;
import com.example.yld.presenter.BusinessSchoolPresenter;
import com.example.yld.ui.BusinessSchool.Adapter.SchoolAdapter;
import com.example.yld.ui.BusinessSchool.activity.SchoolDeActivity;
import com.example.yld.ui.Main.WebViewActivity;
import com.example.yld.util.ApplicationUtil;
import com.example.yld.util.JsonUtil;
import com.example.yld.util.KfUtil;
import com.example.yld.util.StatusBarUtil;
import com.example.yld.util.ToastUtil;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class BusinessSchoolFragment extends BaseMvpFragment<BusinessSchoolPresenter> implements BusinessSchoolContract.View{


    @BindView(R.id.school_rcv)
    RecyclerView rcv;

    @BindView(R.id.school_banner)
    Banner banner;

    @BindView(R.id.business_ivkf)
    ImageView iv_kf;

    private SchoolAdapter adapter;

    /**
     * Shared with the adapter, so rows appended here appear in the grid after setList.
     */
    private  List<BusinessSchoolBean.ClassBean> mlist=new ArrayList<>();
    /**
     * Index of the last tapped row, -1 until a tap; onSchoolDeListSuccess reads the ID and name
     * from mlist at this index.
     */
    private int isposition=-1;
    @Override
    protected int getLayoutId() {
        return R.layout.businessschool_layout;

    }

    @Override
    protected void initView(View v){
        // The presenter must exist and be attached before the listeners and the two requests below
        // can use it.
        mPresenter=new BusinessSchoolPresenter();
        mPresenter.attachView(this);

        rcv.setLayoutManager(new GridLayoutManager(getActivity(),3));
        adapter = new SchoolAdapter(R.layout.school_item_layout, mlist, mContext);
        rcv.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                isposition=position;
                // Builds a body such as {"ID": "<tapped row's ID>"} from a one-key map and sends
                // it as JSON with the ApplicationUtil.JSON media type.
                Map<String,String> map=new HashMap<>();
                map.put("ID",mlist.get(position).getID());
                String json=JsonUtil.parseMapToJson(map);
                RequestBody requestBody=RequestBody.create(ApplicationUtil.JSON,json);
                mPresenter.SchoolList(requestBody);
            }
        });

        iv_kf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                KfUtil.setKf(mContext);
            }
        });
        // Starts the two initial loads; the no-argument SchoolList differs from the overload
        // called with a body on tap.
        mPresenter.SchoolList();
        mPresenter.SchoolBannerList();



    }

    @Override
    public void init() {

        StatusBarUtil.setLightMode(getActivity(), true);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        // Runs only when the fragment becomes visible again; init covers the first display.
        if(!hidden){
            StatusBarUtil.setLightMode(getActivity(), true);
        }
    }

    @Override
    public void onSchoolListSuccess(BaseObjectBean<BusinessSchoolBean> businessSchoolBeanBaseObjectBean) {

        // Rows from getCla are appended only when the response code is 1; any other code leaves
        // the grid unchanged.
        if(businessSchoolBeanBaseObjectBean!=null&&businessSchoolBeanBaseObjectBean.getCode()==1){
            mlist.addAll(businessSchoolBeanBaseObjectBean.getData().getCla());
            adapter.setList(mlist);
        }
    }

    @Override
    public void onSchoolBannerListSuccess(BaseArrayBean<SchoolBannerbean> baseArrayBean) {
        // The banner is set up only when data is present; each slide loads its picurl into the
        // holder's image with Glide, and the lifecycle observer ties the banner to this fragment.
        if(baseArrayBean!=null&&baseArrayBean.getData()!=null){
            banner.setAdapter(new BannerImageAdapter<SchoolBannerbean>(baseArrayBean.getData()) {
                @Override
                public void onBindView(BannerImageHolder holder, SchoolBannerbean schoolBannerbean, int position, int size) {
                    Glide.with(holder.itemView)
                            .load(schoolBannerbean.getPicurl())
                            .into(holder.imageView);
                }
            })

                    .addBannerLifecycleObserver(this)
                    .setIndicator(new CircleIndicator(mContext));
        }
    }

    @Override
    public void onSchoolDeListSuccess(BaseArrayBean<SchoolDeBean> baseArrayBean) {
        // With code 1, more than one entry opens SchoolDeActivity for the tapped class, exactly
        // one opens WebViewActivity with its content and class name, and an empty or null list
        // opens nothing; any other code shows the response message as a toast.
        if(baseArrayBean!=null&&baseArrayBean.getCode()==1){
            if(baseArrayBean.getData()!=null&&baseArrayBean.getData().size()>1){
                startActivity(new Intent(mContext, SchoolDeActivity.class).putExtra("id",mlist.get(isposition).getID()).putExtra("name",mlist.get(isposition).getName()));
            }else if(baseArrayBean.getData()!=null&&baseArrayBean.getData().size()==1){
                startActivity(new Intent(mContext, WebViewActivity.class).putExtra("url",baseArrayBean.getData().get(0).getContent()).putExtra("name",baseArrayBean.getData().get(0).getClassName()));
            }
        }else{
            ToastUtil.showShortToast(""+baseArrayBean.getMsg());
        }
    }
}

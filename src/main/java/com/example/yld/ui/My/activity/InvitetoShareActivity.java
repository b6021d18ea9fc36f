/*
 * Shows the invite page: the share link, a QR code image, a paged list of invited people, and
 * poster templates that can be saved to the gallery. initView uses the stored user type to choose
 * between user and merchant requests, then fires the link, QR code, template and first list
 * requests. The presenter answers through the matching on...Success callbacks, which fill
 * shareUrl, the image, nlist and the adapter. The fields type and index hold the current time
 * filter and page, and the picker, load-more and the list callbacks all share them. Saving a
 * template downloads its image with FileDownloader and inserts the file into the system image
 * gallery.
 */
package com.example.yld.ui.My.activity;

import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.example.yld.R;
import com.example.yld.base.BaseMvpActivity;
import com.example.yld.bean.BaseArrayBean;
import com.example.yld.bean.BaseObjectBean;
import com.example.yld.bean.EwmBean;
import com.example.yld.bean.JfCzBean;
import com.example.yld.bean.SjHbBean;
import com.example.yld.bean.UserYqBean;
import com.example.yld.contract.InvitetoShareContract;
import com.example.yld.presenter.InvitetoSharePresenter;
import com.example.yld.ui.home.adapter.InvitetoShareAdapter;
import com.example.yld.util.ApplicationUtil;
import com.example.yld.util.CopyAndPasteUtils;
import com.example.yld.util.DateUtil;
import com.example.yld.util.JsonUtil;
import com.example.yld.util.SpManager;
import com.example.yld.util.ToastUtil;
import com.example.yld.weight.ActionShareDialog;
import com.example.yld.weight.AlertHbDialog;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.util.FileDownloadUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * 邀请分享
 */
public class InvitetoShareActivity extends BaseMvpActivity<InvitetoSharePresenter> implements InvitetoShareContract.View  {

    @BindView(R.id.share_ivback)
    ImageView iv_back;
    @BindView(R.id.share_tvtitle)
    TextView tv_title;
    @BindView(R.id.share_tvyqlink)
    TextView tv_link;
    @BindView(R.id.invitetoshare_iv)
    ImageView iv_ewm;
    @BindView(R.id.invitetoshare_rcv)
    RecyclerView rcv;
    @BindView(R.id.invitetoshare_tvxz)
    TextView tv_xz;
    @BindView(R.id.share_tvlink)
    TextView tv_copylink;
    @BindView(R.id.share_tvshareapp)
    TextView tv_share;
    @BindView(R.id.tvMenu)
    TextView tvMenu;
    @BindView(R.id.llMenu)
    LinearLayout llMenu;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;

    private InvitetoShareAdapter adapter;
    /**
     * Filled by the template callbacks and handed to the save dialog; each successful answer
     * appends to it, and nothing in this class clears it.
     */
    private List<SjHbBean> nlist=new ArrayList<>();//红包模板
    /**
     * Overwritten by the link callbacks; until one of them succeeds, sharing builds its link from
     * this initial value.
     */
    private String shareUrl="https://share.example";
    /**
     * Time filter sent as TimeFilterType, from 1 to 5 in picker order, with 1 for the first entry
     * "全部".
     */
    private int type=1;
    /**
     * Invite list page number, starting at 1; the list callbacks use it to decide whether a page
     * replaces the adapter data or is appended to it.
     */
    private int index=1;
    @Override
    public void initView() {
        mPresenter = new InvitetoSharePresenter();
        mPresenter.attachView(this);
        //设置标题
        tv_title.setText("邀请分享");
        //邀请列表
        adapter = new InvitetoShareAdapter();
        // Inflated without a parent and handed to the adapter as its empty view, which the
        // empty-first-page case in the list callbacks relies on by setting the list to null.
        View empty = View.inflate(this,R.layout.invitetoshare_layout_empty,null);
        adapter.setEmptyView(empty);
        rcv.setFocusable(false);
        rcv.setFocusableInTouchMode(false);
        rcv.setNestedScrollingEnabled(false);
        rcv.setLayoutManager(new LinearLayoutManager(this));
        rcv.setAdapter(adapter);
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page number is raised before the request and is lowered again if the
                // server refuses the page.
                index++;
                setYqList(type);
            }
        });
        //设置数据
        if (SpManager.getUserType() == 0) {//普通用户
            mPresenter.UserUrlData();
            mPresenter.UserNumData();
            mPresenter.UserHbData();
        } else {//商家
            mPresenter.SjUrlData();
            mPresenter.SjNumData();
            mPresenter.SjHbData();
        }
        // The downloader is set up here, before any save can start a download in setXzData.
        FileDownloader.setup(InvitetoShareActivity.this);
        setYqList(type);
        //监听事件
        initListener();
    }

    private void initListener() {
        //点击返回
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //点击保存图片
        tv_xz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog receives the current template list, and the string it passes back is
                // used as the image URL to download; if no template answer has arrived yet, the
                // list is empty.
                dialog=new AlertHbDialog(InvitetoShareActivity.this, new AlertHbDialog.PriorityListener() {
                    @Override
                    public void refreshPriorityUI(String i) {
                        setXzData(i);
                    }
                }).builder();
                dialog.setMsg(nlist);
                dialog.show();
            }
        });
        //复制链接
        tv_copylink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies the text shown in the link view, which holds the server URL once a link
                // callback has succeeded.
                CopyAndPasteUtils.copy(tv_link.getText().toString(),InvitetoShareActivity.this);
                ToastUtil.showShortToast("复制成功");
            }
        });
        // Picker labels in filter order: choosing "三月内" at index 2 sets type to 2 + 1 = 3.
        final String[] list={"全部", "一月内", "三月内","半年内","一年内"};
        //类型筛选
        llMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 弹出选择器
                OptionsPickerView pvOptions = new OptionsPickerBuilder(InvitetoShareActivity.this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        // A new filter restarts at page 1, so the answer replaces the list instead
                        // of being appended; load-more is switched back on and its no-more state
                        // cleared, undoing what an earlier empty page set.
                        type=options1+1;
                        index=1;
                        setYqList(type);
                        tvMenu.setText(list[options1]);
                        refresh.resetNoMoreData();
                        refresh.setEnableLoadMore(true);
                    }
                }).setOutSideCancelable(false).setSelectOptions(0)
                        .setCancelText("取消").setSubmitText("确认")
                        .setCancelColor(getResources().getColor(R.color.bg_f3))
                        .setSubmitColor(getResources().getColor(R.color.bg_f3))
                        .build();
                pvOptions.show();//弹出显示
                pvOptions.setPicker(Arrays.asList(list));//绑定数据
            }
        });
        //分享到微信和微博
        tv_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Adds jumpType=5 to the current share URL; the same link goes into the web card
                // for all three platforms and into the dialog's copy action.
                String url=shareUrl+"&jumpType=5";
                UMWeb web = new UMWeb(url);
                web.setTitle("优乐兑");//标题
                UMImage thumb =  new UMImage(InvitetoShareActivity.this, R.mipmap.icon_app);//缩略图
                web.setThumb(thumb);  //缩略图
                web.setDescription("智慧生活，链接你我");//描述

                ActionShareDialog dialog=new ActionShareDialog(InvitetoShareActivity.this);
                dialog.builder().ShareFriend("微信好友", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Every platform button shares the same web card, with the title,
                        // description and app icon thumbnail set above.
                        new ShareAction(InvitetoShareActivity.this).setPlatform(SHARE_MEDIA.WEIXIN).withMedia(web).share();
                    }
                }).ShareFriendCircle("朋友圈", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new ShareAction(InvitetoShareActivity.this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).withMedia(web).share();
                    }
                }).ShareWb("微博", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new ShareAction(InvitetoShareActivity.this).setPlatform(SHARE_MEDIA.SINA).withMedia(web).share();
                    }
                }).ShareCopy(url).show();
            }
        });
    }
    private AlertHbDialog dialog;
    private void setXzData(String url) {
        showLoading();
        // The file goes into a hb_save folder under the downloader's default root directory and is
        // named by DateUtil.millis() with a png extension.
        final String path= FileDownloadUtils.getDefaultSaveRootPath()+ File.separator+"hb_save"+File.separator+ DateUtil.millis()+"."+"png";
        FileDownloader.getImpl().create(url).setPath(path).
                setListener(new FileDownloadListener() {
                    @Override
                    protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                    }

                    @Override
                    protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                    }

                    @Override
                    protected void completed(BaseDownloadTask task) {
                        // The loading indicator is hidden only here and in error; the other
                        // callbacks are empty. The downloaded file is then inserted into the
                        // system image gallery through MediaStore, and if the file is not found,
                        // the stack trace is printed after the success toast has already shown.
                        hideLoading();
                        ToastUtil.showShortToast("下载完成");
                        try {
                            MediaStore.Images.Media.insertImage(getContentResolver(), path, "title", null);
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                    }

                    @Override
                    protected void error(BaseDownloadTask task, Throwable e) {
                        hideLoading();
                        ToastUtil.showShortToast("下载失败");
                    }

                    @Override
                    protected void warn(BaseDownloadTask task) {

                    }

                    @Override
                    protected void connected(BaseDownloadTask task, String etag, boolean isContinue, int soFarBytes, int totalBytes) {

                    }

                    @Override
                    protected void blockComplete(BaseDownloadTask task) {

                    }

                    @Override
                    protected void retry(final BaseDownloadTask task, final Throwable ex, final int retryingTimes, final int soFarBytes) {

                    }
                }).start();

    }
    /**
     * The parameter gives the filter and the field index gives the page. Example: filter "三月内" on
     * the second page sends TimeFilterType "3", pageIndex "2" and pageSize "20", all as strings.
     * The answer comes back in onUserYqListSuccess or onSjYqListSuccess.
     */
    private void setYqList(int type){
        Map<String,Object> map=new HashMap<>();
        //类型
        map.put("TimeFilterType",""+type);
        //页码
        map.put("pageIndex",""+index);
        //数量
        map.put("pageSize","20");
        //转为json
        String json= JsonUtil.parseMapToJson(map);
        //转为RequestBody请求
        RequestBody requestBody = RequestBody.create(ApplicationUtil.JSON,json);
        if (SpManager.getUserType() == 0) {//普通用户
            mPresenter.UserYqList(requestBody);
        } else {//商家
            mPresenter.SjYqList(requestBody);
        }
    }
    @Override
    public void onUserUrlSuccess(BaseObjectBean<JfCzBean> mData) {
        // On code 1 the server URL replaces shareUrl and is shown in the link view, so copy and
        // share both use it from then on; any other code only shows the server message.
        if (mData != null && mData.getCode() == 1) {
            shareUrl=mData.getData().getUrl();
            tv_link.setText(shareUrl);
        } else {
            ToastUtil.showShortToast(""+mData.getMsg());
        }
    }

    @Override
    public void onSjUrlSuccess(BaseObjectBean<JfCzBean> mData) {
        if (mData != null && mData.getCode() == 1) {
            shareUrl=mData.getData().getUrl();
            tv_link.setText(shareUrl);
        } else {
            ToastUtil.showShortToast(""+mData.getMsg());
        }
    }

    @Override
    public void onUserNumSuccess(BaseObjectBean<EwmBean> mData) {
        if (mData != null && mData.getCode() == 1) {
            // Memory and disk caching are both turned off, so the QR code image is fetched anew
            // each time rather than taken from a cache.
            Glide.with(this).load(mData.getData().getQRcodeImagePath()).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(iv_ewm);
        } else {
            ToastUtil.showShortToast(""+mData.getMsg());
        }
    }

    @Override
    public void onSjNumSuccess(BaseObjectBean<EwmBean> mData) {
        if (mData != null && mData.getCode() == 1) {
            Glide.with(this).load(mData.getData().getQRcodeImagePath()).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(iv_ewm);
        } else {
            ToastUtil.showShortToast(""+mData.getMsg());
        }
    }

    @Override
    public void onUserYqListSuccess(BaseObjectBean<UserYqBean> mData) {
        if (mData != null && mData.getCode() == 1) {
            // A non-empty page replaces the adapter data on page 1 and is appended on later pages.
            // An empty later page marks the footer as having no more data until the picker resets
            // it.
            if(mData.getData().getList()!=null && mData.getData().getList().size()>0){
                if(index==1) {
                    adapter.setList(mData.getData().getList());
                }else{
                    adapter.addData(mData.getData().getList());
                }
            }else{
                if(index==1) {
                    // An empty first page clears the list so the empty view shows, and turns
                    // load-more off. The picker turns it back on when a filter is chosen.
                    adapter.setList(null);
                    refresh.setEnableLoadMore(false);
                }else{
                    refresh.setNoMoreData(true);
                }
            }
        } else {
            // A failed page lowers index so the next load-more asks for the same page again: a
            // failure on page 3 sets index back to 2, and the next load-more raises it to 3 once
            // more. Page 1 stays at 1.
            if (index > 1) {
                index--;
            }
            ToastUtil.showShortToast(""+mData.getMsg());
        }
        // Runs on success and failure alike, so the load-more footer stops after every answer.
        refresh.finishLoadMore();
    }

    @Override
    public void onSjYqListSuccess(BaseObjectBean<UserYqBean> mData) {
        if (mData != null && mData.getCode() == 1) {
            if(mData.getData().getList()!=null && mData.getData().getList().size()>0){
                if(index==1) {
                    adapter.setList(mData.getData().getList());
                }else{
                    adapter.addData(mData.getData().getList());
                }
            }else{
                if(index==1) {
                    adapter.setList(null);
                    refresh.setEnableLoadMore(false);
                }else{
                    refresh.setNoMoreData(true);
                }
            }
        } else {
            if (index > 1) {
                index--;
            }
            ToastUtil.showShortToast(""+mData.getMsg());
        }
        refresh.finishLoadMore();
    }

    @Override
    public void onUserHbSuccess(BaseArrayBean<SjHbBean> mData) {
        if (mData != null && mData.getCode() == 1) {
            nlist.addAll(mData.getData());
        } else {
            ToastUtil.showShortToast(""+mData.getMsg());
        }
    }

    @Override
    public void onSjHbSuccess(BaseArrayBean<SjHbBean> mData) {
        if (mData != null && mData.getCode() == 1) {
            nlist.addAll(mData.getData());
        } else {
            ToastUtil.showShortToast(""+mData.getMsg());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the share SDK's hold on this activity once it is destroyed.
        UMShareAPI.get(this).release();
    }

    @Override
    public int getLayoutId() {
        return R.layout.invitetoshare_layout;
    }
}

/*
 * Lets the user list, add, edit and delete categories. The list is fetched 20 rows a page through
 * ClassIfiedPresenter, and every add, edit or delete is sent as a JSON body whose reply comes back
 * in one of the on...Success callbacks. Choosing a picture in the add or edit dialog opens
 * PictureSelector. The chosen file is uploaded from onActivityResult, and the path the server
 * returns is held in classpic until the dialog's confirm callback sends it. Because classid,
 * classpic and isposition are shared between click handlers and callbacks, the upload must finish
 * before confirming, or the request carries the earlier value.
 */
package com.example.yld.ui.My.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.example.yld.R;
import com.example.yld.base.BaseMvpActivity;
import com.example.yld.bean.BaseObjectBean;
import com.example.yld.bean.ClassIfiedBean;
import com.example.yld.contract.ClassIfiedMagContract;
import com.example.yld.net.RetrofitClient;
import com.example.yld.presenter.ClassIfiedPresenter;
import com.example.yld.ui.My.adapter.ClassifiedmagAdapter;
import com.example.yld.util.ApplicationUtil;
import com.example.yld.util.CheckPermissionUtils;
import com.example.yld.util.GlideEngine;
import com.example.yld.util.JsonUtil;
import com.example.yld.util.ToastUtil;
import com.example.yld.weight.AlertAddTypeDialog;
import com.example.yld.weight.AlertPdDialog;
import com.example.yld.weight.AlertUpTypeDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 分类管理
 */
public class ClassifiedMagActivity extends BaseMvpActivity<ClassIfiedPresenter> implements ClassIfiedMagContract.View {
    /**
     * Title-bar add action; initView makes it visible before wiring its click to the add dialog.
     */
    @BindView(R.id.title_tvaddtype)
    TextView tv_addtype;
    @BindView(R.id.title_tvbackname)
    TextView tv_title;
    @BindView(R.id.title_ivback)
    ImageView iv_back;
    @BindView(R.id.classifiedmag_rcv)
    RecyclerView rcv;
    /**
     * Drives pull-to-refresh and load-more; onClassifiedListSuccess finishes both indicators on
     * every reply, success or not.
     */
    @BindView(R.id.classifiedmag_srl)
    RefreshLayout refreshLayout;
    /**
     * Empty-state text, shown instead of rcv only when page 1 comes back with no rows.
     */
    @BindView(R.id.classifiedmag_tvno)
    TextView tv_no;
    private ClassifiedmagAdapter adapter;
    /**
     * The same list object is handed to the adapter, so pages are appended to it and positions
     * from child clicks index straight into it.
     */
    private List<ClassIfiedBean.ListBean> mlist = new ArrayList<>();
    /**
     * 1-based page sent as pageIndex; stepped back by one when a later page fails, so the next
     * load-more asks for that page again.
     */
    private int page = 1;
    /**
     * Both dialogs are kept as fields so the upload reply can refresh their preview and the
     * success callbacks can dismiss them.
     */
    private AlertAddTypeDialog dialog;
    private AlertUpTypeDialog updialog;
    private AlertPdDialog pdDialog;
    /**
     * Row index captured when a delete is confirmed and removed from mlist once the server agrees;
     * -1 until a delete is confirmed.
     */
    private int isposition = -1;
    /**
     * ID of the row last tapped for edit or delete, sent as ClassID by update and as RateId by
     * delete.
     */
    private String classid = "";
    /**
     * Picture path sent with add or update: the edited row's own picture, or empty for a new
     * category, until an upload replaces it with the path the server returns.
     */
    private String classpic = "";
    /**
     * Local compressed file of the last upload, used only as the preview shown in the open dialog.
     */
    private String imgurl = "";
    /**
     * Name and rate of the row being edited, passed back to the edit dialog so a refreshed picture
     * keeps its text.
     */
    private String ratename = "";
    private String rate = "";
    /**
     * Media returned by the last picker result; the upload and the preview path both read from it.
     */
    private ArrayList<LocalMedia> imgs = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.classifiedmag_layout;
    }

    @Override
    public void initView() {
        // The presenter must be attached before the first setList call at the end of this method.
        mPresenter = new ClassIfiedPresenter();
        mPresenter.attachView(this);
        tv_addtype.setVisibility(View.VISIBLE);
        tv_title.setText("分类管理");
        rcv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ClassifiedmagAdapter(R.layout.classified_item_layout, mlist, this);
        rcv.setAdapter(adapter);
        // Each child view must be registered by id, or taps on it never reach the child click
        // listener below.
        adapter.addChildClickViewIds(R.id.classified_item_tvxg);
        adapter.addChildClickViewIds(R.id.classified_item_tvdel);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.classified_item_tvxg://修改
                        // Copy the tapped row into shared fields, because setUpFl and
                        // ongetTuSuccess run later from dialog and network callbacks, not from
                        // this tap.
                        classpic = mlist.get(position).getClassPic();
                        classid = mlist.get(position).getID();
                        rate = mlist.get(position).getRate();
                        ratename = mlist.get(position).getClassName();
                        // A new dialog is built on each tap; its confirm callback passes the
                        // entered rate and name to setUpFl, which adds classid and classpic.
                        updialog = new AlertUpTypeDialog(ClassifiedMagActivity.this, new AlertUpTypeDialog.PriorityListener() {
                            @Override
                            public void refreshPriorityUI(String Rate, String Ratename) {
                                setUpFl(Rate, Ratename);
                            }
                        }).builder();
                        updialog.setMsg(mlist.get(position).getClassPic(), mlist.get(position).getClassName(), mlist.get(position).getRate());
                        // In this dialog the negative button starts picture selection rather than
                        // cancelling.
                        updialog.setNegativeButton(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                                // Without camera and album permission only a toast is shown; when
                                // granted, the chosen picture arrives in onActivityResult.
                                if (CheckPermissionUtils.checkCameraPermission(ClassifiedMagActivity.this)) {
                                    // The two picker chains differ only in imageFormat, chosen by
                                    // whether the device runs Android 10 (Q) or later.
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                        PictureSelector.create(ClassifiedMagActivity.this)
                                                .openGallery(PictureMimeType.ofImage())
                                                .imageEngine(GlideEngine.createGlideEngine())
                                                .maxSelectNum(1)
                                                .imageSpanCount(4)
                                                .selectionMode(PictureConfig.MULTIPLE)
                                                .isPreviewImage(true)
                                                .isCamera(true)
                                                .isZoomAnim(true)
                                                .compress(true)
                                                .imageFormat("image/png")// 拍照保存图片格式后缀
                                                .forResult(PictureConfig.CHOOSE_REQUEST);
                                    } else {
                                        PictureSelector.create(ClassifiedMagActivity.this)
                                                .openGallery(PictureMimeType.ofImage())
                                                .imageEngine(GlideEngine.createGlideEngine())
                                                .maxSelectNum(1)
                                                .imageSpanCount(4)
                                                .selectionMode(PictureConfig.MULTIPLE)
                                                .isPreviewImage(true)
                                                .isCamera(true)
                                                .isZoomAnim(true)
                                                .compress(true)
                                                .imageFormat(".png")// 拍照保存图片格式后缀
                                                .forResult(PictureConfig.CHOOSE_REQUEST);
                                    }
                                } else {
                                    ToastUtil.showShortToast("请开启拍照和访问相册的权限");
                                }
                            }
                        });
                        updialog.show();
                        break;
                    case R.id.classified_item_tvdel://删除
                        // Delete asks for confirmation first; the row's id and position are
                        // captured only when the user confirms.
                        pdDialog = new AlertPdDialog(ClassifiedMagActivity.this).builder().setMsg("确认删除").setNegativeButton(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                classid = mlist.get(position).getID();
                                isposition = position;
                                setDelFl();
                            }
                        });
                        pdDialog.show();

                        break;
                }
            }
        });
        // Loads page 1 straight away; refresh and load-more listeners are attached just after by
        // initListener.
        setList();
        initListener();
    }

    private void initListener() {
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        tv_addtype.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clear any picture left over from an earlier edit, so a new category is sent with
                // no picture unless one is uploaded.
                classpic = "";
                dialog = new AlertAddTypeDialog(ClassifiedMagActivity.this, new AlertAddTypeDialog.PriorityListener() {
                    @Override
                    public void refreshPriorityUI(String Rate, String Ratename) {
                        setAddFl(Rate, Ratename);
                    }
                }).builder();
                // The add dialog opens with an empty preview.
                dialog.setMsg("");
                dialog.setNegativeButton(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (CheckPermissionUtils.checkCameraPermission(ClassifiedMagActivity.this)) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                PictureSelector.create(ClassifiedMagActivity.this)
                                        .openGallery(PictureMimeType.ofImage())
                                        .imageEngine(GlideEngine.createGlideEngine())
                                        .maxSelectNum(1)
                                        .imageSpanCount(4)
                                        .selectionMode(PictureConfig.MULTIPLE)
                                        .isPreviewImage(true)
                                        .isCamera(true)
                                        .isZoomAnim(true)
                                        .compress(true)
                                        .imageFormat("image/png")// 拍照保存图片格式后缀
                                        .forResult(PictureConfig.CHOOSE_REQUEST);
                            } else {
                                PictureSelector.create(ClassifiedMagActivity.this)
                                        .openGallery(PictureMimeType.ofImage())
                                        .imageEngine(GlideEngine.createGlideEngine())
                                        .maxSelectNum(1)
                                        .imageSpanCount(4)
                                        .selectionMode(PictureConfig.MULTIPLE)
                                        .isPreviewImage(true)
                                        .isCamera(true)
                                        .isZoomAnim(true)
                                        .compress(true)
                                        .imageFormat(".png")// 拍照保存图片格式后缀
                                        .forResult(PictureConfig.CHOOSE_REQUEST);
                            }
                        } else {
                            ToastUtil.showShortToast("请开启拍照和访问相册的权限");
                        }
                    }
                });
                dialog.show();
            }
        });
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Ask for the next page; onClassifiedListSuccess appends it to the rows already
                // shown.
                page++;
                setList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                // Rows are cleared and the adapter notified before the request, so the append in
                // the callback starts from an empty list.
                mlist.clear();
                adapter.notifyDataSetChanged();
                setList();
            }
        });
    }

    /**
     * Sends pageIndex as a number and pageSize as the string 20. Both paging and the reload after
     * add or update pass through here.
     */
    private void setList() {
        Map<String, Object> map = new HashMap<>();
        map.put("pageIndex", page);
        map.put("pageSize", "20");
        String mtoken = JsonUtil.parseMapToJson(map);
        RequestBody body = RequestBody.create(ApplicationUtil.JSON, mtoken);
        mPresenter.ClassifiedList(body);
    }

    @Override
    public void onClassifiedListSuccess(BaseObjectBean<ClassIfiedBean> classIfiedBeanBaseObjectBean) {
        // Stop both indicators first so neither spinner stays on after a failed or empty reply.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        if (classIfiedBeanBaseObjectBean != null && classIfiedBeanBaseObjectBean.getCode() == 1) {
            // Only page 1 decides the empty state. For example, page 1 with 0 rows hides rcv and
            // shows tv_no, while page 3 with 0 rows leaves the earlier rows visible.
            if (page == 1) {
                if (classIfiedBeanBaseObjectBean.getData().getList() != null && classIfiedBeanBaseObjectBean.getData().getList().size() > 0) {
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
            if (classIfiedBeanBaseObjectBean.getData().getList() != null) {
                mlist.addAll(classIfiedBeanBaseObjectBean.getData().getList());
            }
            // The adapter is given the whole accumulated list, not just the new page.
            adapter.setList(mlist);
        } else {
            // Undo the load-more step. For example, if page 3 fails, page drops back to 2 and the
            // next load-more asks for 3 again; page 1 is never lowered.
            if (page > 1) {
                page--;
            }
            ToastUtil.showShortToast("" + classIfiedBeanBaseObjectBean.getMsg());
        }
    }

    /*************************************添加分类****************************/
    private void setAddFl(String Rate, String Ratename) {
        // Every occurrence of the image base URL is removed, so a row picture stored as ApiImgurl
        // followed by a file path is sent as the file path alone.
        classpic = classpic.replace(RetrofitClient.ApiImgurl, "");
        Map<String, Object> map = new HashMap<>();
        // Add sends Rate, RateName and picUrl, while update sends ClassID, Rate, ClassName and
        // ClassPic.
        map.put("Rate", Rate);
        map.put("RateName", Ratename);
        map.put("picUrl", classpic);
        String mtoken = JsonUtil.parseMapToJson(map);
        RequestBody body = RequestBody.create(ApplicationUtil.JSON, mtoken);
        mPresenter.AddClass(body);
    }

    @Override
    public void onAddClassSuccess(BaseObjectBean<String> objectBaseObjectBean) {
        // On success the dialog closes and the list reloads from page 1, so the new row shows
        // where the server places it; on failure the dialog stays open for another try.
        if (objectBaseObjectBean != null && objectBaseObjectBean.getCode() == 1) {
            dialog.dismiss();
            ToastUtil.showShortToast("" + objectBaseObjectBean.getData());
            page = 1;
            mlist.clear();
            adapter.notifyDataSetChanged();
            setList();
        } else {
            ToastUtil.showShortToast("" + objectBaseObjectBean.getMsg());
        }
    }

    /**************************更新分类****************************/
    private void setUpFl(String Rate, String Ratename) {
        // The edited row's own picture may still start with the base URL when no new image was
        // uploaded, so it is stripped here the same way as in add.
        classpic = classpic.replace(RetrofitClient.ApiImgurl, "");
        Map<String, Object> map = new HashMap<>();
        // classid was set by the most recent edit tap.
        map.put("ClassID", classid);
        map.put("Rate", Rate);
        map.put("ClassName", Ratename);
        map.put("ClassPic", classpic);
        String mtoken = JsonUtil.parseMapToJson(map);
        RequestBody body = RequestBody.create(ApplicationUtil.JSON, mtoken);
        mPresenter.UpClass(body);
    }

    @Override
    public void onUpClassSuccess(BaseObjectBean<String> objectBaseObjectBean) {
        if (objectBaseObjectBean != null && objectBaseObjectBean.getCode() == 1) {
            // Same reload as add: dismiss, clear, and fetch page 1 again, so edited values come
            // from the server.
            updialog.dismiss();
            ToastUtil.showShortToast("" + objectBaseObjectBean.getData());
            page = 1;
            mlist.clear();
            adapter.notifyDataSetChanged();
            setList();
        } else {
            ToastUtil.showShortToast("" + objectBaseObjectBean.getMsg());
        }
    }

    /***********************删除分类********************************/
    private void setDelFl() {
        Map<String, Object> map = new HashMap<>();
        map.put("RateId", classid);
        String mtoken = JsonUtil.parseMapToJson(map);
        RequestBody body = RequestBody.create(ApplicationUtil.JSON, mtoken);
        mPresenter.DelClass(body);
    }

    @Override
    public void onDelClassSuccess(BaseObjectBean<String> objectBaseObjectBean) {
        // Unlike add and update, a delete removes the row locally instead of reloading, using the
        // index saved at confirmation, so the list must not change between confirm and reply.
        if (objectBaseObjectBean != null && objectBaseObjectBean.getCode() == 1) {
            ToastUtil.showShortToast("" + objectBaseObjectBean.getData());
            mlist.remove(isposition);
            adapter.setList(mlist);
            pdDialog.dismiss();
        } else {
            ToastUtil.showShortToast("" + objectBaseObjectBean.getMsg());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Only request code 188 is handled; the picked media replace imgs and are uploaded at
            // once, before the user confirms the dialog.
            case 188:
                if (resultCode == Activity.RESULT_OK) {
                    List<LocalMedia> imgss = PictureSelector.obtainMultipleResult(data);
                    imgs.clear();
                    imgs.addAll(imgss);
                    setImgData();
                }
                break;
        }
    }

    /**
     * Builds one multipart entry per picked file, which is a single entry with maxSelectNum(1).
     */
    private void setImgData() {
        Map<String, RequestBody> requestBodyMap = new HashMap<>();
        for (int i = 0; i < imgs.size(); i++) {
            // Reads the compressed copy, which exists because the picker was opened with
            // compress(true).
            File file = new File(imgs.get(i).getCompressPath());
            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            // The key closes the part name with a quote and appends filename=..., so a header
            // written as form-data; name="key" also carries the file name.
            requestBodyMap.put("FileContent\";filename=\"" + file.getName(), requestBody);
        }
        mPresenter.GetTuData(requestBodyMap);
    }

    @Override
    public void ongetTuSuccess(BaseObjectBean<String> objectBaseObjectBean) {
        if (objectBaseObjectBean != null && objectBaseObjectBean.getCode() == 1) {
            // The server's path is kept for the next add or update, while the dialogs preview the
            // local compressed file.
            classpic = objectBaseObjectBean.getData();
            imgurl = imgs.get(0).getCompressPath();
            // Either dialog field may still hold a dialog from an earlier tap, so each non-null
            // one is refreshed; the edit dialog gets back the saved name and rate.
            if (updialog != null) {
                updialog.setMsg(imgurl, ratename, rate);
            }
            if (dialog != null) {
                dialog.setMsg(imgurl);
            }

        } else {
            ToastUtil.showShortToast("" + objectBaseObjectBean.getMsg());
        }
        // The picker's cache files are cleared after every upload reply, whether it succeeded or
        // not.
        PictureFileUtils.deleteCacheDirFile(this, 0);
    }
}

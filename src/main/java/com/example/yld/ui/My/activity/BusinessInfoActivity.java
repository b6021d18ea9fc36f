/*
 * Edits a merchant's profile: it loads the current record through the presenter, fills the form,
 * and sends the edited record back as JSON. Every edit, pick or upload first swaps the disabled
 * submit label tv_tjno for the active one, tv_tj, so submitting is offered only after something
 * changed. Pictures and videos are uploaded one request per file before submitting; the server's
 * relative paths are kept for sending, while full URLs are used for display. A map screen supplies
 * the address point, and a reverse geocode of that point refreshes the city name. Picking a
 * top-level category requests its sub-categories, which feed the second picker.
 */
package com.example.yld.ui.My.activity;

import android.content.Intent;
import android.os.Build;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.example.yld.R;
import com.example.yld.base.BaseMvpActivity;
import com.example.yld.bean.BaseArrayBean;
import com.example.yld.bean.BaseObjectBean;
import com.example.yld.bean.SjMsgBean;
import com.example.yld.bean.SjMsgTypeBean;
import com.example.yld.bean.StateBean;
import com.example.yld.contract.BusinessInfoContract;
import com.example.yld.net.RetrofitClient;
import com.example.yld.presenter.BusinessInfoPresenter;
import com.example.yld.ui.My.adapter.ImgAdapter;
import com.example.yld.util.ApplicationUtil;
import com.example.yld.util.CheckPermissionUtils;
import com.example.yld.util.DataUtils;
import com.example.yld.util.DateUtil;
import com.example.yld.util.GetGPSUtil;
import com.example.yld.util.GlideEngine;
import com.example.yld.util.JsonUtil;
import com.example.yld.util.MyEditText;
import com.example.yld.util.ToastUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 *  商家信息
 */
public class BusinessInfoActivity extends BaseMvpActivity<BusinessInfoPresenter> implements BusinessInfoContract.View, OnGetGeoCoderResultListener {
    @BindView(R.id.title_ivback)
    ImageView iv_back;

    @BindView(R.id.title_tvbackname)
    TextView tv_title;

    @BindView(R.id.sjmsg_etname)
    EditText et_name;
    @BindView(R.id.sjmsg_etms)
    MyEditText et_ms;
    @BindView(R.id.sjmsg_tvmsnum)
    TextView tv_msnum;
    @BindView(R.id.sjmsg_etlink)
    EditText et_link;
    @BindView(R.id.sjmsg_etaddress)
    EditText et_address;

    @BindView(R.id.sjmsg_tvaddress)
    TextView tv_address;

    @BindView(R.id.sjmsg_tvtype)
    TextView tv_type;
    @BindView(R.id.sjmsg_tvtwotype)
    TextView tv_twotype;
    @BindView(R.id.sjmsg_tvstarttime)
    TextView tv_starttime;
    @BindView(R.id.sjmsg_tvendtime)
    TextView tv_endtime;
    @BindView(R.id.sjmsg_etbl)
    EditText et_bl;
    @BindView(R.id.sjmsg_etcall)
    EditText et_call;

    @BindView(R.id.businessinfo_tvlogo)
    TextView tv_logo;
    @BindView(R.id.businessinfo_tvvideo)
    TextView tv_video;
    @BindView(R.id.businessinfo_tvjs)
    TextView tv_js;

    @BindView(R.id.sjmsg_tvtj)
    TextView tv_tj;
    @BindView(R.id.sjmsg_tvtjno)
    TextView tv_tjno;

    @BindView(R.id.sjmsg_rcv)
    RecyclerView rcv_img;

    @BindView(R.id.img_iv)
    ImageView iv_logo;

    @BindView(R.id.img_rl)
    RelativeLayout rl_img;
    @BindView(R.id.img_ivdel)
    ImageView iv_del;

    @BindView(R.id.img_rlvideo)
    RelativeLayout rl_video;
    @BindView(R.id.img_ivdelvideo)
    ImageView iv_delvideo;

    @BindView(R.id.img_ivvideo)
    ImageView iv_video;

    /**
     * Shows blist as the introduction image list; it is built on the same list object that the
     * delete handler edits.
     */
    private ImgAdapter imgAdapter;

    /**
     * Introduction image paths as they are sent to the server, index for index in step with blist.
     */
    private List<String> imglist = new ArrayList<>();
    /**
     * Introduction images as shown by the adapter; uploads add the image base URL in front of the
     * server path.
     */
    private List<String> blist = new ArrayList<>();
    /**
     * Sub-category names, index for index in step with tlist, so a picker position chosen in
     * titlelist looks up the id in tlist.
     */
    private List<String> titlelist = new ArrayList<>();
    private List<SjMsgTypeBean> tlist = new ArrayList<>();
    /**
     * The current batch of picked images; its size is the number of upload replies setImgData
     * waits for.
     */
    private ArrayList<LocalMedia> imgs = new ArrayList<>();
    private ArrayList<LocalMedia>  videos = new ArrayList<>();
    /**
     * Path of the video uploaded on this screen, empty when none. It is kept out of imglist so
     * that imglist and blist stay in step.
     */
    private String videoPath = "";
    /**
     * Longitude string, passed to LatLng as the second argument; PointY is the latitude.
     */
    private String PointX = "";
    private String PointY = "";
    /**
     * name, ms, link, call, mr_bl and address hold the loaded values that the text watchers
     * compare against to detect an edit.
     */
    private String name = "";
    private String address = "";
    private String cityname = "";
    /**
     * Id of the chosen sub-category, sent as Category; empty after a new top-level pick until a
     * sub-category is chosen.
     */
    private String sjtype="";
    private String sjlogo = "";
    private String istype = "";//1-展示图，2-头像，3-视频
    private String city = "";
    private String ms = "";
    private String link = "";
    private String call = "";
    private String mr_bl = "";
    private GeoCoder geoCoder = null; // 地址/坐标编码器引用
    /**
     * Count of image upload replies, successes and errors alike, in the current batch.
     */
    private int imgpage = 0;
    @Override
    public int getLayoutId() {
        return R.layout.businessinfo_layout;
    }

    @Override
    public void initView() {
        // The presenter is attached before the first request so the reply has a view to report to.
        mPresenter = new BusinessInfoPresenter();
        mPresenter.attachView(this);
        tv_title.setText("商家账号");
        // The adapter shares blist, so later setList(blist) calls refresh it from the same list.
        rcv_img.setLayoutManager(new LinearLayoutManager(this));
        imgAdapter = new ImgAdapter(R.layout.img_layout,blist,this);
        rcv_img.setAdapter(imgAdapter);
        mPresenter.SjMsgData();
        // The form starts in the unchanged state, with only the disabled submit label shown.
        tv_tj.setVisibility(View.GONE);
        tv_tjno.setVisibility(View.VISIBLE);
        initListener();
    }

    private void initListener() {

        // city is only a fallback for cityname, used when the loaded record has no city; without
        // location permission a default city name is used.
        if (CheckPermissionUtils.checkLocationPermission(this)){
            city = GetGPSUtil.getInstance().getLngAndLat(this);
        }else{
            city = "北京";
            ToastUtil.showShortToast("请打开位置权限");
        }

        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Only the delete icon of a row is registered for clicks, so the listener's position
        // always refers to a delete tap.
        imgAdapter.addChildClickViewIds(R.id.img_ivdel);
        imgAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if(tv_tjno.getVisibility() == View.VISIBLE){
                    tv_tj.setVisibility(View.VISIBLE);
                    tv_tjno.setVisibility(View.GONE);
                }
                // The same position is removed from both lists so that imglist, which is sent,
                // keeps matching blist, which is shown.
                blist.remove(position);
                imglist.remove(position);
                imgAdapter.setList(blist);
            }
        });
        tv_address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(tv_tjno.getVisibility() == View.VISIBLE){
                    tv_tj.setVisibility(View.VISIBLE);
                    tv_tjno.setVisibility(View.GONE);
                }
                // Sends the current point, name, address and city to the map screen; the reply
                // under request code 909 is handled in onActivityResult.
                startActivityForResult(new Intent(BusinessInfoActivity.this, BaiduActivity.class).putExtra("pointx",PointX).putExtra("pointy",PointY).putExtra("name",name).putExtra("address",address).putExtra("cityname",cityname).putExtra("iset","yes"), 909);
            }
        });
        tv_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(tv_tjno.getVisibility() == View.VISIBLE){
                    tv_tj.setVisibility(View.VISIBLE);
                    tv_tjno.setVisibility(View.GONE);
                }
                OptionsPickerView pvCustomOptions = new OptionsPickerBuilder(BusinessInfoActivity.this, new OnOptionsSelectListener() {
                    //返回的分别是三个级别的选中位置
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        // options1 indexes both DataUtils lists, the title list for the label and
                        // the StateBean list for the code sent on.
                        tv_type.setText(""+DataUtils.SjTypetitleList().get(options1));
                        // A new top level clears the old sub-category, so sjtype stays empty until
                        // a second pick is made.
                        sjtype = "";
                        tv_twotype.setText("");
                        setTypeData(((StateBean) DataUtils.SjTypeList().get(options1)).getCode());
                    }
                }).setOutSideCancelable(false).setSelectOptions(0).setCancelText("取消").setSubmitText("确认").setCancelColor(getResources().getColor(R.color.bg_f3)).setSubmitColor(getResources().getColor(R.color.bg_f3)).build();
                pvCustomOptions.show();
                pvCustomOptions.setPicker(DataUtils.SjTypetitleList());
            }
        });
        tv_twotype.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(tv_tjno.getVisibility() == View.VISIBLE){
                    tv_tj.setVisibility(View.VISIBLE);
                    tv_tjno.setVisibility(View.GONE);
                }
                // getText().toString() is never null, so only the empty check decides; the
                // sub-category picker needs a top level first.
                if(tv_type.getText().toString() !=null && !"".equals(tv_type.getText().toString())){
                    OptionsPickerView pvCustomOptions = new OptionsPickerBuilder(BusinessInfoActivity.this, new OnOptionsSelectListener() {
                        //返回的分别是三个级别的选中位置
                        @Override
                        public void onOptionsSelect(int options1, int option2, int options3, View v) {
                            // With no sub-categories loaded yet the pick is ignored rather than
                            // indexing an empty list.
                            if(titlelist.isEmpty()){
                                return;
                            }
                            tv_twotype.setText(""+titlelist.get(options1));
                            sjtype = tlist.get(options1).getId();
                        }
                    }).setOutSideCancelable(false).setSelectOptions(0).setCancelText("取消").setSubmitText("确认").setCancelColor(getResources().getColor(R.color.bg_f3)).setSubmitColor(getResources().getColor(R.color.bg_f3)).build();
                    pvCustomOptions.show();
                    pvCustomOptions.setPicker(titlelist);
                }else {
                    ToastUtil.showShortToast("请先选择分类");
                }

            }
        });
        tv_js.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(tv_tjno.getVisibility() == View.VISIBLE){
                    tv_tj.setVisibility(View.VISIBLE);
                    tv_tjno.setVisibility(View.GONE);
                }
                // istype tells ongetTuSuccess to add each uploaded image to the introduction lists
                // rather than using it as the logo.
                istype = "1";
                // 判断是否有权限
                if (CheckPermissionUtils.checkCameraPermission(BusinessInfoActivity.this)) {
                    // The only difference between the two branches is the PNG format constant
                    // chosen for Android 10 and later.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){
                        PictureSelector.create(BusinessInfoActivity.this)
                                .openGallery(PictureMimeType.ofImage())
                                .imageEngine(GlideEngine.createGlideEngine())
                                .maxSelectNum(9)
                                .imageSpanCount(4)
                                .selectionMode(PictureConfig.MULTIPLE)
                                .isPreviewImage(true)
                                .isCamera(true)
                                .isZoomAnim(true)
                                .isEnableCrop(true)
                                .withAspectRatio(16, 9)
                                .imageFormat(PictureMimeType.PNG_Q)
                                .forResult(PictureConfig.CHOOSE_REQUEST);
                    }else{
                        PictureSelector.create(BusinessInfoActivity.this)
                                .openGallery(PictureMimeType.ofImage())
                                .imageEngine(GlideEngine.createGlideEngine())
                                .maxSelectNum(9)
                                .imageSpanCount(4)
                                .selectionMode(PictureConfig.MULTIPLE)
                                .isPreviewImage(true)
                                .isCamera(true)
                                .isZoomAnim(true)
                                .isEnableCrop(true)
                                .withAspectRatio(16, 9)
                                .imageFormat(PictureMimeType.PNG)
                                .forResult(PictureConfig.CHOOSE_REQUEST);
                    }
                }else {
                    ToastUtil.showShortToast("请开启拍照和访问相册的权限");
                }
            }
        });
        tv_tj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order: ratio present, ratio in range, address chosen, logo
                // present, at least one introduction image; only the first failing check shows a
                // toast.
                if(!"".equals(et_bl.getText().toString())) {
                    // The default reward ratio must be an integer from 1 to 60. "0", "61" and text
                    // that is no integer, such as "5.5", get the range toast.
                    int bl;
                    try {
                        bl = Integer.parseInt(et_bl.getText().toString());
                    } catch (NumberFormatException e) {
                        bl = 0;
                    }
                    if(bl > 0 && bl <=60 ){
                        // The address label keeps its placeholder text until a point is loaded or
                        // picked, so that text means no address yet.
                        if(!"点击选择地址地点".equals(tv_address.getText().toString())){
                            if(sjlogo != null && !"".equals(sjlogo)){
                                if(imglist !=null && imglist.size() > 0){
                                    setUpSjData();
                                }else{
                                    ToastUtil.showShortToast("请上传商品介绍");
                                }
                            }else{
                                ToastUtil.showShortToast("请上传头像");
                            }
                        }else{
                            ToastUtil.showShortToast("点击选择地址地点");
                        }
                    }else{
                        ToastUtil.showShortToast("商家默认奖励比例为1-60的整数");
                    }
                }else{
                    ToastUtil.showShortToast("商家默认奖励比例不能为空");
                }
            }
        });
        tv_logo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(tv_tjno.getVisibility() == View.VISIBLE){
                    tv_tj.setVisibility(View.VISIBLE);
                    tv_tjno.setVisibility(View.GONE);
                }
                // istype "2" makes the upload reply set the logo; the picker allows one square,
                // cropped image under request code 777.
                istype = "2";
                // 判断是否有权限
                if (CheckPermissionUtils.checkCameraPermission(BusinessInfoActivity.this)) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){
                        PictureSelector.create(BusinessInfoActivity.this)
                                .openGallery(PictureMimeType.ofImage())
                                .imageEngine(GlideEngine.createGlideEngine())
                                .maxSelectNum(1)
                                .imageSpanCount(4)
                                .selectionMode(PictureConfig.MULTIPLE)
                                .isPreviewImage(true)
                                .isCamera(true)
                                .isZoomAnim(true)
                                .isEnableCrop(true)
                                .withAspectRatio(1, 1)
                                .imageFormat(PictureMimeType.PNG_Q)
                                .forResult(777);
                    }else{
                        PictureSelector.create(BusinessInfoActivity.this)
                                .openGallery(PictureMimeType.ofImage())
                                .imageEngine(GlideEngine.createGlideEngine())
                                .maxSelectNum(1)
                                .imageSpanCount(4)
                                .selectionMode(PictureConfig.MULTIPLE)
                                .isPreviewImage(true)
                                .isCamera(true)
                                .isZoomAnim(true)
                                .isEnableCrop(true)
                                .withAspectRatio(1, 1)
                                .imageFormat(PictureMimeType.PNG)
                                .forResult(777);
                    }
                }else {
                    ToastUtil.showShortToast("请开启拍照和访问相册的权限");
                }
            }
        });
        tv_starttime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(tv_tjno.getVisibility() == View.VISIBLE){
                    tv_tj.setVisibility(View.VISIBLE);
                    tv_tjno.setVisibility(View.GONE);
                }
                // The flags follow year, month, day, hour, minute and second, so only hour and
                // minute are shown.
                TimePickerView pvTime = new TimePickerBuilder(BusinessInfoActivity.this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调
                        tv_starttime.setText(DateUtil.formatsTime(date));
                    }
                }).setOutSideCancelable(false) .setType(new boolean[] { false,false,false,true,true,false }).setCancelColor(getResources().getColor(R.color.font_3)).setSubmitColor(getResources().getColor(R.color.bg_f3))
                        .build();
                pvTime.show();
            }
        });
        tv_endtime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(tv_tjno.getVisibility() == View.VISIBLE){
                    tv_tj.setVisibility(View.VISIBLE);
                    tv_tjno.setVisibility(View.GONE);
                }
                TimePickerView pvTime = new TimePickerBuilder(BusinessInfoActivity.this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调
                        tv_endtime.setText(DateUtil.formatsTime(date));
                    }
                }).setOutSideCancelable(false) .setType(new boolean[] { false,false,false,true,true,false }).setCancelColor(getResources().getColor(R.color.font_3)).setSubmitColor(getResources().getColor(R.color.bg_f3))
                        .build();
                pvTime.show();
            }
        });
        iv_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(tv_tjno.getVisibility() == View.VISIBLE){
                    tv_tj.setVisibility(View.VISIBLE);
                    tv_tjno.setVisibility(View.GONE);
                }
                // Clearing sjlogo hides the logo and makes the submit check ask for a new one.
                rl_img.setVisibility(View.GONE);
                sjlogo = "";
            }
        });
        tv_video.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(tv_tjno.getVisibility() == View.VISIBLE){
                    tv_tj.setVisibility(View.VISIBLE);
                    tv_tjno.setVisibility(View.GONE);
                }
                // istype "3" is set here, but video replies go to ongetVideoSuccess, which does
                // not read istype.
                istype = "3";
                if (CheckPermissionUtils.checkCameraPermission(BusinessInfoActivity.this)) {

                    // One video, with camera recording limited to 10 seconds; the file size is
                    // checked under request code 888.
                    PictureSelector.create(BusinessInfoActivity.this)
                            .openGallery(PictureMimeType.ofVideo())
                            .imageEngine(GlideEngine.createGlideEngine())
                            .maxSelectNum(1)
                            .imageSpanCount(4)
                            .selectionMode(PictureConfig.SINGLE)
                            .isPreviewImage(true)
                            .isCamera(true)
                            .isZoomAnim(true)
                            .recordVideoSecond(10)
                            .forResult(888);
                }else {
                    ToastUtil.showShortToast("请开启拍照和访问相册的权限");
                }
            }
        });
        iv_delvideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(tv_tjno.getVisibility() == View.VISIBLE){
                    tv_tj.setVisibility(View.VISIBLE);
                    tv_tjno.setVisibility(View.GONE);
                }
                // Clearing videoPath keeps the video out of the ShowImgs list on submit.
                rl_video.setVisibility(View.GONE);
                videoPath = "";
            }
        });
        et_ms.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Text equal to the loaded value does not count as an edit; a null loaded value
                // skips the check altogether.
                if(ms !=null && s.toString() != null && !ms.equals(s.toString())){
                    if(tv_tjno.getVisibility() == View.VISIBLE){
                        tv_tj.setVisibility(View.VISIBLE);
                        tv_tjno.setVisibility(View.GONE);
                    }
                }
                // Shows the running length against 300, for example "12/300" after twelve
                // characters.
                tv_msnum.setText(s.length()+"/300");
            }
            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        et_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // onSjMsgSuccess sets name before filling this field, so the text it puts in
                // matches and does not enable submit.
                if(name !=null && s.toString() != null && !name.equals(s.toString())){
                    if(tv_tjno.getVisibility() == View.VISIBLE){
                        tv_tj.setVisibility(View.VISIBLE);
                        tv_tjno.setVisibility(View.GONE);
                    }
                }
            }
            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        et_link.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(link !=null && s.toString() != null && !link.equals(s.toString())){
                    if(tv_tjno.getVisibility() == View.VISIBLE){
                        tv_tj.setVisibility(View.VISIBLE);
                        tv_tjno.setVisibility(View.GONE);
                    }
                }
            }
            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        et_bl.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same edit test for the reward ratio; mr_bl is set before et_bl is filled.
                if(mr_bl !=null && s.toString() != null && !mr_bl.equals(s.toString())){
                    if(tv_tjno.getVisibility() == View.VISIBLE){
                        tv_tj.setVisibility(View.VISIBLE);
                        tv_tjno.setVisibility(View.GONE);
                    }
                }
            }
            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        et_call.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(call !=null && s.toString() != null && !call.equals(s.toString())){
                    if(tv_tjno.getVisibility() == View.VISIBLE){
                        tv_tj.setVisibility(View.VISIBLE);
                        tv_tjno.setVisibility(View.GONE);
                    }
                }
            }
            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        et_address.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // After a map pick, onActivityResult sets this text before updating address, so
                // the two differ at that moment and submit is enabled.
                if(address !=null && s.toString() != null && !address.equals(s.toString())){
                    if(tv_tjno.getVisibility() == View.VISIBLE){
                        tv_tj.setVisibility(View.VISIBLE);
                        tv_tjno.setVisibility(View.GONE);
                    }
                }
            }
            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    /**
     * 得到商家信息
     */
    @Override
    public void onSjMsgSuccess(BaseObjectBean<SjMsgBean> data) {
        // On code 1 the loaded values are stored in the fields before the views are filled, so the
        // text watchers do not treat the load as an edit.
        if(data !=null && data.getCode() == 1){
            // The record's city wins; if it is null or empty, the city from location or the
            // default city is used.
            if(data.getData().getCityName() !=null && !"".equals(data.getData().getCityName())){
                cityname = data.getData().getCityName();
            }else{
                cityname = city;
            }
            name = data.getData().getName();
            ms = data.getData().getDescribe();
            link = data.getData().getURl();
            call = data.getData().getTelPhone();
            mr_bl = data.getData().getReturnPercent();
            address = data.getData().getAddress();
            sjtype = data.getData().getCategory();
            et_name.setText(data.getData().getName());
            et_ms.setText(data.getData().getDescribe());
            // A null description counts as length 0, giving "0/300".
            tv_msnum.setText((ms == null ? 0 : ms.length())+"/300");
            et_link.setText(data.getData().getURl());
            // Only with a stored address are its point and the edit label used; otherwise the
            // point is cleared and the label keeps the placeholder the submit check looks for.
            if(data.getData().getAddress() !=null && !"".equals(data.getData().getAddress())) {
                tv_address.setText("点击修改地址地点");
                et_address.setText(data.getData().getAddress());
                PointX = data.getData().getPointX();
                PointY = data.getData().getPointY();
            }else {
                tv_address.setText("点击选择地址地点");
                PointX = "";
                PointY = "";
            }
            et_call.setText(data.getData().getTelPhone());
            tv_starttime.setText(data.getData().getBeginWorkTime());
            tv_endtime.setText(data.getData().getEndWorkTime());
            et_bl.setText(data.getData().getReturnPercent());
            sjlogo = data.getData().getLogo();
            Glide.with(this).load(data.getData().getLogo()).into(iv_logo);
            // Only a default video icon is shown for a stored video; the stored path is not copied
            // into videoPath, so on submit only a video uploaded on this screen is added.
            if(data.getData().getVideo() !=null && data.getData().getVideo().size() > 0){
                Glide.with(this).load(R.mipmap.icon_video_default).error(R.mipmap.icon_video_default).into(iv_video);
            }
            // The stored introduction images go into both lists unchanged, so at this point the
            // paths sent and the URLs shown are the same strings.
            imglist.addAll(data.getData().getIntroduce());
            blist.addAll(data.getData().getIntroduce());
            imgAdapter.setList(blist);
            // Only top-level groups "0" and "1" are mapped to a label and a sub-category request;
            // any other value leaves the category label empty.
            if("0".equals(data.getData().getBigCatgroup())){
                tv_type.setText("逛街购物");
                setTypeData("0");
            }else if("1".equals(data.getData().getBigCatgroup())){
                tv_type.setText("美食广场");
                setTypeData("1");
            }
            if(data.getData().getVideo() !=null && data.getData().getVideo().size() > 0){
                rl_video.setVisibility(View.VISIBLE);
            }else{
                rl_video.setVisibility(View.GONE);
            }
            if(data.getData().getLogo() !=null && !"".equals(data.getData().getLogo())){
                rl_img.setVisibility(View.VISIBLE);
            }else{
                rl_img.setVisibility(View.GONE);
            }
        }else{
            ToastUtil.showShortToast(""+data.getMsg());
        }
    }

    /**
     * 上传商家信息
     */
    private void setUpSjData() {
        // Strips the image base URL so the server gets a relative path; a logo that is already
        // relative is left as it is.
        sjlogo = sjlogo.replace(RetrofitClient.ApiImgurl,"");
        Map map = new HashMap();
        // The submit check makes sure imglist has entries, so ShowImgs is always sent, holding
        // images first and then any new video.
        if(imglist.size() > 0){
            List list = new ArrayList();
            for(int i = 0 ; i < imglist.size() ; i++){
                // Stored entries may be full URLs and uploaded ones relative paths; removing the
                // base URL makes both relative.
                list.add(imglist.get(i).replace(RetrofitClient.ApiImgurl,""));
            }
            // A video uploaded on this screen is sent after the images.
            if(!"".equals(videoPath)){
                list.add(videoPath);
            }
            map.put("ShowImgs",list);
        }
        map.put("MerchantName",et_name.getText().toString());
        map.put("TelPhone",et_call.getText().toString());
        map.put("Address",et_address.getText().toString());
        map.put("PointX",PointX);
        map.put("PointY",PointY);
        map.put("Remark",et_ms.getText().toString());
        map.put("MerchantLogo",sjlogo);
        map.put("Category",sjtype);
        map.put("URl",et_link.getText().toString());
        map.put("BigworkTime",tv_starttime.getText().toString());
        map.put("EndworkTime",tv_endtime.getText().toString());
        map.put("BdCityName",cityname);
        map.put("ReturnPercent",et_bl.getText().toString());
        // The map is turned into JSON and sent as the body of the update request; the reply comes
        // to onUpSjMsgSuccess.
        String content = JsonUtil.parseMapToJson(map);
        RequestBody body = RequestBody.create(ApplicationUtil.JSON,content);
        mPresenter.UpSjMsgData(body);
    }

    /**
     * 上传信息返回
     */
    @Override
    public void onUpSjMsgSuccess(BaseObjectBean<String> data) {
        // On success the server's message is shown and the screen closes; otherwise only the error
        // message is shown and the form stays.
        if(data !=null && data.getCode() == 1){
            ToastUtil.showShortToast(""+data.getData());
            finish();
        }else{
            ToastUtil.showShortToast(""+data.getMsg());
        }
    }

    /**
     * 发布商品的类型
     */
    private void setTypeData(String type) {
        // Sends the top-level group as BigCatgroup; the sub-category list comes back in
        // onSjMsgTypeSuccess.
        Map map = new HashMap();
        map.put("BigCatgroup",type);
        String content = JsonUtil.parseMapToJson(map);
        RequestBody body = RequestBody.create(ApplicationUtil.JSON,content);
        mPresenter.SjMsgTypeData(body);
    }

    /**
     * 得到商品类型返回
     */
    @Override
    public void onSjMsgTypeSuccess(BaseArrayBean<SjMsgTypeBean> data) {
        if(data !=null && data.getCode() == 1){
            // Both lists are cleared and refilled together so a picker index matches in titlelist
            // and tlist.
            tlist.clear();
            titlelist.clear();
            tlist.addAll(data.getData());
            for(int i =0 ; i < tlist.size() ; i++){
                titlelist.add(tlist.get(i).getCategoryName());
                // Restores the label for the stored sub-category; after a new top-level pick
                // sjtype is empty, so no label is set.
                if(sjtype.equals(tlist.get(i).getId())){
                    tv_twotype.setText(tlist.get(i).getCategoryName());
                }
            }
        }else{
            ToastUtil.showShortToast(""+data.getMsg());
        }
    }

    private void setImgData() {
        showLoading();
        // 重新计数本批次已返回的上传结果
        imgpage = 0;
        // Sends one upload request per picked image; replies come back one at a time to
        // ongetTuSuccess, which counts them against imgs.size().
        for(int i = 0 ; i < imgs.size() ; i++){
            Map map = new HashMap();
            File file;
            // A cropped image is sent from its crop file; otherwise the real path is used on
            // Android 10 and later, and the plain path before that.
            if(imgs.get(i).isCut()){
                file = new File(imgs.get(i).getCutPath());
            }else{
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    file = new File(imgs.get(i).getRealPath());
                } else {
                    file = new File(imgs.get(i).getPath());
                }
            }
            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            // The key closes the part name's quote and adds a filename attribute, so a part header
            // built as name="key" carries FileContent and the file's name.
            map.put("FileContent\";filename=\"" + file.getName() , requestBody);
            mPresenter.GetTuData(map);
        }
    }

    @Override
    public void ongetTuSuccess(BaseObjectBean<String> data) {
        // Counted before the result check, so failed replies still move the batch toward its end.
        imgpage++;
        if(data !=null && data.getCode() == 1){
            // istype "1" adds the image to both lists, the relative path to imglist and the base
            // URL plus path to blist; any other value replaces the logo.
            if("1".equals(istype)){
                imglist.add(data.getData());
                blist.add(RetrofitClient.ApiImgurl + data.getData());
                imgAdapter.setList(blist);
            }else{
                rl_img.setVisibility(View.VISIBLE);
                sjlogo = data.getData();
                Glide.with(this).load(RetrofitClient.ApiImgurl+data.getData()).into(iv_logo);
            }
        }else{
            ToastUtil.showShortToast(""+data.getMsg());
        }
        // The selector's cache directory is cleared once the batch is in.
        if(imgpage == imgs.size()){
            hideLoading();
            PictureFileUtils.deleteCacheDirFile(this, 0);
        }
    }

    @Override
    public void onMsgError(String error) {
        super.onMsgError(error);
        // Errors add to the same counter as successful image replies, so a batch with a failed
        // upload can still reach imgs.size().
        imgpage++;
    }

    private void setVideoData() {
        Map map = new HashMap();
        File file;
        // Only one video can be picked, so the map holds a single part sent in one request.
        for(int i = 0 ; i < videos.size() ; i++){
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                file = new File(videos.get(i).getRealPath());
            } else {
                file = new File(videos.get(i).getPath());
            }
            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            map.put("FileContent\";filename=\"" + file.getName() , requestBody);
        }
        mPresenter.GetVideoData(map);
    }

    @Override
    public void ongetVideoSuccess(BaseObjectBean<String> data) {
        if(data !=null && data.getCode() == 1){
            rl_video.setVisibility(View.VISIBLE);
            // Stores the relative path that setUpSjData adds after the images; the thumbnail falls
            // back to the default icon if loading fails.
            videoPath = data.getData();
            Glide.with(this).load(RetrofitClient.ApiImgurl+data.getData()).error(R.mipmap.icon_video_default).into(iv_video);
        }else{
            ToastUtil.showShortToast(""+data.getMsg());
        }
        PictureFileUtils.deleteCacheDirFile(this, 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The map screen returns the point as strings; LatLng takes latitude first, so pointy is
        // passed before pointx, and a non-numeric value throws here.
        if(resultCode == RESULT_OK && requestCode == 909){
            tv_address.setText("点击修改地址地点");
            String name = data.getStringExtra("name");
            String pointx = data.getStringExtra("pointx");
            String pointy = data.getStringExtra("pointy");
            LatLng ptCenter = new LatLng(Double.valueOf(pointy), Double.valueOf(pointx));
            // 反Geo搜索
            if(geoCoder == null){
                geoCoder = GeoCoder.newInstance();
                geoCoder.setOnGetGeoCodeResultListener(this);
            }
            geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(ptCenter));
            et_address.setText(name);
            address = name;
            PointX = pointx;
            PointY = pointy;
        }else if(requestCode == PictureConfig.CHOOSE_REQUEST && resultCode == RESULT_OK){
            // The introduction picker under CHOOSE_REQUEST and the logo picker under 777 share
            // this path; istype, set when each picker opened, decides where the results go.
            List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
            imgs.clear();
            imgs.addAll(list);
            setImgData();
        }else if(requestCode == 777 && resultCode == RESULT_OK){
            List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
            imgs.clear();
            imgs.addAll(list);
            setImgData();

        }else if(requestCode == 888 && resultCode == RESULT_OK){
            List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
            if(list !=null && list.size() > 0){
                File file;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    file = new File(list.get(0).getRealPath());
                } else {
                    file = new File(list.get(0).getPath());
                }
                long size = file.length();
                // The limit is 1024 × 1024 × 10 = 10,485,760 bytes; a larger file is turned away
                // with a toast and nothing is uploaded.
                if(size > 1024 * 1024 *10){
                    ToastUtil.showShortToast("视频不能大于10M");
                }else{
                    videos.clear();
                    videos.addAll(list);
                    setVideoData();
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        // The geocoder exists only after a map pick, so it is released only if it was made.
        if(geoCoder != null){
            geoCoder.destroy();
            geoCoder = null;
        }
        super.onDestroy();
    }

    @Override
    public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {

    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
        String city = reverseGeoCodeResult.getAddressDetail().city;
        // An empty or null city from the reverse geocode leaves the earlier cityname in place.
        if(city !=null && !"".equals(city)){
            this.cityname = city;
        }
    }
}

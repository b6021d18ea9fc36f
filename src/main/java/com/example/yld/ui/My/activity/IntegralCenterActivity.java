/*
 * Lets the user pick a recharge amount, edit the merchant name, description, logo and link, and
 * submit them to get a payment web page. initView attaches the presenter and requests the recharge
 * options. onSelectRechargeMoneySuccess fills the picker list and prefills the fields. A logo tap
 * opens an image picker under request code 188; the chosen image is uploaded, and ongetTuSuccess
 * swaps in the returned logo value. The buy button posts everything as JSON, and onJfCzDataSuccess
 * opens the returned URL in AgentWebActivity.
 */
package com.example.yld.ui.My.activity;

import android.content.Intent;
import android.os.Build;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.example.yld.R;
import com.example.yld.base.BaseMvpActivity;
import com.example.yld.bean.BaseObjectBean;
import com.example.yld.bean.JfCzBean;
import com.example.yld.bean.SelectRechargeMoneyBean;
import com.example.yld.contract.INtegralCenterContract;
import com.example.yld.presenter.IntegralCenterPresenter;
import com.example.yld.ui.Main.agent.AgentWebActivity;
import com.example.yld.util.ApplicationUtil;
import com.example.yld.util.CheckPermissionUtils;
import com.example.yld.util.GlideEngine;
import com.example.yld.util.JsonUtil;
import com.example.yld.util.ToastUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class IntegralCenterActivity extends BaseMvpActivity<IntegralCenterPresenter> implements INtegralCenterContract.View {
    @BindView(R.id.title_tvbackname)
    TextView tv_title;
    @BindView(R.id.title_ivback)
    ImageView iv_back;
    @BindView(R.id.integralcenter_ivtu)
    ImageView iv_tu;
    @BindView(R.id.integralcenter_tvprice)
    TextView tv_price;
    @BindView(R.id.integralcenter_etname)
    EditText et_name;
    @BindView(R.id.integralcenter_etms)
    EditText et_ms;
    @BindView(R.id.integralcenter_tvmsnum)
    TextView tv_msnum;
    @BindView(R.id.integralcenter_ivlogo)
    ImageView iv_logo;
    @BindView(R.id.integralcenter_etlink)
    EditText et_link;
    @BindView(R.id.integralcenter_tvnamenum)
    TextView tv_namenum;
    @BindView(R.id.integralcenter_tvgm)
    TextView tv_gm;
    /**
     * Price strings from the recharge options, in server order, so a picker index maps straight to
     * an entry; entries are only ever appended.
     */
    private List<String> mlist = new ArrayList<>();
    /**
     * Stays empty until the user picks an option, and setCzData sends it unchanged, so a submit
     * without picking sends "".
     */
    private String price = "";
    /**
     * Starts as the merchant's existing logo from the server and is replaced by the value returned
     * for an uploaded image, so submitting without a new upload resends the old one.
     */
    private String logo = "";

    @Override
    public int getLayoutId() {
        return R.layout.integralcenter_layout;
    }

    @Override
    public void initView() {
        // The presenter is attached before the request so the response callback has a view to
        // reach.
        mPresenter = new IntegralCenterPresenter();
        mPresenter.attachView(this);
        tv_title.setText("积分中心");
        mPresenter.SelectRechargeMoneyData();
        initListener();
    }

    private void initListener() {
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tv_price.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OptionsPickerView pvOptions = new OptionsPickerBuilder(IntegralCenterActivity.this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        // The picker can open before the options arrive; with an empty list,
                        // get(options1) would throw, so the selection is ignored.
                        if (mlist.isEmpty()) {
                            return;
                        }
                        price = mlist.get(options1);
                        tv_price.setText(mlist.get(options1));
                    }
                }).setOutSideCancelable(false)
                        .setSelectOptions(0)
                        .setCancelText("取消")
                        .setSubmitText("确认")
                        .setCancelColor(getResources().getColor(R.color.bg_f3))
                        .setSubmitColor(getResources().getColor(R.color.bg_f3))
                        .build();
                pvOptions.show();
                // The picker items are taken from mlist as it stands at the moment of the tap.
                pvOptions.setPicker(mlist);
            }
        });
        iv_logo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //调用相机和访问相册的权限
                if (CheckPermissionUtils.checkCameraPermission(IntegralCenterActivity.this)) {
                    //判断系统版本
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        // Android 10 and later get the MIME-style format "image/png", and older
                        // versions get ".png". Both branches allow one image, offer the camera and
                        // compress, and 188 must match the check in onActivityResult.
                        PictureSelector.create(IntegralCenterActivity.this)
                                .openGallery(PictureMimeType.ofImage())
                                .imageEngine(GlideEngine.createGlideEngine())
                                .maxSelectNum(1)
                                .imageSpanCount(4)
                                .selectionMode(1)
                                .isPreviewImage(true)
                                .isCamera(true)
                                .isZoomAnim(true)
                                .compress(true)
                                .imageFormat("image/png")
                                .forResult(188);
                    } else {
                        PictureSelector.create(IntegralCenterActivity.this)
                                .openGallery(PictureMimeType.ofImage())
                                .imageEngine(GlideEngine.createGlideEngine())
                                .maxSelectNum(1)
                                .imageSpanCount(4)
                                .selectionMode(1)
                                .isPreviewImage(true)
                                .isCamera(true)
                                .isZoomAnim(true)
                                .compress(true)
                                .imageFormat(".png")
                                .forResult(188);
                    }
                } else {
                    // Without the permission nothing opens; only a toast is shown.
                    ToastUtil.showShortToast("请开启拍照和访问相册的权限");
                }
            }
        });
        et_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The counter shows the current length after every edit, e.g. 7 characters gives
                // "7/20". The limit itself is not enforced here.
                tv_namenum.setText(s.length() + "/20");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        et_ms.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same counter for the description, e.g. 120 characters gives "120/300".
                tv_msnum.setText(s.length() + "/300");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        tv_gm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setCzData();
            }
        });
    }

    @Override
    public void onSelectRechargeMoneySuccess(BaseObjectBean<SelectRechargeMoneyBean> data) {
        // A code of 1 marks success; any other code shows the server message.
        if (data != null && data.getCode() == 1) {
            Glide.with(this).load(data.getData().getRechangeBanner()).into(iv_tu);
            // One price string is added per recharge entry, in the order the server lists them.
            for (int i = 0; i < data.getData().getRecharge().size(); i++) {
                mlist.add(data.getData().getRecharge().get(i).getPrice());
            }
            et_name.setText(data.getData().getMerchantInfo().getName());
            tv_namenum.setText(data.getData().getMerchantInfo().getName().length() + "/20");
            et_ms.setText(data.getData().getMerchantInfo().getDescribe());
            // A null description counts as 0, so the counter reads "0/300" instead of failing on
            // length().
            tv_msnum.setText((data.getData().getMerchantInfo().getDescribe() == null ? 0 : data.getData().getMerchantInfo().getDescribe().length()) + "/300");
            logo = data.getData().getMerchantInfo().getLogo();
            Glide.with(this).load(data.getData().getMerchantInfo().getLogo()).into(iv_logo);
            et_link.setText(data.getData().getMerchantInfo().getURl());
        } else {
            ToastUtil.showShortToast("" + data.getMsg());
        }
    }

    /**
     * Sends the amount, an always-empty type, the current text of the three edit fields and the
     * current logo value as one JSON body. The reply comes back through onJfCzDataSuccess.
     */
    private void setCzData() {
        Map<String, Object> map = new HashMap<>();
        map.put("price", price);
        map.put("type", "");
        map.put("Name", et_name.getText().toString());
        map.put("Describe", et_ms.getText().toString());
        map.put("Logo", logo);
        map.put("Url", et_link.getText().toString());
        String strentity = JsonUtil.parseMapToJson(map);
        RequestBody requestBody = RequestBody.create(ApplicationUtil.JSON, strentity);
        mPresenter.JfCzData(requestBody);
    }

    @Override
    public void onJfCzDataSuccess(BaseObjectBean<JfCzBean> data) {
        // On success, the payment page opens with the returned URL under the title "充值". finish()
        // removes this screen so Back does not return to it.
        if (data != null && data.getCode() == 1) {
            startActivity(new Intent(this, AgentWebActivity.class)
                    .putExtra("url", data.getData().getUrl())
                    .putExtra("name", "充值"));
            finish();
        } else {
            ToastUtil.showShortToast("" + data.getMsg());
        }
    }

    @Override
    public void ongetTuSuccess(BaseObjectBean<String> data) {
        if (data != null && data.getCode() == 1) {
            logo = data.getData();
            ToastUtil.showShortToast("上传成功");
        } else {
            ToastUtil.showShortToast("" + data.getMsg());
        }
        // The picker's cached files are deleted after every upload reply, whether it succeeded or
        // failed.
        PictureFileUtils.deleteCacheDirFile(IntegralCenterActivity.this, 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a confirmed pick for request 188 is handled; a cancelled picker leaves the logo
        // unchanged.
        if (requestCode == 188 && resultCode == RESULT_OK) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            // The list is replaced, not appended to, so only the latest selection (one image,
            // given maxSelectNum(1)) is uploaded.
            imgs.clear();
            imgs.addAll(selectList);
            // The compressed image is previewed at once, before the upload reply arrives.
            Glide.with(this).load(selectList.get(0).getCompressPath()).into(iv_logo);
            setImgData();
        }
    }

    /**
     * Images from the latest picker result; setImgData uploads their compressed files.
     */
    private ArrayList<LocalMedia> imgs = new ArrayList<>();

    private void setImgData() {
        Map<String, RequestBody> map = new HashMap<>();
        for (int i = 0; i < imgs.size(); i++) {
            File file = new File(imgs.get(i).getCompressPath());
            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            // The file name is folded into the part key. For a.png the key is
            // FileContent";filename="a.png, so the part header carries both the name FileContent
            // and the file name a.png.
            map.put("FileContent\";filename=\"" + file.getName(), requestBody);
        }
        // The upload reply arrives in ongetTuSuccess, which stores the returned logo value.
        mPresenter.GetTuData(map);
    }
}

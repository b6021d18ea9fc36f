/*
 * Loads one product by the id passed in the intent, fills an edit form with it, and lets the user
 * change the name, description, price, images, listing switch, reward ratio and category before
 * sending the whole form back through ShowProductPresenter. Each input has a listener that
 * compares the current value with the loaded productBean and sets its own change flag. The modify
 * button is enabled only while at least one flag is true, so undoing an edit disables it again.
 * Picked images are uploaded one request at a time. The returned paths are added both to imglist,
 * which is what gets submitted, and to blist, which the adapter displays. The reward points shown
 * are recomputed from price, ratio and a rate that is fetched once the product has loaded.
 */
package com.example.yld.ui.My.activity;

import android.content.Intent;
import android.os.Build;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.example.yld.R;
import com.example.yld.base.BaseMvpActivity;
import com.example.yld.bean.BaseArrayBean;
import com.example.yld.bean.BaseObjectBean;
import com.example.yld.bean.ProductBean;
import com.example.yld.bean.ProductTypeBean;
import com.example.yld.contract.ShowProductContract;
import com.example.yld.net.RetrofitClient;
import com.example.yld.presenter.ShowProductPresenter;
import com.example.yld.ui.My.adapter.ImgZsAdapter;
import com.example.yld.util.ApplicationUtil;
import com.example.yld.util.CheckPermissionUtils;
import com.example.yld.util.GlideEngine;
import com.example.yld.util.JsonUtil;
import com.example.yld.util.NumberUtils;
import com.example.yld.util.ToastUtil;
import com.kyleduo.switchbutton.SwitchButton;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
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

public class ProductDeActivity extends BaseMvpActivity<ShowProductPresenter> implements ShowProductContract.View {
    @BindView(R.id.title_tvbackname)
    TextView tv_title;
    @BindView(R.id.title_ivback)
    ImageView iv_back;
    @BindView(R.id.productde_etname)
    EditText et_name;
    @BindView(R.id.productde_etnamenum)
    TextView tv_num;
    @BindView(R.id.productde_etms)
    EditText et_ms;
    @BindView(R.id.productde_etmsnum)
    TextView tv_msum;
    @BindView(R.id.productde_etmoney)
    EditText et_money;
    @BindView(R.id.productde_tvimg)
    TextView tv_img;
    @BindView(R.id.productde_rcvimg)
    RecyclerView rcv_img;
    @BindView(R.id.productde_switch)
    SwitchButton switchButton;
    @BindView(R.id.productde_tvstarttime)
    TextView tv_time;
    @BindView(R.id.productde_etbl)
    EditText et_bl;
    @BindView(R.id.productde_tvjf)
    TextView tv_jf;
    @BindView(R.id.productde_tvfl)
    TextView tv_fl;
    @BindView(R.id.productde_tvstate)
    TextView tv_statte;
    @BindView(R.id.productde_tvxg)
    TextView tv_xg;


    /**
     * Adapter for the image column; it is built on blist, and after the load and after an upload
     * it is given a list again.
     */
    private ImgZsAdapter imgAdapter;
    /**
     * Stays null until onShowProductSuccess; until then the change listeners return before
     * touching any flag.
     */
    private ProductBean productBean;
    private String id = "";
    /**
     * Listing state sent as UpOrDown: "1" when the switch is checked, "0" when it is not.
     */
    private String upordown = "";
    /**
     * Empty until onRmbRateSuccess; the point calculation in the price and ratio watchers is
     * skipped while it is empty.
     */
    private String rmbrate = "";
    /**
     * Stays empty unless the user picks a category in the picker, and is submitted as-is.
     */
    private String CatID = "";
    private List<String> imglist = new ArrayList<>();//接口返回的图片集合
    private List<String> blist = new ArrayList<>();//适配器用的图片集合
    private ArrayList<LocalMedia> imgs = new ArrayList<>();//选择的图片集合
    /**
     * Category names, filled in the same index order as tlist so a picker position maps to the
     * same entry in both lists.
     */
    private List<String> typelist = new ArrayList<>();
    private List<ProductTypeBean> tlist = new ArrayList<>();
    /**
     * Number of upload responses received in the current batch; compared against imgs.size() to
     * know when the batch is finished.
     */
    private int imgpage = 0;
    private boolean isName;//标记是否修改产品名称
    private boolean isContent;//标记是否修改产品描述
    private boolean isPrice;//标记是否修改产品价格
    private boolean isImg;//标记是否修改产品图片
    private boolean isOn;//标记是否修改上下架
    private boolean isJiang;//标记是否修改积分
    private boolean isFen;//标记是否修改分类

    @Override
    public int getLayoutId() {
        return R.layout.productde_layout;
    }

    @Override
    public void initView() {
        // Read from the launching intent and sent as ProductId when loading and as ProductID when
        // saving.
        id = getIntent().getStringExtra("id");
        // The presenter must be created and attached before any of the requests below are made.
        mPresenter = new ShowProductPresenter();
        mPresenter.attachView(this);
        tv_title.setText("产品详情");

        rcv_img.setLayoutManager(new LinearLayoutManager(this));
        imgAdapter = new ImgZsAdapter(R.layout.imgzs_layout, blist, this);
        rcv_img.setAdapter(imgAdapter);

        // The category list is requested separately from the product, so the picker stays empty
        // until it answers.
        mPresenter.ProductTypeList();

        NumberUtils.setPricePoint(et_money);
        // Sends the product request; the form is filled later, in onShowProductSuccess.
        setData();
        initListener();
    }

    private void initListener() {
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // 适配器删除图片
        imgAdapter.addChildClickViewIds(R.id.imgzs_ivdel);
        imgAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Removes the same position from both lists so they stay aligned index by index
                // with the displayed rows.
                imglist.remove(position);
                blist.remove(position);
                imgAdapter.setList(blist);
                // Compares with the loaded picList by order and content. Removing an image and
                // then re-adding the same path at the end counts as a change only if the order
                // differs.
                isImg = !equalsAB(imglist, productBean.getPicList());
                // The button reflects the OR of all seven flags, so it turns off again when every
                // field is back to its loaded value.
                tv_xg.setEnabled(isName || isContent || isPrice || isImg || isOn || isJiang || isFen);
            }
        });

        // 选择图片
        tv_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker opens only when the permission check passes; otherwise just a toast
                // is shown.
                if (CheckPermissionUtils.checkCameraPermission(ProductDeActivity.this)) {
                    // Both branches configure the same picker (up to 9 images, camera allowed,
                    // compressed) and differ only in the imageFormat string.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        PictureSelector.create(ProductDeActivity.this)
                                .openGallery(PictureMimeType.ofImage())
                                .imageEngine(GlideEngine.createGlideEngine())
                                .maxSelectNum(9)
                                .imageSpanCount(4)
                                .selectionMode(PictureConfig.MULTIPLE)
                                .isPreviewImage(true)
                                .isCamera(true)
                                .isZoomAnim(true)
                                .compress(true)
                                .imageFormat("image/png")
                                .forResult(PictureConfig.CHOOSE_REQUEST);
                    } else {
                        PictureSelector.create(ProductDeActivity.this)
                                .openGallery(PictureMimeType.ofImage())
                                .imageEngine(GlideEngine.createGlideEngine())
                                .maxSelectNum(9)
                                .imageSpanCount(4)
                                .selectionMode(PictureConfig.MULTIPLE)
                                .isPreviewImage(true)
                                .isCamera(true)
                                .isZoomAnim(true)
                                .compress(true)
                                .imageFormat(".png")
                                .forResult(PictureConfig.CHOOSE_REQUEST);
                    }
                } else {
                    ToastUtil.showShortToast("请开启拍照和访问相册的权限");
                }
            }
        });
        // 上下架
        switchButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // upordown is updated before the null check, so the switch state is kept even if
                // the product has not loaded yet.
                if (isChecked) {
                    upordown = "1";
                } else {
                    upordown = "0";
                }
                if (productBean == null) {
                    return;
                }
                // The loaded listing label becomes "1" or "0" so it can be compared with upordown.
                String ss = "上架".equals(productBean.getIsshangjia()) ? "1" : "0";
                isOn = !TextUtils.equals(ss, upordown);
                tv_xg.setEnabled(isName || isContent || isPrice || isImg || isOn || isJiang || isFen);
            }
        });
        // 修改产品
        tv_xg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setEditData();
            }
        });
        // 积分比例动态刷新
        et_bl.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Points are recomputed only when the price, the ratio and the rate are all
                // non-empty.
                if (!"".equals(et_money.getText().toString()) && et_bl.getText().toString() != null && !"".equals(et_bl.getText().toString()) && !"".equals(rmbrate)) {
                    // Points = price × ratio × rate / 100. For example, price 20, ratio 10 and
                    // rate 100 give 20 × 10 × 100 / 100 = 2000.0 before formatting.
                    Double money = Double.valueOf(et_money.getText().toString()) * Double.valueOf(et_bl.getText().toString()) * Double.valueOf(rmbrate) / 100;
                    tv_jf.setText(NumberUtils.numberdintMoney(String.valueOf(money)));
                }

                if (productBean == null) {
                    return;
                }
                // The loaded fanli value is formatted the same way as when it was written into
                // et_bl, so the unedited text compares equal.
                isJiang = !TextUtils.equals(NumberUtils.numberdintMoney(productBean.getFanli()), s.toString());
                tv_xg.setEnabled(isName || isContent || isPrice || isImg || isOn || isJiang || isFen);
            }
        });

        // 产品价格动态刷新
        et_money.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same points calculation as the ratio watcher, so either field changing refreshes
                // tv_jf.
                if (!"".equals(et_bl.getText().toString()) && et_money.getText().toString() != null && !"".equals(et_money.getText().toString()) && !"".equals(rmbrate)) {
                    Double money = Double.valueOf(et_money.getText().toString()) * Double.valueOf(et_bl.getText().toString()) * Double.valueOf(rmbrate) / 100;
                    tv_jf.setText(NumberUtils.numberdintMoney(String.valueOf(money)));
                }

                if (productBean == null) {
                    return;
                }
                // The loaded price is formatted with numberdMoney, matching what
                // onShowProductSuccess wrote into et_money.
                isPrice = !TextUtils.equals(NumberUtils.numberdMoney(productBean.getPrice()), s.toString());
                tv_xg.setEnabled(isName || isContent || isPrice || isImg || isOn || isJiang || isFen);
            }
        });
        // 选择分类
        tv_fl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                OptionsPickerView pvOptions = new OptionsPickerBuilder(ProductDeActivity.this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        //返回的分别是三个级别的选中位置
                        if (options1 >= tlist.size()) {
                            return;
                        }
                        // The ID comes from tlist and the label from typelist, which relies on
                        // both lists sharing index order.
                        CatID = tlist.get(options1).getCategoryID();
                        tv_fl.setText(typelist.get(options1));

                        // The change is detected by comparing category names, not IDs.
                        isFen = !TextUtils.equals(productBean.getCat(), tv_fl.getText().toString());
                        tv_xg.setEnabled(isName || isContent || isPrice || isImg || isOn || isJiang || isFen);
                    }
                })
                        .setOutSideCancelable(false)//点击外面是否消失
                        .setSelectOptions(0)
                        .setCancelText("取消")
                        .setSubmitText("确认")
                        .setCancelColor(getResources().getColor(R.color.bg_f3))
                        .setSubmitColor(getResources().getColor(R.color.bg_f3))
                        .build();
                pvOptions.show();
                // The option data is set after show(); it is built from the current typelist.
                pvOptions.setPicker(typelist);
            }
        });
        // 产品名称动态刷新
        et_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Live character counter for the name, shown against a limit of 20.
                tv_num.setText(s.length() + "/20");
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (productBean == null) {
                    return;
                }
                isName = !TextUtils.equals(productBean.getName(), s.toString());
                tv_xg.setEnabled(isName || isContent || isPrice || isImg || isOn || isJiang || isFen);
            }
        });
        // 产品描述动态刷新
        et_ms.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Live character counter for the description, shown against a limit of 500.
                tv_msum.setText(s.length() + "/500");
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (productBean == null) {
                    return;
                }
                isContent = !TextUtils.equals(productBean.getTitle(), s.toString());
                tv_xg.setEnabled(isName || isContent || isPrice || isImg || isOn || isJiang || isFen);
            }
        });
    }

    /**
     * 获取产品信息
     */
    private void setData() {
        // The request body is a JSON object holding only the product id.
        Map map = new HashMap();
        map.put("ProductId", id);
        String data = JsonUtil.parseMapToJson(map);
        RequestBody body = RequestBody.create(ApplicationUtil.JSON, data);
        mPresenter.ShowProduct(body);
    }

    @Override
    public void onShowProductSuccess(BaseObjectBean<ProductBean> bean) {
        // The toast branch reads bean.getMsg(), so it expects a non-null bean with a code other
        // than 1.
        if (null != bean && bean.getCode() == 1) {
            // productBean is assigned before the setText calls, so the watchers fired by them
            // compare against it and leave their flags false.
            productBean = bean.getData();
            et_name.setText(productBean.getName());
            tv_num.setText(productBean.getName().length() + "/20");
            et_ms.setText(productBean.getTitle());
            tv_msum.setText(productBean.getTitle().length() + "/500");
            // The price is formatted with the same helper the price watcher uses, so the loaded
            // text does not count as a change.
            et_money.setText(NumberUtils.numberdMoney(productBean.getPrice()));
            tv_time.setText(productBean.getCreaterTimr());
            et_bl.setText(NumberUtils.numberdintMoney(productBean.getFanli()));
            tv_fl.setText(productBean.getCat());
            tv_statte.setText(productBean.getState());
            // setChecked may fire the switch listener, which recomputes isOn; upordown is also set
            // directly here in case the state did not change.
            if ("上架".equals(productBean.getIsshangjia())) {
                switchButton.setChecked(true);
                upordown = "1";
            } else {
                switchButton.setChecked(false);
                upordown = "0";
            }
            //初始化图片集合
            imglist.addAll(productBean.getPicList());
            blist.addAll(productBean.getPicList());
            imgAdapter.setList(imglist);

            // The rate is requested only after the product fills the price and ratio fields.
            mPresenter.RmbRateData();
        } else {
            ToastUtil.showShortToast("" + bean.getMsg());
        }
    }

    /**
     * Sends every field, changed or not; the flags only decide whether the button can be pressed.
     */
    private void setEditData() {
        Map map = new HashMap();
        map.put("ProductID", id);
        map.put("ProductName", et_name.getText().toString());
        // The first image is the main picture; the server image URL prefix is stripped, and an
        // empty string is sent when there are no images.
        map.put("ProductImg", imglist.size() > 0 ? imglist.get(0).replace(RetrofitClient.ApiImgurl, "") : "");
        map.put("ProductPrice", et_money.getText().toString());
        map.put("ProductDescribe", et_ms.getText().toString());
        map.put("UpOrDown", upordown);
        map.put("Rate", et_bl.getText().toString());
        map.put("CatID", CatID);
        // picList is only added when there is at least one image; with no images the key is absent
        // rather than an empty array.
        if (imglist != null && imglist.size() > 0) {
            List<String> list = new ArrayList<>();
            for (int i = 0; i < imglist.size(); i++) {
                // Each entry has the ApiImgurl prefix removed so only relative paths are sent.
                list.add(imglist.get(i).replace(RetrofitClient.ApiImgurl, ""));
            }
            map.put("picList", list);
        }
        String data = JsonUtil.parseMapToJson(map);
        RequestBody body = RequestBody.create(ApplicationUtil.JSON, data);
        mPresenter.EditProduct(body);
    }

    @Override
    public void onEditProductSuccess(BaseObjectBean<String> bean) {
        // On success the server's data text is shown and the screen closes; otherwise its message
        // is shown and editing can continue.
        if (null != bean && bean.getCode() == 1) {
            ToastUtil.showShortToast("" + bean.getData());
            finish();
        } else {
            ToastUtil.showShortToast("" + bean.getMsg());
        }
    }

    /**
     * 上传图片
     */
    private void setImgData() {
        // The loader stays up until ongetTuSuccess counts a response for every picked image.
        showLoading();
        imgpage = 0;
        // One upload request is sent per picked image, all started together; responses may come
        // back in any order.
        for (int i = 0; i < imgs.size(); i++) {
            Map<String, RequestBody> map = new HashMap<>();
            // The compressed copy produced by the picker is uploaded, not the original file.
            File file = new File(imgs.get(i).getCompressPath());
            RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            // The map key embeds the file name, so the multipart part is named FileContent and
            // carries that filename.
            map.put("FileContent\";filename=\"" + file.getName(), body);
            mPresenter.GetTuData(map);
        }
    }

    @Override
    public void ongetTuSuccess(BaseObjectBean<String> bean) {
        // Every response counts toward the batch, success or not, so the final check can still be
        // reached.
        imgpage++;
        if (null != bean && bean.getCode() == 1) {
            // The server returns a relative path: imglist keeps it as-is for submission, and blist
            // gets the URL prefix for display.
            imglist.add(bean.getData());
            blist.add(RetrofitClient.ApiImgurl + bean.getData());
            imgAdapter.setList(blist);

            isImg = !equalsAB(imglist, productBean.getPicList());
            tv_xg.setEnabled(isName || isContent || isPrice || isImg || isOn || isJiang || isFen);
        } else {
            ToastUtil.showShortToast("" + bean.getMsg());
        }
        // Loading hides only once the count reaches the number of images picked in this round.
        // The picker's compressed-image cache is cleared once the batch is in.
        if (imgpage == imgs.size()) {
            hideLoading();
            PictureFileUtils.deleteCacheDirFile(this, 0);
        }
    }

    @Override
    public void onMsgError(String msg) {
        super.onMsgError(msg);
        // Errors also advance the counter, so a failed upload still lets imgpage reach
        // imgs.size(). Any other request error increments it too.
        imgpage++;
    }

    @Override
    public void onRmbRateSuccess(BaseObjectBean<String> bean) {
        if (null != bean && bean.getCode() == 1) {
            // Stored so the price and ratio watchers can recompute points later.
            rmbrate = bean.getData();
            //积分返利= 产品价格 * 返利比例 * 兑换人民币汇率/100
            if (!"".equals(et_money.getText().toString()) && !"".equals(et_bl.getText().toString())) {
                Double money = Double.valueOf(et_money.getText().toString()) * Double.valueOf(et_bl.getText().toString()) * Double.valueOf(rmbrate) / 100;
                tv_jf.setText(NumberUtils.numberdintMoney(String.valueOf(money)));
            }
        } else {
            ToastUtil.showShortToast("" + bean.getMsg());
        }
    }

    @Override
    public void onProductTypeListSuccess(BaseArrayBean<ProductTypeBean> bean) {
        if (null != bean && bean.getCode() == 1) {
            // Entries are appended, so a second successful response would add duplicates to both
            // lists.
            tlist.addAll(bean.getData());
            for (int i = 0; i < tlist.size(); i++) {
                typelist.add(tlist.get(i).getCategoryName());
            }
        } else {
            ToastUtil.showShortToast(bean.getMsg());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a completed image pick triggers uploads; a cancelled pick leaves the images
        // unchanged.
        if (requestCode == PictureConfig.CHOOSE_REQUEST && resultCode == RESULT_OK) {
            List<LocalMedia> lmlist = PictureSelector.obtainMultipleResult(data);
            // Replacing imgs means imgs.size() is the count for this round only; earlier images
            // remain in imglist and blist.
            imgs.clear();
            imgs.addAll(lmlist);

            setImgData();
        }
    }

    /**
     * 比较两个list
     */
    private boolean equalsAB(List<String>a,List<String>b){
        // Returns true when both references point to the same list, checks sizes next, then
        // compares element by element in order. For example, [a,b] against [a,b] is true, [a,b]
        // against [b,a] is false, and [a] against [a,b] is false on size.
        if (a == b) {
            return true;
        }
        if (a.size() != b.size()) {
            return false;
        }
        if (a.size() > 0) {
            for (int i = 0; i < a.size(); i++) {
                if (!TextUtils.equals(a.get(i),b.get(i))) {
                    return false;
                }
            }
        }
        return true;
    }
}

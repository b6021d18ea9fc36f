/*
 * Runs a product-creation form. In it the user picks a category, fills in name, description, price
 * and a rate, attaches pictures and submits. initView attaches the presenter and starts two
 * asynchronous loads, the category list and a currency rate. The Success callbacks store those
 * results in fields that the picker and the points preview read later. Pictures come back from the
 * gallery picker through onActivityResult. Each picture is uploaded in its own request, and the
 * returned paths are collected in two index-aligned lists. The add button checks the fields in a
 * fixed order and only then builds a JSON body for AddProduct.
 */
package com.example.yld.ui.My.activity;

import android.content.Intent;
import android.os.Build;
import android.text.Editable;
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
import com.example.yld.bean.ProductTypeBean;
import com.example.yld.contract.AddProductContract;
import com.example.yld.net.RetrofitClient;
import com.example.yld.presenter.AddProductPresenter;
import com.example.yld.ui.My.adapter.ImgAdapter;
import com.example.yld.util.ApplicationUtil;
import com.example.yld.util.CheckPermissionUtils;
import com.example.yld.util.GlideEngine;
import com.example.yld.util.JsonUtil;
import com.example.yld.util.MyEditText;
import com.example.yld.util.NumberUtils;
import com.example.yld.util.ToastUtil;
import com.kyleduo.switchbutton.SwitchButton;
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

/**
 * Acts as the presenter's view. The presenter reports each request outcome through the
 * on...Success callbacks and through onMsgError.
 */
public class AddProductActivity extends BaseMvpActivity<AddProductPresenter> implements AddProductContract.View {
    @BindView(R.id.title_tvbackname)
    TextView tv_title;
    @BindView(R.id.title_ivback)
    ImageView iv_back;
    @BindView(R.id.addproduct_tvfl)
    TextView tv_fl;
    @BindView(R.id.addproduct_etname)
    EditText et_name;
    @BindView(R.id.addproduct_tvnamenum)
    TextView tv_namenum;
    @BindView(R.id.addproduct_tvms)
    MyEditText et_ms;
    @BindView(R.id.addproduct_etbl)
    EditText et_bl;
    @BindView(R.id.addproduct_tvmoney)
    EditText et_money;
    @BindView(R.id.addproduct_tvjf)
    TextView tv_jf;
    @BindView(R.id.addproduct_tvmsnum)
    TextView tv_msnum;
    @BindView(R.id.addproduct_switch)
    SwitchButton switchButton;
    @BindView(R.id.addproduct_tvimg)
    TextView tv_img;
    @BindView(R.id.addproduct_rcvimg)
    RecyclerView rcv_img;
    @BindView(R.id.addproduct_tvadd)
    TextView tv_add;

    /**
     * Set only by the category picker, and sent as CatID on submit. It stays empty until a
     * category is picked.
     */
    private String CatID = "";
    /**
     * Holds "1" or "0" as mirrored from the switch listener, and starts at "0" when the switch is
     * never touched.
     */
    private String shelve = "0";
    /**
     * The rate returned by onRmbRateSuccess. While it is empty the two text watchers skip the
     * points calculation.
     */
    private String rmbrate = "";
    private String bl = "";

    /**
     * typelist holds the category names in the same order as tlist, so the picker index chosen
     * from typelist also addresses the matching bean in tlist.
     */
    private List<String> typelist = new ArrayList<>();
    private List<ProductTypeBean> tlist = new ArrayList<>();
    /**
     * imglist keeps the paths returned by the upload call and is what gets submitted. blist keeps
     * the same entries prefixed with RetrofitClient.ApiImgurl for display. Both grow and shrink
     * together, so position i refers to the same picture in each.
     */
    private List<String> imglist = new ArrayList<>();
    private List<String> blist = new ArrayList<>();
    /**
     * Holds only the most recent gallery selection. It is replaced on every picker result and is
     * the batch size that the upload counter is compared with.
     */
    private ArrayList<LocalMedia> imgs = new ArrayList<>();

    private ImgAdapter imgAdapter;
    /**
     * Counts upload responses for the current batch, successes and errors alike. It is reset to 0
     * at the start of each batch.
     */
    private int imgpage = 0;

    /**
     * Set to "flgl" when the user is sent off to category management, so onResume knows to reload
     * the categories.
     */
    private String istype = "";


    @Override
    public int getLayoutId() {
        return R.layout.addproduct_layout;
    }

    @Override
    public void initView() {
        // The presenter must be attached before ProductTypeList and RmbRateData below, since their
        // results come back through this view.
        mPresenter = new AddProductPresenter();
        mPresenter.attachView(this);
        tv_title.setText("添加产品");
        // Asynchronous: typelist stays empty until onProductTypeListSuccess runs. A tap on the
        // category field before then takes the "no categories" branch.
        mPresenter.ProductTypeList();
        rcv_img.setLayoutManager(new LinearLayoutManager(this));
        imgAdapter = new ImgAdapter(R.layout.img_layout, blist, this);
        rcv_img.setAdapter(imgAdapter);
        mPresenter.RmbRateData();
        NumberUtils.setPricePoint(et_money);
        initListener();
    }

    private void initListener() {
        imgAdapter.addChildClickViewIds(R.id.img_ivdel);
        imgAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Removing the same position from both lists keeps imglist and blist aligned. The
                // adapter is then refreshed from blist.
                blist.remove(position);
                imglist.remove(position);
                imgAdapter.setList(blist);
            }
        });
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tv_fl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker opens only when categories have loaded. Otherwise the user is sent to
                // ClassifiedMagActivity, and istype is flagged so the list is fetched again on
                // return.
                if (typelist.size() > 0) {
                    OptionsPickerView pvOptions = new OptionsPickerBuilder(AddProductActivity.this, new OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int option2, int options3, View v) {
                            // options1 is an index into typelist, which was filled from tlist in
                            // the same loop, so tlist.get(options1) is the chosen category.
                            CatID = tlist.get(options1).getCategoryID();
                            // Writing into et_bl fires its TextWatcher, so choosing a category
                            // also recalculates the points preview if price and rate are set.
                            et_bl.setText("" + tlist.get(options1).getCategoryFanbi());
                            tv_fl.setText(typelist.get(options1));
                        }
                    })
                            .setOutSideCancelable(false)
                            .setSelectOptions(0)
                            .setCancelText("取消")
                            .setSubmitText("确认")
                            .setCancelColor(getResources().getColor(R.color.bg_f3))
                            .setSubmitColor(getResources().getColor(R.color.bg_f3))
                            .build();
                    pvOptions.show();
                    // The options are supplied after show(), and the picker opens at index 0 as
                    // set by setSelectOptions(0).
                    pvOptions.setPicker(typelist);
                } else {
                    istype="flgl";
                    ToastUtil.showShortToast("您还没有设置分类，请先添加分类");
                    startActivity(new Intent(AddProductActivity.this, ClassifiedMagActivity.class));
                }

            }
        });
        et_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only shows the current length against 20. This listener does not trim or block
                // longer input.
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
                // Only shows the current description length against 300. This listener does not
                // enforce it.
                tv_msnum.setText(s.length() + "/300");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        switchButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    shelve = "1";
                } else {
                    shelve = "0";
                }
            }
        });

        tv_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the permission check fails the picker is never opened and only a toast is
                // shown.
                if (CheckPermissionUtils.checkCameraPermission(AddProductActivity.this)) {
                    // On Android Q and later the format is passed as "image/png", and on earlier
                    // versions as ".png". Both paths allow up to 9 images and use request code
                    // 188, which onActivityResult checks for.
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
                        PictureSelector.create(AddProductActivity.this)
                                .openGallery(PictureMimeType.ofImage())
                                .imageEngine(GlideEngine.createGlideEngine())
                                .maxSelectNum(9)
                                .imageSpanCount(4)
                                .selectionMode(2)
                                .isPreviewImage(true)
                                .isCamera(true)
                                .isZoomAnim(true)
                                .compress(true)
                                .imageFormat("image/png")
                                .forResult(188);
                    } else {
                        PictureSelector.create(AddProductActivity.this)
                                .openGallery(PictureMimeType.ofImage())
                                .imageEngine(GlideEngine.createGlideEngine())
                                .maxSelectNum(9)
                                .imageSpanCount(4)// 每行显示个数 int
                                .selectionMode(2)// 多选
                                .isPreviewImage(true)// 是否可预览图片 true or false
                                .isCamera(true)
                                .isZoomAnim(true)
                                .compress(true)
                                .imageFormat(".png")
                                .forResult(188);
                    }
                } else {
                    ToastUtil.showShortToast("请开启拍照和访问相册的权限");
                }
            }
        });
        tv_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The fields are checked in a fixed order: category, name, description, price,
                // rate, images. Only the first empty or invalid one is reported, and setAddData
                // runs only when all checks pass.
                if (!"".equals(tv_fl.getText().toString())) {
                    if (!"".equals(et_name.getText().toString())) {
                        if (!"".equals(et_ms.getText().toString())) {
                            if (!"".equals(et_money.getText().toString())) {
                                if (!"".equals(et_bl.getText().toString())) {
                                    // The rate is compared as text, so only the exact string "0"
                                    // is rejected here.
                                    if (!"0".equals(et_bl.getText().toString())) {
                                        // At least one uploaded picture is required, because
                                        // setAddData reads imglist.get(0) as the cover image.
                                        if (imglist.size() > 0) {
                                            setAddData();
                                        } else {
                                            ToastUtil.showShortToast("产品详情图不能为空");
                                        }

                                    } else {
                                        ToastUtil.showShortToast("产品比例不能为0");
                                    }
                                } else {
                                    ToastUtil.showShortToast("产品比例不能为空");
                                }
                            } else {
                                ToastUtil.showShortToast("产品价格不能为空");
                            }
                        } else {
                            ToastUtil.showShortToast("产品描述不能为空");
                        }
                    } else {
                        ToastUtil.showShortToast("产品名称不能为空");
                    }
                } else {
                    ToastUtil.showShortToast("请选择分类");
                }

            }
        });
        et_bl.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The preview is price × rate × rmbrate / 100, computed only when price, rate and
                // rmbrate are all non-empty. For example, price 50, rate 10 and rmbrate 7 give 50
                // × 10 × 7 / 100 = 35, which numberdintMoney then formats for tv_jf.
                if (!"".equals(et_money.getText().toString())) {
                    if (et_bl.getText().toString() != null) {
                        if (!"".equals(et_bl.getText().toString())) {
                            if (!"".equals(rmbrate)) {
                                Double jf = (Double.valueOf(et_money.getText().toString())) * (Double.valueOf(et_bl.getText().toString())) * Double.valueOf(rmbrate) / 100;
                                tv_jf.setText(NumberUtils.numberdintMoney(String.valueOf(jf)));
                            }
                        }
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        et_money.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same formula as the rate watcher, so editing either the price or the rate
                // refreshes tv_jf.
                if (!"".equals(et_bl.getText().toString())) {
                    if (et_money.getText().toString() != null) {
                        if (!"".equals(et_money.getText().toString())) {
                            if (!"".equals(rmbrate)) {
                                Double jf = (Double.valueOf(et_money.getText().toString())) * (Double.valueOf(et_bl.getText().toString())) *Double.valueOf(rmbrate) / 100;
                                tv_jf.setText(NumberUtils.numberdintMoney(String.valueOf(jf)));
                            }
                        }
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    private void setAddData() {
        // Builds the submit body. ProductImg is the first uploaded path and picList is the whole
        // imglist, so the cover is also the first entry of the list. Price and Rate are sent as
        // the raw text of their fields.
        Map<String, Object> map = new HashMap<>();
        map.put("ProductName", et_name.getText().toString());
        map.put("ProductImg", imglist.get(0));
        map.put("ProductPrice", et_money.getText().toString());
        map.put("ProductDescribe", et_ms.getText().toString());
        map.put("CatID", CatID); //分类ID
        map.put("OnShelves", shelve);    //上架状态
        map.put("picList", imglist);
        map.put("Rate", et_bl.getText().toString());
        String json = JsonUtil.parseMapToJson(map);
        // The map is serialized to JSON and sent as a body with the ApplicationUtil.JSON media
        // type, not as form fields.
        RequestBody body = RequestBody.create(ApplicationUtil.JSON, json);
        mPresenter.AddProduct(body);
    }

    @Override
    public void onAddProductSuccess(BaseObjectBean<String> data) {
        // Code 1 means the product was added. The returned data text is shown and the screen
        // closes. Any other code shows the server message and keeps the form open.
        if (data != null && data.getCode() == 1) {
            ToastUtil.showShortToast("" + data.getData());
            finish();
        } else {
            ToastUtil.showShortToast("" + data.getMsg());
        }
    }

    @Override
    public void onProductTypeListSuccess(BaseArrayBean<ProductTypeBean> data) {
        if (data != null && data.getCode() == 1) {
            // Both lists are cleared before refilling, so a reload triggered from onResume
            // replaces the categories rather than appending duplicates.
            tlist.clear();
            typelist.clear();
            tlist.addAll(data.getData());
            for (int i = 0; i < tlist.size(); i++) {
                typelist.add(tlist.get(i).getCategoryName());
            }
        } else {
            ToastUtil.showShortToast(data.getMsg());
        }
    }

    /**
     * @Description : 通过接口上传图片
     */
    private void setImgData() {
        // The loading indicator stays up until ongetTuSuccess has seen one response per image in
        // imgs.
        showLoading();
        // count uploads of this batch only
        imgpage = 0;
        // Sends one multipart request per selected image, using the compressed file. Each response
        // arrives separately in ongetTuSuccess, in whatever order the server answers.
        for (int i = 0; i < imgs.size(); i++) {
            Map<String, RequestBody> imgmap = new HashMap<>();
            File file = new File(imgs.get(i).getCompressPath());
            RequestBody imgBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            // The part name embeds the filename after FileContent, so the multipart header carries
            // the file's name along with the field name.
            imgmap.put("FileContent\";filename=\"" + file.getName(), imgBody);
            mPresenter.GetTuData(imgmap);
        }
    }

    @Override
    public void ongetTuSuccess(BaseObjectBean<String> data) {
        // The counter is bumped before the code check, so failed uploads still count toward
        // finishing the batch.
        imgpage++;
        if (data != null && data.getCode() == 1) {
            // New paths are appended, so pictures from earlier batches stay in imglist and blist,
            // and submission order follows response order.
            imglist.add(data.getData());
            blist.add(RetrofitClient.ApiImgurl + data.getData());
            imgAdapter.setList(blist);
        } else {
            ToastUtil.showShortToast("" + data.getMsg());
        }
        // When the response count reaches the batch size, loading is hidden and the picture
        // picker's cache directory is cleared.
        if (imgpage == imgs.size()) {
            hideLoading();
            PictureFileUtils.deleteCacheDirFile(this, 0);
        }
    }

    @Override
    public void onMsgError(String msg) {
        super.onMsgError(msg);
        // Errors count toward imgpage too, so a success arriving after a failure can still reach
        // imgs.size() and end the batch in ongetTuSuccess.
        imgpage++;
    }

    @Override
    public void onRmbRateSuccess(BaseObjectBean<String> data) {
        if (data != null && data.getCode() == 1) {
            // Stored as text and parsed by the text watchers each time they recalculate.
            rmbrate = data.getData();
        } else {
            ToastUtil.showShortToast("" + data.getMsg());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 188 matches the forResult request code. The new selection replaces imgs, and its uploads
        // start right away.
        if (requestCode == 188 && resultCode == RESULT_OK) {
            // onResult Callback
            List<LocalMedia> imgrr = PictureSelector.obtainMultipleResult(data);
            imgs.clear();
            imgs.addAll(imgrr);
            setImgData();

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the categories after coming back from category management. istype is not reset
        // here, so every later resume reloads them as well.
        if ("flgl".equals(istype)){
            mPresenter.ProductTypeList();
        }
    }
}

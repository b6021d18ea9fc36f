/*
 * Settings screen for a logged-in account. Name, avatar and agreement link arrive as intent
 * extras, and the labels change with SpManager.getUserType(): 0 gets an editable avatar and
 * nickname, any other value gets read-only merchant fields. Work goes through SetPresenter, whose
 * callbacks update the shared fields logo, username, shareUrl and updateUrl. Changing the avatar
 * is a chain of steps: a cropped image result sets tempFile, setImgData uploads it, ongetTuSuccess
 * stores the returned logo, and setUpUserInfo sends logo and nickname together. initView must
 * attach the presenter before it makes any request or installs any listener.
 */
package com.example.yld.ui.My.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.example.yld.R;
import com.example.yld.base.BaseMvpActivity;
import com.example.yld.bean.BaseObjectBean;
import com.example.yld.bean.JfCzBean;
import com.example.yld.bean.SetUpdateBean;
import com.example.yld.contract.SetContract;
import com.example.yld.presenter.SetPresenter;
import com.example.yld.ui.Main.WebViewActivity;
import com.example.yld.util.ApplicationUtil;
import com.example.yld.util.CheckPermissionUtils;
import com.example.yld.util.DataCleanManager;
import com.example.yld.util.GlideEngine;
import com.example.yld.util.JsonUtil;
import com.example.yld.util.SpManager;
import com.example.yld.util.ToastUtil;
import com.example.yld.util.VersionUtil;
import com.example.yld.weight.ActionShareDialog;
import com.example.yld.weight.ActioninformationDialog;
import com.example.yld.weight.AlertPdDialog;
import com.example.yld.weight.MyDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 设置
 */

public class SetActivity extends BaseMvpActivity<SetPresenter> implements SetContract.View {
    @BindView(R.id.title_tvbackname)
    TextView tv_title;
    @BindView(R.id.title_ivback)
    ImageView iv_back;
    @BindView(R.id.set_ivtx)
    CircleImageView ivtx;
    @BindView(R.id.set_tclogin)
    TextView tv_tclogin;
    @BindView(R.id.set_tvname)
    TextView tv_name;
    @BindView(R.id.set_rlxy)
    RelativeLayout rl_xy;
    @BindView(R.id.set_tvtxtitle)
    TextView tv_txtitle;
    @BindView(R.id.set_tvnametitle)
    TextView tv_nametitle;
    @BindView(R.id.set_ivgo)
    ImageView iv_go;
    @BindView(R.id.set_ivnamego)
    ImageView iv_namego;
    @BindView(R.id.set_tvdelhc)
    TextView tv_hc;
    @BindView(R.id.set_rlshare)
    RelativeLayout rl_share;
    @BindView(R.id.rlVersion)
    RelativeLayout rlVersion;
    @BindView(R.id.vNewVersion)
    View vNewVersion;

    @BindView(R.id.set_tvvesion)
    TextView setTvvesion;
    /**
     * These three distinct request codes route camera, gallery and nickname results to their own
     * branches of onActivityResult.
     */
    private final int CAMERA_RESULT_CODE = 111;
    private final int ALBUM_RESULT_CODE = 222;
    private final int NIKENAME_CODE = 999;
    /**
     * Progress dialog shown while a logout request is pending; both logout callbacks dismiss it.
     */
    private MyDialog dialog;
    private AlertPdDialog tcdialog;
    /**
     * username and logo start as intent extras (null if absent). setUpUserInfo always sends both,
     * so an avatar change also resends the nickname currently held here.
     */
    private String username = "";
    private String logo = "";
    private String agreement = "";
    /**
     * Default share link, replaced when onUserUrlSuccess or onSjUrlSuccess succeeds. The share
     * handler reads it at tap time, so a tap before the response uses this default.
     */
    private String shareUrl = "https://app.example";

    @Override
    public int getLayoutId() {
        return R.layout.set_layout;
    }

    @Override
    public void initView() {
        mPresenter = new SetPresenter();
        mPresenter.attachView(this);
        dialog = new MyDialog(this);
        Intent intent = getIntent();
        username = intent.getStringExtra("name");
        logo = intent.getStringExtra("logo");
        agreement = intent.getStringExtra("agreement");
        Glide.with(this).load(logo).into(ivtx);
        tv_name.setText(username);
        tv_title.setText("设置");
        // User type 0 shows avatar and nickname rows with arrows. Other types show merchant labels
        // with hidden arrows, and the avatar and name click handlers also check for 0, so those
        // rows do nothing for them.
        if (SpManager.getUserType() == 0) {
            tv_txtitle.setText("头像");
            tv_nametitle.setText("昵称");
            iv_go.setVisibility(View.VISIBLE);
            iv_namego.setVisibility(View.VISIBLE);
        } else {
            tv_txtitle.setText("商家Logo");
            tv_nametitle.setText("商家名称");
            iv_go.setVisibility(View.INVISIBLE);
            iv_namego.setVisibility(View.INVISIBLE);
        }
        // Measuring the cache size can throw; the exception is only printed so the screen still
        // opens, and the label keeps its layout text.
        try {
            tv_hc.setText(DataCleanManager.getTotalCacheSize(this) + "");
        } catch (Exception e) {
            e.printStackTrace();
        }

        initListener();

        // The version label must be set before getUpdateInfo, because onGetUpdateInfoSuccess reads
        // this text back as the current version for haveUpdate.
        setTvvesion.setText(VersionUtil.getVerName(this));
        mPresenter.getUpdateInfo();

        // Fetches the share link for the matching account type; the result lands in
        // onUserUrlSuccess or onSjUrlSuccess.
        if (SpManager.getUserType() == 0) {
            mPresenter.UserUrlData();
        } else {
            mPresenter.SjUrlData();
        }
    }

    private void initListener() {
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Avatar picker, only for user type 0 and only when camera permission is granted. Both
        // options crop to 1:1, which is why onActivityResult reads getCutPath.
        ivtx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SpManager.getUserType() == 0) {
                    if (CheckPermissionUtils.checkCameraPermission(SetActivity.this)) {
                        new ActioninformationDialog(SetActivity.this)
                                .addSheetItem("拍照", ActioninformationDialog.
                                                SheetItemColor.Blue,
                                        new ActioninformationDialog.OnSheetItemClickListener() {
                                            @Override
                                            public void onClick(int which) {
                                                PictureSelector.create(SetActivity.this)
                                                        .openCamera(PictureMimeType.ofImage())
                                                        .isEnableCrop(true)
                                                        .withAspectRatio(1, 1)
                                                        .forResult(CAMERA_RESULT_CODE);
                                            }
                                        })
                                .addSheetItem("从手机相册选择", ActioninformationDialog.
                                                SheetItemColor.Red,
                                        new ActioninformationDialog.OnSheetItemClickListener() {
                                            @Override
                                            public void onClick(int which) {
                                                // Gallery: single selection, 4 columns, no camera
                                                // tile, preview and zoom animation on.
                                                PictureSelector.create(SetActivity.this)
                                                        .openGallery(PictureMimeType.ofImage())
                                                        .imageEngine(GlideEngine.createGlideEngine())
                                                        .imageSpanCount(4)
                                                        .selectionMode(PictureConfig.SINGLE)
                                                        .isEnableCrop(true)
                                                        .isPreviewImage(true)
                                                        .isCamera(false)
                                                        .isZoomAnim(true)
                                                        .withAspectRatio(1, 1)
                                                        .forResult(ALBUM_RESULT_CODE);
                                            }
                                        }).builder().show();
                    } else {
                        ToastUtil.showShortToast("请开启拍照和访问相册的权限");
                    }
                }
            }
        });

        tv_tclogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirmation dialog whose negative-button listener performs the logout. It shows
                // the progress dialog and calls the endpoint for the account type; the reply
                // arrives in onUserLoginOutSuccess or onSjLoginOutSuccess.
                tcdialog = new AlertPdDialog(SetActivity.this).builder()
                        .setNegativeButton(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.show();
                                if (SpManager.getUserType() == 0) {
                                    mPresenter.UserLoginOut();
                                } else {
                                    mPresenter.SjLoginOut();
                                }

                            }
                        });
                tcdialog.show();
            }
        });

        // Only type 0 can rename. The current name and logo are passed along, and the new name
        // comes back under "name" in the NIKENAME_CODE branch.
        tv_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SpManager.getUserType() == 0) {
                    Intent intent = new Intent(SetActivity.this, ChangeNicknameActivity.class);
                    intent.putExtra("name", username);
                    intent.putExtra("logo", logo);
                    startActivityForResult(intent, NIKENAME_CODE);
                }
            }
        });
        rl_xy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SetActivity.this, WebViewActivity.class);
                intent.putExtra("url", agreement);
                intent.putExtra("name", "用户协议");
                startActivity(intent);
            }
        });
        // The toast is shown before clearing, and the label is set to "0M" directly instead of
        // being measured again.
        tv_hc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtil.showShortToast("清除成功");
                DataCleanManager.clearAllCache(SetActivity.this);
                tv_hc.setText("0M");
            }
        });
        // The UMWeb is built at tap time from the current shareUrl. The WeChat friend, Moments and
        // Weibo buttons share this one object, and the copy option gets the raw URL string.
        rl_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //实例化一个UMWeb网页分享的对象
                UMWeb web = new UMWeb(shareUrl);
                //分享标题
                web.setTitle("优乐兑");
                //缩略图
                web.setThumb(new UMImage(SetActivity.this, R.mipmap.icon_app));
                //分享描述
                web.setDescription("智慧生活，链接你我");
                new ActionShareDialog(SetActivity.this).builder()
                        .ShareFriend("微信好友", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //微信分享
                                new ShareAction(SetActivity.this)
                                        .setPlatform(SHARE_MEDIA.WEIXIN)
                                        .withMedia(web)
                                        .share();
                            }
                        })
                        .ShareFriendCircle("朋友圈", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //微信朋友圈分享
                                new ShareAction(SetActivity.this)
                                        .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                                        .withMedia(web)
                                        .share();
                            }
                        })
                        .ShareWb("微博", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //微博分享
                                new ShareAction(SetActivity.this)
                                        .setPlatform(SHARE_MEDIA.SINA)
                                        .withMedia(web)
                                        .share();
                            }
                        })
                        .ShareCopy(shareUrl)
                        .show();

            }
        });

        // The new-version dot doubles as the update flag. Only onGetUpdateInfoSuccess makes it
        // visible, and it sets updateUrl at the same moment.
        rlVersion.setOnClickListener(view -> {
            if (vNewVersion.getVisibility() == View.VISIBLE) {
                startActivity(new Intent(this, UpdateActivity.class).putExtra("updateUrl", updateUrl));
            } else {
                ToastUtil.showShortToast("当前已经是最新版本");
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case CAMERA_RESULT_CODE:
                if (resultCode == Activity.RESULT_OK) {
                    List<LocalMedia> mSelectList = PictureSelector.obtainMultipleResult(data);
                    if (mSelectList != null && mSelectList.size() > 0) {
                        tempFile = new File(mSelectList.get(0).getCutPath());
                        setImgData();
                    }
                }
                break;
            case ALBUM_RESULT_CODE:
                List<LocalMedia> mSelectList = PictureSelector.obtainMultipleResult(data);
                if (mSelectList != null && mSelectList.size() > 0) {
                    tempFile = new File(mSelectList.get(0).getCutPath());
                    setImgData();
                }
                break;
            // A nickname result only updates the local field and label; no request is sent here.
            case NIKENAME_CODE:
                if (data != null) {
                    username = data.getStringExtra("name");
                    tv_name.setText(username + "");
                }
                break;
        }

    }

    /**
     * Holds the last cropped image. onActivityResult writes it, setImgData uploads it, and
     * ongetTuSuccess displays it.
     */
    private File tempFile;

    private void setImgData() {
        // Builds a one-part multipart map. For a file named a.jpg the key becomes
        // FileContent";filename="a.jpg, which puts a filename attribute into the part name.
        Map<String, RequestBody> creqBody1 = new HashMap<>();
        RequestBody border1 = RequestBody.create(MediaType.parse("multipart/form-data"), tempFile);
        creqBody1.put("FileContent\";filename=\"" + tempFile.getName(), border1);
        mPresenter.GetTuData(creqBody1);
    }

    @Override
    public void ongetTuSuccess(BaseObjectBean<String> data) {
        if (data != null && data.getCode() == 1) {
            logo = data.getData();
            Glide.with(this).load(tempFile).into(ivtx);
            setUpUserInfo();
        } else {
            ToastUtil.showShortToast(data.getMsg() + "");
        }
        PictureFileUtils.deleteCacheDirFile(this,0);
    }

    /**
     * 修改头像
     */
    private void setUpUserInfo() {
        // Produces JSON with keys UserImg and NickName from the current logo and username.
        Map<String, Object> requestParams = new HashMap<String, Object>();
        requestParams.put("UserImg", logo);
        requestParams.put("NickName", username);
        String jsonData = JsonUtil.parseMapToJson(requestParams);
        RequestBody requestBody = RequestBody.create(ApplicationUtil.JSON, jsonData);
        mPresenter.UpUserInfo(requestBody);
    }

    @Override
    public void onUpUserInfoSuccess(BaseObjectBean<String> data) {
        if (data != null && data.getCode() == 1) {
            ToastUtil.showShortToast(data.getData() + "");
        } else {
            ToastUtil.showShortToast(data.getMsg() + "");
        }
    }

    @Override
    public void onUserLoginOutSuccess(BaseObjectBean<String> data) {
        dialog.dismiss();
        if (data != null && data.getCode() == 1) {
            SpManager.setIsLogin(false);
            SpManager.setToken("");
            SpManager.setUserType(-1);
            SpManager.setZh("");
            finish();
        } else {
            ToastUtil.showShortToast(data.getMsg() + "");
        }
    }

    @Override
    public void onSjLoginOutSuccess(BaseObjectBean<String> data) {
        dialog.dismiss();
        if (data != null && data.getCode() == 1) {
            SpManager.setIsLogin(false);
            SpManager.setToken("");
            SpManager.setUserType(-1);
            SpManager.setZh("");
            finish();
        } else {
            ToastUtil.showShortToast(data.getMsg() + "");
        }
    }

    /**
     * Stays null until onGetUpdateInfoSuccess finds a newer version.
     */
    private String updateUrl;

    @Override
    public void onGetUpdateInfoSuccess(BaseObjectBean<SetUpdateBean> data) {
        if (data != null && data.getData() != null && data.getData().toString().length() > 0 &&
                haveUpdate(setTvvesion.getText().toString(),data.getData().getVersionNumber())) {
            vNewVersion.setVisibility(View.VISIBLE);
            updateUrl = data.getData().getDownLoadUrl();
        }
    }

    @Override
    public void onUserUrlSuccess(BaseObjectBean<JfCzBean> data) {
        if (data != null && data.getCode() == 1) {
            // Replaces the default share link, so later share taps use the server's URL.
            shareUrl = data.getData().getUrl();
        } else {
            ToastUtil.showShortToast(data.getMsg() + "");
        }
    }

    @Override
    public void onSjUrlSuccess(BaseObjectBean<JfCzBean> data) {
        if (data != null && data.getCode() == 1) {
            shareUrl = data.getData().getUrl();
        } else {
            ToastUtil.showShortToast(data.getMsg() + "");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the share SDK's hold on this activity when it is destroyed.
        UMShareAPI.get(this).release();
    }

    /**
     * Compares dot-separated parts as integers, left to right, and the first differing part
     * decides. Example: "1.2.3" against "1.10" gives 2 < 10, so true. If all common parts match,
     * the longer latest version wins: "1.2" against "1.2.0" is true, the reverse is false.
     * Integer.parseInt throws on a non-numeric part.
     */
    private boolean haveUpdate(String current, String latest) {
        String[] currentCop = current.trim().split("\\.");
        String[] latestCop = latest.trim().split("\\.");
        int minLenth = Math.min(currentCop.length, latestCop.length);
        boolean flag = false;
        for (int i = 0; i < minLenth; i++) {
            int current_part = Integer.parseInt(currentCop[i]);
            int latest_part = Integer.parseInt(latestCop[i]);
            if (current_part < latest_part) {
                return true;
            } else if (current_part > latest_part) {
                return false;
            }
        }
        if (currentCop.length < latestCop.length) {
            flag = true;
        }
        return flag;
    }
}

/*
 * Stand-in for PictureSelector v2 (com.luck.picture.lib), which no registry here serves:
 * openGallery/openCamera start the system picker or camera for a result (see
 * PictureSelectionModel); obtainMultipleResult reads what came back into LocalMedia items.
 */
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public class PictureSelector {
    private final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    /** 从相册选择，chooseMode 为 PictureMimeType.ofImage() 或 ofVideo() */
    public PictureSelectionModel openGallery(int chooseMode) {
        return new PictureSelectionModel(activity, chooseMode, false);
    }

    /** 直接拍照 */
    public PictureSelectionModel openCamera(int chooseMode) {
        return new PictureSelectionModel(activity, chooseMode, true);
    }

    /** 读出最近一次 forResult 的选择结果，没有结果时返回空列表 */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        return PictureSelectionModel.readResult(data);
    }
}

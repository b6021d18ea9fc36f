/*
 * Stand-in for PictureSelector v2 (com.luck.picture.lib), which no registry here serves: the
 * options of one selection. forResult starts the system picker (ACTION_GET_CONTENT with the
 * image or video type, several items in MULTIPLE mode) or the camera (ACTION_IMAGE_CAPTURE,
 * which hands back its picture in the "data" extra). readResult copies each returned item into
 * the app's cache and, as asked, crops it (centre, to the aspect ratio) and compresses it (JPEG).
 * Options for the selector's own gallery screen (span count, preview, zoom, camera tile, single
 * direct return, engine, video length) have nothing to act on here.
 */
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.OpenableColumns;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class PictureSelectionModel {
    /** 最近一次 forResult 的选项，readResult 按它处理结果 */
    private static PictureSelectionModel current;

    private Activity activity;
    private final Context context;
    private final int chooseMode;
    private final boolean camera;
    private int selectionMode = PictureConfig.MULTIPLE;
    private int maxSelectNum = 9;
    private boolean enableCrop;
    private int aspectX;
    private int aspectY;
    private boolean compress;
    private String imageFormat = ".jpg";

    PictureSelectionModel(Activity activity, int chooseMode, boolean camera) {
        this.activity = activity;
        this.context = activity.getApplicationContext();
        this.chooseMode = chooseMode;
        this.camera = camera;
    }

    public PictureSelectionModel imageEngine(ImageEngine engine) {
        return this;
    }

    public PictureSelectionModel selectionMode(int selectionMode) {
        this.selectionMode = selectionMode;
        return this;
    }

    public PictureSelectionModel maxSelectNum(int maxSelectNum) {
        this.maxSelectNum = maxSelectNum;
        return this;
    }

    public PictureSelectionModel imageSpanCount(int count) {
        return this;
    }

    public PictureSelectionModel isCamera(boolean showCamera) {
        return this;
    }

    public PictureSelectionModel isPreviewImage(boolean preview) {
        return this;
    }

    public PictureSelectionModel isZoomAnim(boolean zoomAnim) {
        return this;
    }

    public PictureSelectionModel isSingleDirectReturn(boolean directReturn) {
        return this;
    }

    public PictureSelectionModel recordVideoSecond(int seconds) {
        return this;
    }

    public PictureSelectionModel isEnableCrop(boolean enableCrop) {
        this.enableCrop = enableCrop;
        return this;
    }

    public PictureSelectionModel withAspectRatio(int x, int y) {
        aspectX = x;
        aspectY = y;
        return this;
    }

    public PictureSelectionModel compress(boolean compress) {
        this.compress = compress;
        return this;
    }

    /** 拍照保存的格式，".png" 或 "image/png" 为 PNG，其余为 JPEG */
    public PictureSelectionModel imageFormat(String format) {
        imageFormat = format;
        return this;
    }

    public void forResult(int requestCode) {
        Intent intent;
        if (camera) {
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        } else {
            intent = new Intent(Intent.ACTION_GET_CONTENT)
                    .setType(chooseMode == PictureMimeType.ofVideo() ? "video/*" : "image/*")
                    .addCategory(Intent.CATEGORY_OPENABLE)
                    .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, selectionMode == PictureConfig.MULTIPLE && maxSelectNum > 1);
        }
        current = this;
        activity.startActivityForResult(intent, requestCode);
        // 只留下 Context，不让静态的 current 拿着 Activity
        activity = null;
    }

    static List<LocalMedia> readResult(Intent data) {
        List<LocalMedia> result = new ArrayList<>();
        // In this stub the options come from the static current, which the latest forResult set,
        // and not from the Intent, where PictureSelector carries its selection list. A result for
        // an older request is therefore read with the newest request's options.
        PictureSelectionModel model = current;
        if (data == null || model == null) {
            return result;
        }
        try {
            if (model.camera) {
                // With no output Uri, the camera hands back only its small preview bitmap in
                // "data", so the saved photo is that size. PictureSelector saves the camera's
                // full-size picture.
                Bitmap photo = data.getParcelableExtra("data");
                if (photo != null) {
                    boolean png = model.imageFormat.contains("png");
                    File file = model.newFile(png ? ".png" : ".jpg");
                    write(photo, file, png ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 100);
                    result.add(model.toMedia(file));
                }
                return result;
            }
            List<Uri> uris = new ArrayList<>();
            if (data.getClipData() != null) {
                for (int i = 0; i < data.getClipData().getItemCount(); i++) {
                    uris.add(data.getClipData().getItemAt(i).getUri());
                }
            } else if (data.getData() != null) {
                uris.add(data.getData());
            }
            // The system picker cannot be given a maximum, so extra items are dropped here rather
            // than refused on PictureSelector's own gallery screen. For example, with maxSelectNum
            // 3 and five items returned, only the first three are kept; in SINGLE mode only the
            // first is kept.
            int max = model.selectionMode == PictureConfig.SINGLE ? 1 : model.maxSelectNum;
            for (int i = 0; i < uris.size() && i < max; i++) {
                result.add(model.toMedia(model.copy(uris.get(i))));
            }
        } catch (IOException e) {
            result.clear();
        }
        return result;
    }

    /** 缓存目录里的新文件，文件名以 name 结尾 */
    private File newFile(String name) throws IOException {
        // PictureFileUtils.deleteCacheDirFile 清的就是这个目录
        File dir = new File(context.getCacheDir(), "PictureSelector");
        dir.mkdirs();
        return File.createTempFile("ps_", "_" + name, dir);
    }

    private File copy(Uri uri) throws IOException {
        String name = uri.getLastPathSegment();
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst() && cursor.getString(0) != null) {
                name = cursor.getString(0);
            }
        }
        File file = newFile(new File(name).getName());
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        }
        return file;
    }

    /** 图片按选项裁剪、压缩；解不出图时裁剪和压缩都用原文件 */
    private LocalMedia toMedia(File file) throws IOException {
        String path = file.getAbsolutePath();
        if (chooseMode == PictureMimeType.ofVideo()) {
            return new LocalMedia(path, null, null);
        }
        String cutPath = null;
        String compressPath = null;
        Bitmap bitmap = enableCrop || compress ? BitmapFactory.decodeFile(path) : null;
        if (enableCrop) {
            cutPath = path;
            if (bitmap != null && aspectX > 0 && aspectY > 0) {
                int width = Math.min(bitmap.getWidth(), bitmap.getHeight() * aspectX / aspectY);
                int height = Math.min(bitmap.getHeight(), bitmap.getWidth() * aspectY / aspectX);
                bitmap = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - width) / 2, (bitmap.getHeight() - height) / 2, width, height);
                File cut = newFile("cut.jpg");
                write(bitmap, cut, Bitmap.CompressFormat.JPEG, 100);
                cutPath = cut.getAbsolutePath();
            }
        }
        if (compress) {
            compressPath = cutPath != null ? cutPath : path;
            if (bitmap != null) {
                File small = newFile("compress.jpg");
                write(bitmap, small, Bitmap.CompressFormat.JPEG, 80);
                compressPath = small.getAbsolutePath();
            }
        }
        return new LocalMedia(path, cutPath, compressPath);
    }

    private static void write(Bitmap bitmap, File file, Bitmap.CompressFormat format, int quality) throws IOException {
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(format, quality, out);
        }
    }
}

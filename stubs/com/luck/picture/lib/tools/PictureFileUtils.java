/*
 * Stand-in for PictureSelector v2 (com.luck.picture.lib), which no registry here serves:
 * clears the copies PictureSelector made in the app's cache.
 */
package com.luck.picture.lib.tools;

import android.content.Context;

import java.io.File;
import java.net.URLConnection;

public class PictureFileUtils {

    /** type：0 全部，1 图片，2 视频（同 PictureMimeType.ofImage/ofVideo） */
    public static void deleteCacheDirFile(Context context, int type) {
        // 与 PictureSelector 存放副本的目录相同
        File[] files = new File(context.getCacheDir(), "PictureSelector").listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            String mime = URLConnection.guessContentTypeFromName(file.getName());
            if (type == 0 || mime != null && mime.startsWith(type == 1 ? "image/" : "video/")) {
                file.delete();
            }
        }
    }
}

/*
 * Stand-in for BGA QRCode's decoder (cn.bingoogolapple.qrcode.zxing), which no registry here
 * serves: decodes the code in a picture file with the served com.google.zxing:core. Call it off
 * the main thread.
 */
package cn.bingoogolapple.qrcode.zxing;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.Collections;

public class QRCodeDecoder {

    /** 解析图片文件里的二维码，失败返回 null */
    public static String syncDecodeQRCode(String picturePath) {
        // 大图先按比例缩小到边长不超过 1024 再解析
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        decode(picturePath, options);
        options.inSampleSize = Math.max(1, Math.max(options.outWidth, options.outHeight) / 1024);
        options.inJustDecodeBounds = false;
        Bitmap bitmap = decode(picturePath, options);
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        BinaryBitmap binaryBitmap = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)));
        try {
            // Only TRY_HARDER is passed here, so ZXing guesses the charset of byte-mode text, and
            // a failed pass is not retried. BGA's decoder also sets UTF-8 as the charset and
            // retries with GlobalHistogramBinarizer.
            return new MultiFormatReader().decode(binaryBitmap,
                    Collections.singletonMap(DecodeHintType.TRY_HARDER, Boolean.TRUE)).getText();
        } catch (NotFoundException e) {
            return null;
        }
    }

    /** 读图片文件（流由这里关闭；BitmapFactory.decodeFile 在 Robolectric 里关文件时要反射 java.io） */
    private static Bitmap decode(String picturePath, BitmapFactory.Options options) {
        try (FileInputStream in = new FileInputStream(picturePath)) {
            return BitmapFactory.decodeStream(in, null, options);
        } catch (IOException e) {
            return null;
        }
    }
}

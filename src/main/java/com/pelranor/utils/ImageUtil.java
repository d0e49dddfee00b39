/*
 * Loads an image file scaled down toward the screen width and writes it back compressed;
 * compressionPhoto chains the two steps.
 */
package com.pelranor.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageUtil {

    // 按屏幕宽度缩小读取，避免内存不足
    public static Bitmap getBitmapByFile(Context context, String path) {
        // The first pass reads only the size. inSampleSize then doubles while the next halving
        // stays at least screen-wide: a 4000 px image on a 1080 px screen stops at 2 and decodes
        // to 2000 px.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int width = context.getResources().getDisplayMetrics().widthPixels;
        options.inSampleSize = 1;
        while (options.outWidth / (options.inSampleSize * 2) >= width) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }

    public static boolean saveBitmapToLocation(Context context, Bitmap bitmap, String path, Bitmap.CompressFormat format, int quality) {
        if (bitmap == null) { // 没有图片（源文件不存在或解不出）
            return false;
        }
        // Missing folders are created; a stream that fails to open returns false through the
        // catch.
        File file = new File(path);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            return bitmap.compress(format, quality, out);
        } catch (IOException e) {
            return false;
        }
    }

    // 压缩后写到 destPath（.png 存 PNG，其余 JPEG）
    public static void compressionPhoto(Context context, String srcPath, String destPath, int quality) {
        // The .png test is case-sensitive, so a name ending in .PNG is saved as JPEG; PNG output
        // ignores quality.
        saveBitmapToLocation(context, getBitmapByFile(context, srcPath), destPath,
                destPath.endsWith(".png") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, quality);
    }
}

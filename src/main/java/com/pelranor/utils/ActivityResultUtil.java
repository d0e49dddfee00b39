/*
 * Turns the result of an album pick or a camera capture into a Result status plus a file path
 * stored under "_path" in a Bundle. An album result is resolved straight from a file: URI or by
 * querying the content resolver for the image's DATA column; a camera result relies on the path
 * the caller chose before launching the camera. Both end in found, which reports SUCCESS only when
 * the path names an existing file.
 */
package com.pelranor.utils;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;

/**
 * 相册、相机返回的图片：结果和图片路径（getData() 的 "_path"）
 */
public class ActivityResultUtil {

    public enum Result {
        ERROR, NO_DATA, NO_PERMISSION, SD_UNAVAILABLE, SUCCESS
    }

    public static class ActivityResult {
        private final Result result;
        private final Bundle data = new Bundle();

        /**
         * On every failure the stored path is null, so getData().getString("_path") is non-null
         * only when getResult() is SUCCESS.
         */
        ActivityResult(Result result, String path) {
            this.result = result;
            data.putString("_path", path);
        }

        public Result getResult() {
            return result;
        }

        public Bundle getData() {
            return data;
        }
    }

    public static ActivityResult onAlbumResult(Activity activity, int requestCode, int resultCode, Intent data) {
        // A cancelled picker, or one that returned no URI, counts as ERROR.
        if (resultCode != Activity.RESULT_OK || data == null || data.getData() == null) {
            return new ActivityResult(Result.ERROR, null);
        }
        Uri uri = data.getData();
        // file: URIs already carry the path; other schemes such as content: need the lookup below.
        if ("file".equals(uri.getScheme())) {
            return found(uri.getPath());
        }
        // try-with-resources closes the cursor and tolerates a null one; only the first row is
        // read.
        try (Cursor cursor = activity.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
            if (cursor == null || !cursor.moveToFirst()) {
                return new ActivityResult(Result.NO_DATA, null);
            }
            return found(cursor.getString(0));
        } catch (SecurityException e) {
            // Reached when the provider refuses the query for lack of read permission.
            return new ActivityResult(Result.NO_PERMISSION, null);
        }
    }

    // 拍照时 data 一般为空，以 imagePath 处的文件为准
    public static ActivityResult onCameraResult(Activity activity, int requestCode, int resultCode, Intent data, String imagePath) {
        if (resultCode != Activity.RESULT_OK) {
            return new ActivityResult(Result.ERROR, null);
        }
        // A missing external medium gives SD_UNAVAILABLE before the file is checked, whatever
        // imagePath points to.
        if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            return new ActivityResult(Result.SD_UNAVAILABLE, null);
        }
        return found(imagePath);
    }

    private static ActivityResult found(String path) {
        // For example, a path whose file was deleted, or a null DATA column, gives NO_DATA with a
        // null path.
        return path != null && new File(path).exists() ? new ActivityResult(Result.SUCCESS, path) : new ActivityResult(Result.NO_DATA, null);
    }
}

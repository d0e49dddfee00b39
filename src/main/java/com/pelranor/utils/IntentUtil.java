/*
 * Starts activities with an optional Bundle nested under the Constants.ACTIVITY_PARAM extra, and
 * launches the camera or the image picker for a result with the fixed request codes 1001 and 1002,
 * which callers match in onActivityResult.
 */
package com.pelranor.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import com.pelranor.constant.Constants;

import java.io.File;

/**
 * 页面跳转：参数 Bundle 放在 Constants.ACTIVITY_PARAM 下
 */
public class IntentUtil {
    public static final int REQUEST_ALBUM = 1001;
    public static final int REQUEST_CAMERA = 1002;

    public static void intentActivity(Context context, Class<?> cls, Bundle bundle) {
        context.startActivity(intent(context, cls, bundle));
    }

    // 请求码为负时收不到结果，改用 0
    public static void intentActivityForResult(Activity activity, Class<?> cls, Bundle bundle, int requestCode) {
        // For example, -5 is sent as 0, while any non-negative code passes through unchanged.
        activity.startActivityForResult(intent(activity, cls, bundle), Math.max(requestCode, 0));
    }

    // 拍照，照片存到 fullPath
    public static void intentToCamera(Activity activity, Context context, String fullPath) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // EXTRA_OUTPUT asks the camera to write the full image to this file, which is why
        // ActivityResultUtil.onCameraResult checks that same path rather than the returned intent.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(fullPath)));
        activity.startActivityForResult(intent, REQUEST_CAMERA);
    }

    // 从相册选图
    public static void intentToAlbum(Activity activity) {
        activity.startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), REQUEST_ALBUM);
    }

    private static Intent intent(Context context, Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(context, cls);
        // A null bundle adds no extra, so target activities must cope with the extra being absent.
        if (bundle != null) {
            intent.putExtra(Constants.ACTIVITY_PARAM, bundle);
        }
        return intent;
    }
}

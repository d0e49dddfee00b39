/*
 * Shows messages through one shared Toast created on first use and afterwards only given new text,
 * so a new message replaces the one on screen instead of queueing. destoryToast cancels and drops
 * it, so the next call builds a fresh one.
 */
package com.pelranor.utils;

import android.content.Context;
import android.widget.Toast;

import com.pelranor.APP;

/**
 * 容错性Toast：同一个Toast反复使用，Context、文字可为空
 */
public class ToastUtil {
    private static Toast mToast;

    public static void showToast(Context context, String text) {
        if (mToast == null) {
            // The application context is used so the cached Toast does not keep an activity alive.
            mToast = Toast.makeText(context == null ? APP.getInstance() : context.getApplicationContext(), "", Toast.LENGTH_SHORT);
        }
        mToast.setText(text == null ? "" : text);
        mToast.show();
    }

    public static void destoryToast() {
        if (mToast != null) {
            mToast.cancel();
            mToast = null;
        }
    }
}

/*
 * Wraps one private SharedPreferences file for boolean, string and int values; every write uses
 * apply, and keys never written read as false, null (or the caller's default) and 0.
 */
package com.pelranor.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 本地配置（登录标记、cookie），存在同一个文件里，clearAll 一并清除
 */
public class SPUtil {
    private static final String FILE = "com.pelranor_sp";

    private static SharedPreferences sp(Context context) {
        // Looked up on each call; the platform caches SharedPreferences per file name, so the file
        // is not reread each time.
        return context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public static void setSharedBooleanData(Context context, String key, boolean value) {
        sp(context).edit().putBoolean(key, value).apply();
    }

    public static boolean getSharedBooleanData(Context context, String key) {
        // A missing key reads as false, so a flag never set cannot be told apart from one stored
        // as false.
        return sp(context).getBoolean(key, false);
    }

    public static void setSharedStringData(Context context, String key, String value) {
        sp(context).edit().putString(key, value).apply();
    }

    public static String getSharedStringData(Context context, String key) {
        return sp(context).getString(key, null);
    }

    public static String getSharedStringData(Context context, String key, String defValue) {
        return sp(context).getString(key, defValue);
    }

    public static void setSharedIntData(Context context, String key, int value) {
        sp(context).edit().putInt(key, value).apply();
    }

    public static int getSharedIntData(Context context, String key) {
        // A missing key reads as 0, the same as a stored 0.
        return sp(context).getInt(key, 0);
    }

    public static void clearAll(Context context) {
        // apply makes the clear visible to reads at once while the file is written in the
        // background.
        sp(context).edit().clear().apply();
    }
}

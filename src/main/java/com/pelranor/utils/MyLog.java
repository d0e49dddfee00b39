/*
 * Forwards info logs to android.util.Log only while the public isLogShow flag is true.
 */
package com.pelranor.utils;

import android.util.Log;

public class MyLog {
    // 调试开关：打开时记录请求日志，请求失败时提示原因（关闭时无 Context 的 HttpRequestCallBack 提示不了出错）
    public static boolean isLogShow = true;

    public static void i(String tag, String msg) {
        if (isLogShow) {
            // String.valueOf turns a null message into "null", which Log.i would reject.
            Log.i(tag, String.valueOf(msg));
        }
    }
}

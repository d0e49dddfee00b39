/*
 * Sends msg to the Android log at error level under tag.
 */
package com.pelranor.Zzzz.Tool;

import android.util.Log;

/*L：日志*/
public class L {

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}

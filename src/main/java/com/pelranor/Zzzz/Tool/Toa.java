/*
 * Shows a toast with the given message, for either the short or the long system duration.
 */
package com.pelranor.Zzzz.Tool;

import android.content.Context;
import android.widget.Toast;

/*Toa：Toast提示*/
public class Toa {

    public static void showShort(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void showLong(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }
}

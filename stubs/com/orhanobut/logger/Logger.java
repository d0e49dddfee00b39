// Stand-in for Kale's Logger fork (tianzhijiexian/Logger, package com.orhanobut.logger): writes to android.util.Log.
package com.orhanobut.logger;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Logger {
    private static final String TAG = "Logger";
    private static Settings settings = Settings.getInstance();

    public static void initialize(Settings s) {
        settings = s;
    }

    public static void e(String message, Object... args) {
        log(Log.ERROR, args.length > 0 ? String.format(message, args) : message);
    }

    public static void json(String json) {
        String text = json;
        try {
            String s = json.trim();
            text = s.startsWith("[") ? new JSONArray(s).toString(2) : new JSONObject(s).toString(2);
        } catch (JSONException | NullPointerException e) {
            // 不是 JSON：原样输出
        }
        log(Log.DEBUG, text);
    }

    public static void object(Object object) {
        log(Log.DEBUG, String.valueOf(object));
    }

    private static void log(int priority, String message) {
        if (priority < settings.priority) {
            return;
        }
        if (settings.showThreadInfo) {
            message = "Thread: " + Thread.currentThread().getName() + "\n" + message;
        }
        if (settings.showMethodLink) {
            StackTraceElement caller = new Throwable().getStackTrace()[2 + settings.methodOffset];
            message = message + "\n(" + caller.getFileName() + ":" + caller.getLineNumber() + ")";
        }
        // The whole message goes out in one Log.println call with no border and no splitting, so
        // text beyond Android's per-entry limit of about 4 KB is cut off, while the library's
        // Logger draws a box and splits long output.
        Log.println(priority, TAG, String.valueOf(message));
    }
}

// Stand-in for JPush's JPushInterface (no push service here).
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {

    // 无推送服务：无需统计页面
    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}

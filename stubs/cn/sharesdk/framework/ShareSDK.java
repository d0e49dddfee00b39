// Stand-in for ShareSDK 2.x (no share service here).
package cn.sharesdk.framework;

import android.content.Context;

public class ShareSDK {

    // 无分享服务：无需初始化
    public static void initSDK(Context context) {
    }
}

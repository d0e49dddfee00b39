// Stand-in for Baidu Map SDK's SDKInitializer (no map service here).
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {

    // 无地图服务：无需初始化
    public static void initialize(Context context) {
    }
}

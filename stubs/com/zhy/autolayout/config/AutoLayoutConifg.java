// Stand-in for AutoLayout 1.4.x AutoLayoutConifg (sic, the real class name).
package com.zhy.autolayout.config;

public class AutoLayoutConifg {
    private static final AutoLayoutConifg instance = new AutoLayoutConifg();

    public static AutoLayoutConifg getInstance() {
        return instance;
    }

    // 真实库据此按设备尺寸缩放布局；这里不做自动缩放，布局按原值显示，所以无事可做
    public void useDeviceSize() {
    }
}

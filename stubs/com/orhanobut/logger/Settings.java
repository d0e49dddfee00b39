// Stand-in for Kale's Logger fork (tianzhijiexian/Logger, package com.orhanobut.logger): log settings.
package com.orhanobut.logger;

public class Settings {
    private static final Settings instance = new Settings();

    boolean showMethodLink;
    boolean showThreadInfo;
    int methodOffset;
    int priority = android.util.Log.VERBOSE;

    public static Settings getInstance() {
        return instance;
    }

    public Settings isShowMethodLink(boolean show) {
        showMethodLink = show;
        return this;
    }

    public Settings isShowThreadInfo(boolean show) {
        showThreadInfo = show;
        return this;
    }

    public Settings setMethodOffset(int offset) {
        methodOffset = offset;
        return this;
    }

    // 低于此级别的日志不输出（Log.ASSERT=7 即发布模式，几乎全部关闭）
    public Settings setLogPriority(int priority) {
        this.priority = priority;
        return this;
    }
}

// Stand-in for android.support.multidex.MultiDex 1.0.x (the real install() fails under Robolectric).
package android.support.multidex;

import android.content.Context;

public final class MultiDex {

    // 在 JVM（Robolectric）里只有一个 classpath，没有次级 dex 需要装载：什么也不做
    public static void install(Context context) {
    }
}

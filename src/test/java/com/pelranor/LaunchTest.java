/*
 * Checks that the app's launcher intent resolves first to InActivity. It then builds that activity
 * through setup, collects the visible text from its view tree, prints it and requires the sign-in
 * label 登录 among it.
 */
package com.pelranor;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** 启动：APP 与启动页（替身服务器在运行），打印第一屏显示的内容。README 的启动命令就是它。 */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void launcherShowsTheSignInScreen() throws Exception {
        Net.startServer();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.pelranor");
        List<ResolveInfo> launchers = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0);
        // Only the first resolved activity is compared; an empty result list throws here instead
        // of failing the assertion.
        assertEquals(InActivity.class.getName(), launchers.get(0).activityInfo.name);

        Activity first = Robolectric.buildActivity(InActivity.class).setup().get();
        StringBuilder shown = new StringBuilder();
        texts(first.getWindow().getDecorView(), shown);
        System.out.println("第一屏 " + first.getClass().getSimpleName() + ":\n" + shown);
        assertTrue(shown.toString().contains("登录"));
    }

    /**
     * Depth-first walk where an INVISIBLE or GONE view is skipped with its whole subtree, so
     * hidden screens add nothing.
     */
    private static void texts(View v, StringBuilder out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) {
            TextView t = (TextView) v;
            // Falls back to the hint, so an empty input field still contributes its label as one
            // indented line.
            CharSequence s = t.getText().length() > 0 ? t.getText() : t.getHint();
            if (s != null && s.length() > 0) out.append("  ").append(s).append('\n');
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
        }
    }
}

// Stand-in for hongyangAndroid's AutoLayout 1.4.x AutoLayoutActivity (real one extends AppCompatActivity, not available here).
package com.zhy.autolayout;

import android.app.ActionBar;
import android.support.v4.app.FragmentActivity;
import android.view.View;

/**
 * No onCreateView swap to auto-scaling layouts, unlike AutoLayout's own class.
 */
public class AutoLayoutActivity extends FragmentActivity {

    // 与真实父类 AppCompatActivity（25.x）一样返回 View（非泛型），showAtLocation(findViewById(..), ..) 才不二义
    @Override
    public View findViewById(int id) {
        return super.findViewById(id);
    }

    // 代替 AppCompat 的 getSupportActionBar()：hide() 隐藏 Activity 自带的 ActionBar（没有则什么也不做）
    public SupportActionBar getSupportActionBar() {
        return new SupportActionBar(getActionBar());
    }

    public static class SupportActionBar {
        private final ActionBar actionBar;

        SupportActionBar(ActionBar actionBar) {
            this.actionBar = actionBar;
        }

        public void hide() {
            if (actionBar != null) {
                actionBar.hide();
            }
        }
    }
}

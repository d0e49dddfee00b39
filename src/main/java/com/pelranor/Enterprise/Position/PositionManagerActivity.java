/*
 * Switches between three job pages (awaiting payment, recruiting, taken down) in one frame. Each
 * fragment is added once under a tag equal to its index, then only shown or hidden. The index of
 * the page on display is saved, so a rebuilt activity reuses the fragments the system restored
 * instead of adding new copies.
 */
package com.pelranor.Enterprise.Position;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import com.pelranor.R;
import com.pelranor.Zzzz.Base.BaseActivity;

/*职位管理：
* 待支付、正在招、已下架
* */
public class PositionManagerActivity extends BaseActivity implements View.OnClickListener {
    TextView[] tabs;
    /**
     * Array index equals tab index and fragment tag, "0" to "2".
     */
    Fragment[] fragments = {new WaitPayFragment(), new RecutingFragment(), new StoppingFragment()};
    /**
     * -1 means no page is shown yet, so the first showTab has nothing to hide.
     */
    int current = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_position_manager);
        tabs = new TextView[]{(TextView) findViewById(R.id.tabWaitPay), (TextView) findViewById(R.id.tabRecruiting),
                (TextView) findViewById(R.id.tabStopping)};
        for (TextView t : tabs) {
            t.setOnClickListener(this);
        }
        int shown = 0;
        if (savedInstanceState != null) {//重建时沿用系统恢复的页面，不再叠加新的：先都隐藏，再显示重建前的那一页
            shown = savedInstanceState.getInt("current", 0);
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            for (int i = 0; i < fragments.length; i++) {
                // These tags match the ones showTab gives when it adds a fragment.
                Fragment f = getSupportFragmentManager().findFragmentByTag("" + i);
                if (f != null) {
                    fragments[i] = f;
                    ft.hide(f);
                }
            }
            ft.commit();
        }
        showTab(shown);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved so that a rebuild reopens the same tab.
        outState.putInt("current", current);
    }

    @Override
    public void onClick(View v) {
        for (int i = 0; i < tabs.length; i++) {
            if (tabs[i] == v) {
                showTab(i);
            }
        }
    }

    private void showTab(int i) {
        // A tap on the tab already shown does nothing.
        if (i == current) {
            return;
        }
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        if (current >= 0) {
            ft.hide(fragments[current]);
            tabs[current].setTextColor(getResources().getColor(R.color.textColor));
        }
        // For example, the first move from tab 0 to tab 2 hides fragment 0 and adds fragment 2
        // with tag "2". Moving back later shows fragment 0 again with the state it kept.
        if (fragments[i].isAdded()) {
            ft.show(fragments[i]);
        } else {
            ft.add(R.id.positionFrame, fragments[i], "" + i);
        }
        ft.commit();
        tabs[i].setTextColor(getResources().getColor(R.color.main));
        current = i;
    }
}

/*
 * Recruiter home page. A publish button opens PublishActivity, and four tab labels switch among
 * four child fragments in jobFrame. showTab hides the current child, then shows the target or adds
 * it on first use, in one transaction. It then recolors the labels and records the index in
 * current; onCreateView opens tab 0.
 */
package com.pelranor.Enterprise.Home;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelranor.BaseFragment;
import com.pelranor.Enterprise.Job.EndingFragment;
import com.pelranor.Enterprise.Job.WaitCuoShangFragment;
import com.pelranor.Enterprise.Job.WaitEvaluateFragment;
import com.pelranor.Enterprise.Job.WaitPayFragment;
import com.pelranor.R;

/*招聘方首页：
* 1、发布兼职
* 2、兼职管理：待支付、待磋商、待评价、已完成
* */
public class HomePageFragment_EE extends BaseFragment implements View.OnClickListener {
    /**
     * tabs[i] and fragments[i] pair by index, so both arrays must keep the same order.
     */
    TextView[] tabs;
    /**
     * Created once per instance; each child is added on first display and only hidden or shown
     * afterwards.
     */
    Fragment[] fragments = {new WaitPayFragment(), new WaitCuoShangFragment(), new WaitEvaluateFragment(), new EndingFragment()};
    /**
     * -1 means no tab has been shown yet, so the first showTab has nothing to hide.
     */
    int current = -1;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_page_ee, null);
        view.findViewById(R.id.publish).setOnClickListener(this);
        tabs = new TextView[]{(TextView) view.findViewById(R.id.tabWaitPay), (TextView) view.findViewById(R.id.tabWaitCuoShang),
                (TextView) view.findViewById(R.id.tabWaitEvaluate), (TextView) view.findViewById(R.id.tabEnding)};
        for (TextView t : tabs) {
            t.setOnClickListener(this);
        }
        showTab(0);
        return view;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.publish) {
            startActivity(new Intent(mContext, PublishActivity.class));
            return;
        }
        for (int i = 0; i < tabs.length; i++) {
            // Tabs are matched to the clicked view by identity.
            if (tabs[i] == v) {
                showTab(i);
            }
        }
    }

    //切换兼职管理列表
    private void showTab(int i) {
        // Tapping the tab that is already shown does nothing.
        if (i == current) {
            return;
        }
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        if (current >= 0) {
            ft.hide(fragments[current]);
            tabs[current].setTextColor(getResources().getColor(R.color.textColor));
        }
        // Deciding by isAdded means each child is added once and then toggled, keeping its state
        // across switches.
        if (fragments[i].isAdded()) {
            ft.show(fragments[i]);
        } else {
            ft.add(R.id.jobFrame, fragments[i]);
        }
        ft.commit();
        tabs[i].setTextColor(getResources().getColor(R.color.main));
        current = i;
    }
}

/*
 * Home screen with two tabs, the part-time list and the personal center. mTvs and mFragments from
 * the base class are filled in tab order, index 0 then 1, before toFragment shows tab 0. A click
 * maps the tapped tab to its index and calls toFragment with the previous and the new index.
 */
package com.pelranor.activity.parttimer;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.pelranor.BaseActivity;
import com.pelranor.BaseFragment;
import com.pelranor.R;
import com.pelranor.fragment.parttimer.PartTimerFragment;
import com.pelranor.fragment.parttimer.PersonFragment;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

/**
 * 兼职端主页：最新兼职、个人中心两个标签
 */
public class MainActivity extends BaseActivity {

    @ViewInject(R.id.activity_parttimer_main_tab_parttime)
    private TextView mTvPartTime;
    @ViewInject(R.id.activity_parttimer_main_tab_person)
    private TextView mTvPerson;
    @ViewInject(R.id.activity_parttimer_main_indicator)
    private View mIndicator;

    private int oldPosition = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_parttimer_main);
        mTvs = new TextView[]{mTvPartTime, mTvPerson};
        mFragments = new BaseFragment[]{new PartTimerFragment(), new PersonFragment()};
        toFragment(0, 0, R.id.activity_parttimer_main_content, mIndicator);
    }

    @OnClick({R.id.activity_parttimer_main_tab_parttime, R.id.activity_parttimer_main_tab_person})
    private void onClick(View v) {
        // Any id other than the part-time tab maps to 1. Tapping the current tab does nothing, and
        // oldPosition is updated only after the switch.
        int position = v.getId() == R.id.activity_parttimer_main_tab_parttime ? 0 : 1;
        if (position != oldPosition) {
            toFragment(oldPosition, position, R.id.activity_parttimer_main_content, mIndicator);
            oldPosition = position;
        }
    }
}

/*
 * Timetable page that sets its title and closes when the left action-bar button is tapped; no
 * other content is loaded here.
 */
package com.pelranor.activity.parttimer.person;

import android.os.Bundle;
import android.view.View;

import com.pelranor.ActionBarActivity;
import com.pelranor.R;
import com.lidroid.xutils.view.annotation.event.OnClick;

/**
 * 我的课表
 */
public class PersonMyCourseActivity extends ActionBarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person_my_course);
        initData();
    }

    private void initData() {
        setTitle("我 的 课 表");
    }

    @OnClick({R.id.actionbar_layout_left})
    private void onClick(View v) {
        switch (v.getId()) {
            case R.id.actionbar_layout_left:
                finish();
                break;
        }
    }
}

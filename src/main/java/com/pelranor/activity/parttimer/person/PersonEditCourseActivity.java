/*
 * Shows the activity_person_edit_course layout under a fixed title and closes the screen when the
 * action bar's left area is clicked.
 */
package com.pelranor.activity.parttimer.person;

import android.os.Bundle;
import android.view.View;

import com.pelranor.ActionBarActivity;
import com.pelranor.R;
import com.lidroid.xutils.view.annotation.event.OnClick;

public class PersonEditCourseActivity extends ActionBarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person_edit_course);
        initData();
    }

    private void initData() {
        setTitle("行 程 表 规 划");
    }

    /**
     * Only the left action bar id is registered, and it finishes the activity, so the user goes
     * back to the previous screen.
     */
    @OnClick({R.id.actionbar_layout_left})
    private void onClick(View v) {
        switch (v.getId()) {
            case R.id.actionbar_layout_left:
                finish();
                break;
        }
    }
}

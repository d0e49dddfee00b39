/*
 * Shows a titled settings screen whose only handled click, on the action bar's left item, closes
 * it.
 */
package com.pelranor.activity.parttimer.person;

import android.os.Bundle;
import android.view.View;

import com.pelranor.ActionBarActivity;
import com.pelranor.R;
import com.lidroid.xutils.view.annotation.event.OnClick;

public class PersonSettingActivity extends ActionBarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person_setting);
        initData();
    }

    private void initData() {
        setTitle("兼 职 设 置");
    }

    /**
     * Only the left action-bar item is listed, so the default branch is never reached from that
     * list; finish() closes this screen.
     */
    @OnClick({R.id.actionbar_layout_left
    })
    private void onClick(final View v) {
        switch (v.getId()) {
            case R.id.actionbar_layout_left:
                finish();
                break;
            default:
                break;
        }
    }


}

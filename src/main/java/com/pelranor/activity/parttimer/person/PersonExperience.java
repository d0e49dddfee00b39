/*
 * Shows the activity_person_experience layout under a fixed title and handles two clicks. The left
 * action bar area closes the screen, and the item_person_experience view opens
 * PersonPartTimeDetailsActivity.
 */
package com.pelranor.activity.parttimer.person;

import android.os.Bundle;
import android.view.View;

import com.pelranor.ActionBarActivity;
import com.pelranor.R;
import com.pelranor.utils.IntentUtil;
import com.lidroid.xutils.view.annotation.event.OnClick;

public class PersonExperience extends ActionBarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person_experience);
        initData();
    }

    private void initData() {
        setTitle("兼 职 历 程");
    }

    @OnClick({R.id.actionbar_layout_left, R.id.item_person_experience})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.actionbar_layout_left:
                finish();
                break;
            case R.id.item_person_experience:
                // Each click starts the details screen again. The only arguments are the base
                // activity's mContext, the target class and null.
                IntentUtil.intentActivity(mContext, PersonPartTimeDetailsActivity.class, null);
                break;
        }
    }
}

/*
 * Shows a static dispute screen: onCreate loads its layout and sets the title, and a click on the
 * action bar's left area closes the activity.
 */
package com.pelranor.activity.parttimer.parttimer;

import android.os.Bundle;
import android.view.View;

import com.pelranor.ActionBarActivity;
import com.pelranor.R;
import com.lidroid.xutils.view.annotation.event.OnClick;

public class TheDisputeActivity extends ActionBarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_parttime_the_diapute);
        // The title is set after setContentView, once the layout is in place.
        initData();
    }

    private void initData() {
        setTitle("争议");
    }

    /**
     * Only the left action bar layout is registered; the switch ignores any other id.
     */
    @OnClick({R.id.actionbar_layout_left})
    private void onClick(View view){
        switch (view.getId()){
            case R.id.actionbar_layout_left:
                finish();
                break;
        }
    }
}

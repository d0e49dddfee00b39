/*
 * Shows one evaluation passed in through the launching Intent under a fixed screen title. Two text
 * views get the two comments and two rating bars get the matching scores. A click on the left
 * title-bar area closes the screen.
 */
package com.pelranor.riqixuanze;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import com.pelranor.ActionBarActivity;
import com.pelranor.R;
import com.pelranor.entity.parttimer.EvaluationEntity;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

public class EvaluationDetai extends ActionBarActivity {
    @ViewInject(R.id.textView15)
    private TextView toEnterprise;
    @ViewInject(R.id.textView12)
    private TextView toMe;
    @ViewInject(R.id.ratingBar2)
    private RatingBar ratingBar2;
    @ViewInject(R.id.ratingBar)
    private RatingBar ratingbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.evalution_details);
        initData();
        Intent i=getIntent();
        // Needs an extra named "data" holding an EvaluationEntity; without extras getExtras()
        // returns null and this line throws.
        EvaluationEntity ee=i.getExtras().getParcelable("data");
        System.out.println("======"+ee);
        toMe.setText(ee.getAssessC());
        toEnterprise.setText(ee.getAssessM());
        // Stored scores are shifted up by one before display, so a stored 0 shows one star and a
        // stored 4 shows five.
        ratingBar2.setRating(ee.getAssessMNo()+1);
        ratingbar.setRating(ee.getAssessCNo()+1);
    }

    private void initData() {

        setTitle("评 价 详 情");
    }

    @OnClick({R.id.actionbar_layout_left})
    private void onClick(View view) {
        // Only the left title-bar area is bound here, so the default branch does nothing.
        switch (view.getId()) {
            case R.id.actionbar_layout_left:
                finish();
                break;
            default:
                break;
        }
    }
}

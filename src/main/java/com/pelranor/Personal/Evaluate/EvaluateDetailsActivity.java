/*
 * Shows the evaluation details screen by inflating activity_evaluate_deatails once the base class
 * has run its setup, then binding that layout's views.
 */
package com.pelranor.Personal.Evaluate;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.pelranor.R;
import com.pelranor.Zzzz.Base.BaseActivity;

public class EvaluateDetailsActivity extends BaseActivity{

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evaluate_deatails);
        // Must come after setContentView, because the views are looked up in the inflated layout.
        ButterKnife.bind(this);

    }
}

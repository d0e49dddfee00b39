/*
 * Shows a part-time job details screen: onCreate sets the layout and then the title, and a click
 * on the left action bar view closes the screen.
 */
package com.pelranor.activity.parttimer.person;

import android.os.Bundle;
import android.view.View;

import com.pelranor.ActionBarActivity;
import com.pelranor.R;
import com.lidroid.xutils.view.annotation.event.OnClick;

public class PersonPartTimeDetailsActivity extends ActionBarActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_person_parttime_details);

		initData();
	}

	private void initData() {
		setTitle("兼 职 详 情");
	}

	/**
	 * Only the left action bar view is bound here, so the default branch never gets another id.
	 */
	@OnClick({ R.id.actionbar_layout_left })
	private void onClick(View view) {
		switch (view.getId()) {
		case R.id.actionbar_layout_left:
			finish();
			break;
		default:
			break;
		}
	}
}

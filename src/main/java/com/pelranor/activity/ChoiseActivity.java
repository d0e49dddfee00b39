/*
 * A selection screen titled in onCreate whose clicks are bound by xUtils @OnClick. The back button
 * in the action bar closes it, and the part-timer option opens MainActivity and then closes it.
 */
package com.pelranor.activity;

import android.os.Bundle;
import android.view.View;

import com.pelranor.ActionBarActivity;
import com.pelranor.R;
import com.pelranor.activity.parttimer.MainActivity;
import com.pelranor.utils.IntentUtil;
import com.lidroid.xutils.view.annotation.event.OnClick;

public class ChoiseActivity extends ActionBarActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_choise);
		initData();
	}

	private void initData() {
		setTitle("选 择");
	}
	
	/**
	 * actionbar_layout_left comes from the shared action bar layout, and these bindings take
	 * effect when setContentView runs injection.
	 */
	@OnClick({R.id.actionbar_layout_left, R.id.activity_choise_parttimer, R.id.activity_choise_employer})
	private void onClick(View view){
		switch (view.getId()) {
		case R.id.actionbar_layout_left:
			finish();
			break;
		case R.id.activity_choise_parttimer://兼职
			IntentUtil.intentActivity(mContext, MainActivity.class, null);
			// Finishing removes this screen, so pressing back in MainActivity does not return
			// here.
			finish();
			break;

		default:
			break;
		}
	}

}

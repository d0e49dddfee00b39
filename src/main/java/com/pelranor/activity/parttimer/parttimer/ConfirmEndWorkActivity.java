/*
 * Shows the confirm-end-work screen with its title. The action bar's left button closes it, while
 * a click on the confirm view reaches the handler but takes no action there.
 */
package com.pelranor.activity.parttimer.parttimer;

import android.os.Bundle;
import android.view.View;

import com.pelranor.ActionBarActivity;
import com.pelranor.R;
import com.lidroid.xutils.view.annotation.event.OnClick;

/**
 * 确认完成工作界面
 */
public class ConfirmEndWorkActivity extends ActionBarActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_parttime_confirm_end_work);
		initData();
	}

	private void initData() {
		setTitle("确认完成工作");
	}

	/**
	 * Both view ids go to this one handler, and the switch picks the action by id.
	 */
	@OnClick({ R.id.actionbar_layout_left, R.id.activity_parttime_confirm_end_start })
	private void onClick(View v) {
		switch (v.getId()) {
		case R.id.actionbar_layout_left:
			finish();
			break;
		case R.id.activity_parttime_confirm_end_start:
			break;
		}
	}
}

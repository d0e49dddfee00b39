/*
 * Activity that runs the base class setup on creation, then shows the activity_conversation layout
 * as its content.
 */
package com.pelranor.Message;

import android.os.Bundle;

import com.pelranor.R;
import com.pelranor.Zzzz.Base.BaseFragmentActivity;

public class ConversationActivity extends BaseFragmentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_conversation);
	}
}

/*
 * Shows a splash image for one second, then opens either the login screen or the main screen based
 * on the logged-in flag that LoginActivity stores.
 */
package com.pelranor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;

import com.pelranor.BaseActivity;
import com.pelranor.R;
import com.pelranor.activity.parttimer.MainActivity;
import com.pelranor.utils.SPUtil;

/**
 * 欢迎界面
 * 
 */
public class SplashActivity extends BaseActivity {

	private Handler handler = new Handler();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_splash);

		ImageView imageView = (ImageView) findViewById(R.id.image1);
		imageView.setImageResource(R.mipmap.default_action_bg);

		// The runnable is posted on a handler created on the main thread, so routing runs on the
		// UI thread after 1000 ms.
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				boolean flag = SPUtil.getSharedBooleanData(mContext,
						"com.pelranor_ACTIVITY_PARAM");
				// Without the stored flag the user is sent to log in; otherwise the main screen
				// opens with the same login extra of 1 that a fresh login sends.
				if (!flag) {
					Intent intent = new Intent(mContext, LoginActivity.class);
					startActivity(intent);
				} else {
					Intent intent = new Intent(mContext, MainActivity.class);
					intent.putExtra("login", 1);
					startActivity(intent);
				}

				// Finishing keeps the splash screen out of the back stack.
				finish();
			}
		}, 1000);
	}

}

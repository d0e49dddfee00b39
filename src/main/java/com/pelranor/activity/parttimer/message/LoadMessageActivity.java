/*
 * Collects a free-text message for the job whose identifier arrives in the launching intent under
 * "jobDsn", and posts it to the add-message endpoint. onCreate reads that identifier and sets the
 * title and hint. The click handler sets the result for the caller, then either hands the message
 * to HttpUtil and closes the screen, or just closes it. The server's answer is reported only as a
 * toast when it succeeds.
 */
package com.pelranor.activity.parttimer.message;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.pelranor.ActionBarActivity;
import com.pelranor.R;
import com.pelranor.activity.parttimer.parttimer.PartTimeDetailsActivity;
import com.pelranor.constant.InterfaceConstants;
import com.pelranor.entity.BaseResultEntity;
import com.pelranor.utils.HttpRequestCallBack;
import com.pelranor.utils.HttpUtil;
import com.pelranor.utils.JsonUtil;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.util.Map;

public class LoadMessageActivity extends ActionBarActivity {

	String jobDsn;
	@ViewInject(R.id.activity_person_advice_edt)
	private EditText mEdt;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_person_advice);
		jobDsn = getIntent().getStringExtra("jobDsn");
		initData();
	}

	private void initData() {
		setTitle("留言");
		mEdt.setHint("请输入留言内容");
	}

	@OnClick({ R.id.activity_person_advice_btn, R.id.actionbar_layout_left })
	private void onClick(View view) {
		Intent i = new Intent(mContext, PartTimeDetailsActivity.class);
		i.putExtra("message", 1);
		// The result (code 111, extra "message" = 1) is set before the switch, so the caller gets
		// it on both the send and the back path, even when nothing was sent.
		setResult(111, i);
		switch (view.getId()) {
		case R.id.activity_person_advice_btn:
			postLeaveMessage();
			finish();
			break;
		case R.id.actionbar_layout_left:
			finish();
			break;
		}

	}

	/**
	 * 发表留言
	 */

	private void postLeaveMessage() {
		String message = mEdt.getText().toString().trim();
		// Blank or whitespace-only input sends no request, but the caller still closes the screen.
		if (message != null && !message.equals("")) {
			Map<String, String> map = mDbManager.getMap();
			map.put("message.jobDsn", jobDsn);
			map.put("message.content", message);
			HttpUtil.sendRequest(HttpRequest.HttpMethod.POST,
					InterfaceConstants.ADD_MESSAGE, map,
					new HttpRequestCallBack<String>(mContext, mLoadingDialog) {

						public void onSuccessed(ResponseInfo<String> responseInfo) {
							String result = responseInfo.result;
							BaseResultEntity entity = JsonUtil.getBaseEntityObject(result);
							// Only a response whose flag is set shows the toast; a false flag
							// gives no feedback.
							if (entity.isFlag())
								showToast("留言成功");

						}

						@Override
						public void onFailed(HttpException exception, String reason) {
							super.onFailed(exception, reason);
							System.out.println("reason===" + reason);
						}
					});
		}
	}
}

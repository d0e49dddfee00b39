/*
 * Lets the user write a complaint about a part-time job and post it to the server. initData reads
 * the job from the launching intent, and the submit button checks the text before postComplaint
 * sends it with the job's dsn. The screen closes only when the server reports success.
 */
package com.pelranor.activity.parttimer.message;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.pelranor.ActionBarActivity;
import com.pelranor.R;
import com.pelranor.constant.InterfaceConstants;
import com.pelranor.entity.BaseResultEntity;
import com.pelranor.entity.parttimer.PartTimeEntity;
import com.pelranor.utils.HttpRequestCallBack;
import com.pelranor.utils.HttpUtil;
import com.pelranor.utils.JsonUtil;
import com.pelranor.utils.StringUtil;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.util.Map;

public class ComplaintActivity extends ActionBarActivity {

	@ViewInject(R.id.activity_person_advice_edt)
	private EditText mEd;

	/**
	 * Job being complained about, read in initData; postComplaint needs it to be non-null to read
	 * its dsn.
	 */
	private PartTimeEntity mPartTimeEntity;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_person_advice);
		initData();
	}

	private void initData() {
		setTitle("投诉内容");
		mEd.setHint("请对改职位进行评价");
		// Precondition: the launcher must put a bundle under this key that holds the job under
		// "data", or b or the entity is null.
		Bundle b = getIntent().getBundleExtra(
				"com.pelranor_ACTIVITY_PARAM");
		mPartTimeEntity = b.getParcelable("data");
	}

	@OnClick({ R.id.actionbar_layout_left, R.id.activity_person_advice_btn })
	private void onClick(View view) {
		switch (view.getId()) {
		case R.id.actionbar_layout_left:
			finish();
			break;
		case R.id.activity_person_advice_btn:
			String content = mEd.getText().toString();
			// Empty text stops here with a toast, so no request is sent.
			if (StringUtil.isEmpty(content)) {
				showToast("投诉内容不能为空");
				return;
			}
			postComplaint(content);
			break;
		}
	}

	/**
	 * 投诉
	 * 
	 * @param content
	 */
	private void postComplaint(String content) {
		Map<String, String> map = mDbManager.getMap();
		map.put("data.description", content);
		map.put("data.jobDsn", mPartTimeEntity.getDsn());
		HttpUtil.sendRequest(HttpRequest.HttpMethod.POST,
				InterfaceConstants.PHONE_COMPLIAINT, map,
				new HttpRequestCallBack<String>() {

					@Override
					public void onSuccessed(ResponseInfo<String> responseInfo) {
						String result = responseInfo.result;
						BaseResultEntity entity = JsonUtil.getBaseEntityObject(result);
						// On a false flag the server's message is not shown, only the generic web
						// error, and the screen stays open for a retry.
						if (entity.isFlag()) {
							showToast("投诉成功");
							finish();
						}else{
							showToast(R.string.web_error);
						}
					}
				});
	}
}

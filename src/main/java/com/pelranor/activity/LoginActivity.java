/*
 * Signs in a part-time user. The typed name and password are posted with a user type of 1, and the
 * password is sent as an MD5 hash. A successful reply stores the session cookie, the returned user
 * record and a logged-in flag, then opens the main screen. Clicks also route to the password and
 * registration screens or close the activity.
 */
package com.pelranor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.util.ArrayMap;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.pelranor.BaseActivity;
import com.pelranor.R;
import com.pelranor.activity.parttimer.MainActivity;
import com.pelranor.constant.InterfaceConstants;
import com.pelranor.entity.BaseResultEntity;
import com.pelranor.entity.UserEntity;
import com.pelranor.utils.HttpRequestCallBack;
import com.pelranor.utils.HttpUtil;
import com.pelranor.utils.IntentUtil;
import com.pelranor.utils.JsonUtil;
import com.pelranor.utils.MD5;
import com.pelranor.utils.SPUtil;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

public class LoginActivity extends BaseActivity implements View.OnClickListener {

	@ViewInject(R.id.login_edt_name)
	private EditText mEditTextUser;
	
	@ViewInject(R.id.login_edt_pwd)
	private EditText mEditTextPwd;
	
	@ViewInject(R.id.login_login)
	private Button mButtonLogin;
	
	@ViewInject(R.id.login_find_pwd)
	private TextView mViewFindPwd;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login_new);
		initData();
	}

	/**
	 * 初始化数据
	 */
	private void initData() {
		setTitle("登 录");
		// Both fields start empty each time the screen is created.
		mEditTextUser.setText("");
		mEditTextPwd.setText("");
	}

	@Override
	@OnClick({ R.id.login_find_pwd, R.id.login_login, R.id.login_regist,
			R.id.actionbar_layout_left })
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.login_login:
			upLoad();
			break;
		case R.id.login_find_pwd:
			Bundle b = new Bundle();
			b.putInt("type", 1);
			Intent intent = new Intent(mContext, ChangePassword.class);
			startActivity(intent);
			break;
		case R.id.login_regist:
			Bundle b1 = new Bundle();
			// Type 2 makes RegistActivity show its registration mode; type 1 would select password
			// recovery there.
			b1.putInt("type", 2);
			IntentUtil
					.intentActivity(mContext, RegistActivity.class, b1);
			break;
		case R.id.actionbar_layout_left:
			finish();
			break;
		}
	}

	/**
	 * 上传数据
	 */
	private void upLoad() {
		// Only leading and trailing spaces are removed; empty values are still sent as they are.
		String name = mEditTextUser.getText().toString().trim();
		String pwd = mEditTextPwd.getText().toString().trim();
		
		final ArrayMap<String, String> map = new ArrayMap<String, String>();
		map.put("data.userName", name);
		map.put("data.userType", "1");//兼职者
		// Only the MD5 hash of the trimmed password goes into the request, not the plain text.
		map.put("data.pwd", MD5.getMD5Str(pwd));
		HttpUtil.sendRequest(HttpRequest.HttpMethod.POST, InterfaceConstants.USER_LOG_ON,
				map, new HttpRequestCallBack<String>(mContext, mLoadingDialog) {

					@Override
					public void onSuccessed(ResponseInfo<String> responseInfo) {
						String result = responseInfo.result;
						BaseResultEntity base = JsonUtil.getBaseEntity(result);
						// A false flag covers any rejection, so the toast names bad credentials
						// whatever the actual cause.
						if (base.isFlag()) {
							HttpUtil.setCookie();//记住cookie
							// The result string carries the user record as JSON, which saveUser
							// parses and stores.
							saveUser(base.getResult());
						} else {
							showToast("用户名或密码不正确");
						}
						
					}
				});
	}

	/**
	 * 存储登陆用户
	 * @param result
	 */
	private void saveUser(String result) {
		// SplashActivity reads this flag on the next launch to skip the login screen.
		SPUtil.setSharedBooleanData(mContext, "com.pelranor_ACTIVITY_PARAM", true);
		UserEntity user = mGson.fromJson(result, UserEntity.class);
		// Clearing before saving replaces any earlier stored user with this one.
		mDbManager.clearUser();
		mDbManager.saveUser(user);
		IntentUtil.intentActivity(mContext, MainActivity.class, null);
		Intent i = new Intent(mContext, MainActivity.class);
		// The login extra of 1 matches what SplashActivity sends for a user who is already signed
		// in.
		i.putExtra("login", 1);
		startActivity(i);

		// Finishing keeps the login screen out of the back stack.
		finish();
	}

}

/*
 * Lets a user reset a password by requesting a verification code for a phone number, then posting
 * that code with a new password. Tapping the timer label starts a once-per-second Timer countdown
 * and sends the code request. The Timer thread reports each tick through the handler, which
 * updates the label on the UI thread and sets the showing flag. That flag ties the two steps
 * together: submission proceeds only while a countdown is running, and a new code can't be
 * requested until the countdown ends.
 */
package com.pelranor.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.util.ArrayMap;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelranor.ActionBarActivity;
import com.pelranor.R;
import com.pelranor.constant.InterfaceConstants;
import com.pelranor.utils.HttpRequestCallBack;
import com.pelranor.utils.HttpUtil;
import com.pelranor.utils.MD5;
import com.pelranor.utils.StringUtil;
import com.pelranor.utils.ToastUtil;
import com.pelranor.view.DeleteEditText;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

public class ChangePassword extends ActionBarActivity {

	/** 输入的手机号码 */
	@ViewInject(R.id.change_pwd_edt_old)
	private DeleteEditText mEditTextOld;

	/** 输入的用户名 */
	@ViewInject(R.id.change_pwd_edt_new_name)
	private DeleteEditText mEditUserName;

	/** 重新发送验证码计时提示 */
	@ViewInject(R.id.change_pwd_time)
	private TextView mViewTime;

	/** 验证码 */
	@ViewInject(R.id.change_pwd_edt_new)
	private DeleteEditText mEditTextNew;

	/** 新密码 */
	@ViewInject(R.id.change_pwd_edt_new_agin)
	private DeleteEditText mEditTextNewAgin;

	/** 修改密码 */
	@ViewInject(R.id.change_pwd_btn_ok)
	private Button mButtonOk;

	/** 用户id */
	private String uid;

	/** 类型 */
	private int type = 1;

	/**
	 * Seconds left in the current countdown. The Timer thread decrements it and the handler resets
	 * it. The first countdown starts from this value; later ones start from the value set in case
	 * 0.
	 */
	int count = 120;// 验证码发送间隔时间

	/**
	 * True from the first countdown tick until the countdown finishes, and checked both before
	 * requesting a new code and before submitting.
	 */
	private boolean showing = false;// 显示色块

	private String codeid;

	/**
	 * Created on the thread that builds the activity, so messages sent from the Timer thread are
	 * handled here on the UI thread, where the label may be changed. Message 0 means the countdown
	 * ended; message 1 carries the remaining seconds in obj.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			int code = msg.what;
			switch (code) {
			case 0:
				showing = false;
				// After the first 120-second run, every later countdown starts from 60.
				count = 60;
				mViewTime.setText("重新获取");
				mViewTime.setBackgroundResource(R.drawable.black_circle_corner);
				break;
			case 1:
				showing = true;
				int time = (Integer) msg.obj;
				mViewTime.setText(time + "秒后重发");
				mViewTime.setBackgroundResource(R.drawable.light_black_circle_corner);
				break;
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_regist_change_password);
		initData();
	}

	private void initData() {
		setTitle("找 回 密 码");
	}

	@OnClick({ R.id.change_pwd_btn_ok, R.id.change_pwd_time, R.id.actionbar_layout_left })
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.change_pwd_time:
			// Taps during a countdown are ignored, so only one Timer and one code request run at a
			// time.
			if (!showing) {
				showTime();
				// If the phone field isn't exactly 11 characters, showTime starts no timer and
				// sendCode only shows a toast.
				sendCode();
			}
			break;
		case R.id.change_pwd_btn_ok:
			registUser();
			break;
		case R.id.actionbar_layout_left:
			finish();
			break;
		}
	}

	/**
	 * 提交新密码
	 */
	private void registUser() {
		// Submission needs a running countdown, which means a code was requested within the
		// current window.
		if (!showing) {
			showToast("重新获取验证码");
		} else {
			String old = mEditTextOld.getText().toString().trim();
			String newStr = mEditTextNew.getText().toString().trim();
			String newStrAgin = mEditTextNewAgin.getText().toString().trim();
				// 判断手机号码是否为空
				if (StringUtil.isEmpty(old)) {
					showToast("手机号不能为空");
				} else
					// 判断验证码是否为空
					if (StringUtil.isEmpty(newStr)) {
						showToast("验证码不能为空");
					} 
						// 密码是否符合要求
						else if (newStrAgin.length() < 6) {
							showToast("密码不能低于六位");
						} else {
							ArrayMap<String, String> map = new ArrayMap<String, String>();
							// The password is sent as its MD5 string, while the user name and code
							// are sent as typed.
							map.put("data.pwd", MD5.getMD5Str(newStrAgin));
							map.put("data.userName", mEditUserName.getText().toString().trim());
							map.put("data.verify", newStr);
							HttpUtil.sendRequest(HttpRequest.HttpMethod.POST, InterfaceConstants.FIND_PWD,
									map, new HttpRequestCallBack<String>(mContext, mLoadingDialog) {
										@Override
										public void onSuccessed(ResponseInfo<String> responseInfo) {
											String result = responseInfo.result;
											try {
												JSONObject j = new JSONObject(result);
												boolean flag = j.getBoolean("flag");
												// On a true flag the screen closes; otherwise the
												// server's "result" text is shown.
												if(flag){
													ChangePassword.this.showToast("修改成功");
													ChangePassword.this.finish();
												}else
													ChangePassword.this.showToast(j.getString("result"));
											} catch (JSONException e) {
												e.printStackTrace();
											}
										}

										@Override
										public void onFailed(HttpException exception, String reason) {
										}
									});
					}
		}
	}

	/**
	 * Requires a non-empty phone value of exactly 11 characters, then posts the user name and
	 * phone. A false flag or an unparseable reply shows a toast; success shows nothing.
	 */
	private void sendCode() {
		String old = mEditTextOld.getText().toString().trim();
		String userName=mEditUserName.getText().toString().trim();
		if (old.equals("")) {
			ToastUtil.showToast(mContext, "手机号不能为空");
		} else if (old.length() != 11) {
			ToastUtil.showToast(mContext, "请输入正确手机号码");
		} else {
			ArrayMap<String, String> map = new ArrayMap<String, String>();
			map.put("data.userName", userName);
			map.put("memeber.tel", old);
			HttpUtil.sendRequest(HttpRequest.HttpMethod.POST, InterfaceConstants.YANZHENG_AND_SEND, map, new HttpRequestCallBack<String>() {
						@Override
						public void onSuccessed(ResponseInfo<String> responseInfo) {
							String result = responseInfo.result;
							try {
								if (!new JSONObject(result).getBoolean("flag"))
									ChangePassword.this.showToast("系统繁忙，请稍后再试");
							} catch (JSONException e) {
								ChangePassword.this.showToast("系统繁忙，请稍后再试");
								e.printStackTrace();
							}
						}
					});
		}
	}

	/**
	 * @param view
	 * @param flag
	 *            false 表示灰色
	 *            true 表示红色
	 */
	private void setImageView(ImageView view, boolean flag) 
	{
		if (flag) 
		{
			view.setBackgroundResource(R.drawable.red_unread);
		}else 
			{
			view.setBackgroundResource(R.drawable.gray_dot);
		}
	}

	/**
	 * 倒计时显示并设置
	 */
	private void showTime() {
		String old = mEditTextOld.getText().toString().trim();
		// The countdown starts only for an 11-character phone value, the same check sendCode
		// applies.
		if (old.length() == 11) {
			// The first tick runs immediately and then every 1000 ms. Starting from 120, the first
			// tick shows 119, and 119 ticks later count reaches 0, which cancels the timer and
			// sends message 0, so the first run lasts about 119 seconds.
			final Timer timer = new Timer();
			timer.schedule(new TimerTask() {
				@Override
				public void run() {
					count--;
					if (count == 0) {
						timer.cancel();
						handler.obtainMessage(0).sendToTarget();
					} else {
						handler.obtainMessage(1, count).sendToTarget();
					}
				}
			}, 0, 1000);
		}
	}
}

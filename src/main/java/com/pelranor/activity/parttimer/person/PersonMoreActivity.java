/*
 * Provides a menu screen whose taps open the password change or settings screens, show a
 * clear-finished message, log out, or check for an app update. The update path waits one second
 * behind the loading dialog, posts the user's token to the version endpoint, parses the reply into
 * gengXinXinXi and compares its version string with the installed versionName. When the two
 * differ, buildDialog offers to download the APK to external storage and hands the file to the
 * system installer. gengXinXinXi and newVersionNum are written by the update check and read later
 * by the dialog's callbacks, so buildDialog relies on that check having succeeded first.
 */
package com.pelranor.activity.parttimer.person;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;

import com.google.gson.Gson;
import com.pelranor.ActionBarActivity;
import com.pelranor.APP;
import com.pelranor.R;
import com.pelranor.constant.InterfaceConstants;
import com.pelranor.entity.BaseResultEntity;
import com.pelranor.entity.GengXinXinXi;
import com.pelranor.manager.DBManager;
import com.pelranor.utils.HttpRequestCallBack;
import com.pelranor.utils.HttpUtil;
import com.pelranor.utils.IntentUtil;
import com.pelranor.utils.JsonUtil;
import com.pelranor.utils.SPUtil;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class PersonMoreActivity extends ActionBarActivity {

	@ViewInject(R.id.person_more_modify)
	private LinearLayout mLayoutModify;
	@ViewInject(R.id.person_more_clear)
	private LinearLayout mLayoutClear;
	@ViewInject(R.id.person_more_out)
	private LinearLayout mLayoutOut;
	@ViewInject(R.id.person_more_door)
	private LinearLayout mLayoutAbout;
	@ViewInject(R.id.person_more_update)
	private LinearLayout mLayoutUpdate;

	/**
	 * Holds the server's version record; the update check fills it and buildDialog reads its url
	 * for the download.
	 */
	public GengXinXinXi gengXinXinXi;

	/**
	 * oldVersionNum holds the installed versionName and newVersionNum the server's version; both
	 * start empty and are set only after a successful update response.
	 */
	public String oldVersionNum = "";
	public String newVersionNum = "";

	/**
	 * Main-thread Handler that delays the update check and the clear message by 1000 ms.
	 */
	private Handler mHandler = new Handler();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_person_more);

		initData();
	}

	private void initData() {
		setTitle("更 多");
	}

	@OnClick({ R.id.person_more_modify, R.id.person_more_update,
			R.id.person_more_setting, R.id.person_more_clear,
			R.id.person_more_out, R.id.actionbar_layout_left,
			R.id.person_more_door })
	private void onClick(View v) {
		switch (v.getId()) {
		case R.id.person_more_modify:
			IntentUtil.intentActivity(mContext, PersonChangePWDActivity.class,
					null);
			break;
		case R.id.person_more_update:
			// The loading dialog is shown for a fixed one-second delay and dismissed before the
			// request is sent, so it does not stay up during the network call.
			mLoadingDialog.show();
			mHandler.postDelayed(new Runnable() {

				@Override
				public void run() {
					mLoadingDialog.dismiss();
					Map<String, String> map = new HashMap<String, String>();
					// The token goes under the form key data.token and comes from the stored user
					// record.
					map.put("data.token", DBManager.getInstance().getUser()
							.getToken());
					HttpUtil.sendRequest(HttpRequest.HttpMethod.POST,
							InterfaceConstants.GET_APK_NUMBER, map,
							new HttpRequestCallBack<String>() {

								@Override
								public void onSuccessed(
										ResponseInfo<String> responseInfo) {
									BaseResultEntity baseResultEntity = JsonUtil
											.getBaseEntityObject(responseInfo.result);
									// On a false flag the server's obj text is shown as a toast
									// and the version comparison is skipped.
									if (baseResultEntity.isFlag()) {
										// The data value of obj goes through
										// JsonUtil.getJsonArrayByFirstr, and Gson maps the result
										// to GengXinXinXi, whose numVersion becomes newVersionNum.
										String jsonFirstArray = JsonUtil
												.getSingleValueOther(
														baseResultEntity
																.getObj(),
														"data");
										String jsonArray = JsonUtil
												.getJsonArrayByFirstr(jsonFirstArray);
										Gson gson = new Gson();
										gengXinXinXi = gson.fromJson(jsonArray,
												GengXinXinXi.class);
										newVersionNum = gengXinXinXi
												.getNumVersion();
									} else {
										showToast(baseResultEntity.getObj());
										return;
									}

									PackageManager packageManager = PersonMoreActivity.this
											.getPackageManager();
									PackageInfo packageInfo = null;
									try {
										packageInfo = packageManager
												.getPackageInfo(
														getPackageName(), 0);
									} catch (PackageManager.NameNotFoundException e) {
										e.printStackTrace();
									}

									oldVersionNum = packageInfo.versionName;
									// 收到服务器的版本后再比较
									if (oldVersionNum.equals(newVersionNum)) {
										showToast("该版本是最新版本");
									} else {
										buildDialog();
									}
								}
							});

				}
			}, 1000);
			break;
		case R.id.person_more_setting:
			IntentUtil.intentActivity(mContext, PersonSettingActivity.class,
					null);
			break;
		case R.id.person_more_clear:
			// Shows the loading dialog for one second, then dismisses it and shows a completion
			// toast.
			mLoadingDialog.show();
			mHandler.postDelayed(new Runnable() {

				@Override
				public void run() {
					mLoadingDialog.dismiss();
					showToast("清除完毕");
				}
			}, 1000);

			break;
		case R.id.person_more_out:
			// Clears all shared preferences, then has APP finish its tracked activities.
			SPUtil.clearAll(mContext);
			APP.getInstance().finishActivities();
			break;
		case R.id.actionbar_layout_left:
			finish();
			break;
		default:
			break;
		}
	}

	/**
	 * Must run after gengXinXinXi and newVersionNum are set, because the positive button reads
	 * both.
	 */
	public void buildDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("当前版本不是最新版本。");
		builder.setMessage("是否进行版本升级？");
		builder.setPositiveButton("是", new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {

				// The download URL is HOST plus the record's url, and the target path embeds
				// newVersionNum, so version 1.2 saves as pelranor1.2.apk under
				// /sdcard/com.pelranor.
				HttpUtil.downloadFile(InterfaceConstants.HOST
						+ gengXinXinXi.getUrl(),
						"/sdcard/com.pelranor/pelranor" + newVersionNum
								+ ".apk", true, new RequestCallBack<File>() {

							@Override
							public void onSuccess(ResponseInfo<File> responseInfo) {

								File file = responseInfo.result;

								Intent intent = new Intent();
								// The file is opened by ACTION_VIEW with the package-archive MIME
								// type so the system package installer handles it.
								intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
								intent.setAction(Intent.ACTION_VIEW);
								intent.setDataAndType(Uri.fromFile(file),
										"application/vnd.android.package-archive");
								startActivity(intent);
							}

							@Override
							public void onFailure(HttpException error,
									String msg) {
								if (msg.equals("maybe the file has downloaded completely")) {
									System.out.println("come in.....");
									Intent intent = new Intent();
									intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
									intent.setAction(Intent.ACTION_VIEW);
									intent.setDataAndType(
											Uri.parse(SPUtil
													.getSharedStringData(
															PersonMoreActivity.this,
															"file",
															"file:///sdcard/com.pelranor/pelranor"
																	+ newVersionNum
																	+ ".apk")),
											"application/vnd.android.package-archive");
									startActivity(intent);
								}
								System.out.println(msg);
							}
						});
			}
		});
		builder.setNegativeButton("否", new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				// Declining only closes the dialog and downloads nothing.
				dialog.dismiss();
			}
		});
		builder.create().show();
	}
}

/*
 * Wraps an xUtils request callback so a request can show an optional progress dialog while it runs
 * and dismiss it on success, failure or cancel. On failure it shows a toast and then calls the
 * overridable onFailed hook. On success it logs the result and passes the response to the abstract
 * onSuccessed, which subclasses implement.
 */
package com.pelranor.utils;

import android.app.Dialog;
import android.content.Context;
import android.widget.Toast;

import com.pelranor.APP;
import com.pelranor.R;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

/**
 * 当请求失败，进行Toast提示
 */
public abstract class HttpRequestCallBack<T> extends RequestCallBack<T> {

	public static final String TAG = "httpUtil";
	
	private Context mContext;
	
	private Dialog mPbar;

	/**
	 * 当请求失败时，可以在该方法中做相关处理
	 */
	public void onFailed(HttpException exception, String reason) {
		
	}
	
	public HttpRequestCallBack() {
		super();
	}
	
	public HttpRequestCallBack(Context context) {
		super();
		mContext = context;
	}
	
	public HttpRequestCallBack(Context context, Dialog pBar) {
		super();
		this.mContext = context;
		this.mPbar = pBar;
	}
	
	/**
	 * Must be set before onStart runs for the dialog to be shown.
	 */
	public void setProgressDialog(Dialog pBar) {
		this.mPbar = pBar;
	}
	
	/* (non-Javadoc)
	 * @see com.lidroid.xutils.http.callback.RequestCallBack#onStart()
	 */
	@Override
	public void onStart() {

		// When offline, only a toast appears; the dialog is not shown and super.onStart is
		// skipped.
		if(!HttpUtil.isNetworkConnected(APP.getInstance())) {
			Toast.makeText(APP.getInstance(), "网络未连接，请检查网络设置", Toast.LENGTH_SHORT).show();
		} else {
			if(mPbar != null) {
				mPbar.show();
			}
			super.onStart();
		}
	}
	
	/* (non-Javadoc)
	 * @see com.lidroid.xutils.http.callback.RequestCallBack#onLoading(long, long, boolean)
	 */
	@Override
	public void onLoading(long total, long current, boolean isUploading) {
		super.onLoading(total, current, isUploading);
	}
	
	@Override
	public void onCancelled() {
		super.onCancelled();
		if(mPbar != null) {
			mPbar.dismiss();
		}
	}
	
	@Override
	public void onFailure(HttpException exception, String reason) {
		if(mPbar != null) {
			mPbar.dismiss();
		}
		// Shows the raw failure reason while logging is enabled, otherwise the generic web_error
		// string.
		ToastUtil.showToast(
				mContext,
				MyLog.isLogShow ? reason : APP.getInstance()
						.getString(R.string.web_error));
		onFailed(exception, reason);
	}

	@Override
	public void onSuccess(ResponseInfo<T> responseInfo) {
		if(mPbar != null) {
			mPbar.dismiss();
		}
		// The result is cast to String just for logging.
		MyLog.i("httputil", (String) responseInfo.result);
		onSuccessed(responseInfo);
	}
	
	/**
	 * Called after the dialog has been dismissed.
	 */
	public abstract void onSuccessed(ResponseInfo<T> responseInfo);

}

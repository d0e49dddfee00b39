package com.pelranor.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.pelranor.APP;
import com.pelranor.constant.InterfaceConstants;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.HttpHandler;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.lidroid.xutils.util.PreferencesCookieStore;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

import org.apache.http.NameValuePair;
import org.apache.http.cookie.Cookie;
import org.apache.http.impl.cookie.BasicClientCookie;
import org.apache.http.message.BasicNameValuePair;

public class HttpUtil {
	private static HttpUtils mHttpUtils;
	private static PreferencesCookieStore cookieStore;
	private static String HTTP_UTIL_LOG = "httputil";

	/**
	 * Lazily creates one client and then returns it on every call. Its cookie store is backed by
	 * preferences, so cookies outlive a single request.
	 */
	public static HttpUtils getHttpUtils() {
		if (mHttpUtils == null) {
			mHttpUtils = new HttpUtils();
			cookieStore = new PreferencesCookieStore(APP.getInstance());
			mHttpUtils.configResponseTextCharset("UTF-8");
			mHttpUtils.configCookieStore(cookieStore);
			// 3 * 40000 = 120000 ms, two minutes, used for both the connection and the socket
			// timeout.
			mHttpUtils.configTimeout(3 * 40000);
			// A cache expiry of 0 means responses are never reused from the HTTP cache.
			mHttpUtils.configCurrentHttpCacheExpiry(0);
			mHttpUtils.configSoTimeout(3 * 40000);
		}
		return mHttpUtils;
	}

	/**
	 * 下载文件
	 * 
	 * @param url
	 *            下载链接
	 * @param target
	 *            目标文件
	 * @param isContinue
	 *            是否断点续传
	 * @param callBack
	 *            请求回调
	 * @return
	 */
	public static HttpHandler downloadFile(String url, String target,
			boolean isContinue, RequestCallBack<File> callBack) {
		// Each download builds a fresh client, so it carries neither the shared cookie store nor
		// the shared timeouts and cache setting.
		return new HttpUtils().download(url, target,
				isContinue, callBack);
	}

	public static HttpHandler downloadFile(String url, String target,
			boolean isContinue, boolean isReName, RequestCallBack<File> callBack) {
		return new HttpUtils().download(url, target,
				isContinue, isReName, callBack);
	}

	/**
	 * 下载文件
	 * 
	 * @param url
	 *            下载链接
	 * @param target
	 *            目标文件
	 * @param params
	 *            请求参数
	 * @param isContinue
	 *            是否断点续传
	 * @param callBack
	 *            请求回调
	 * @return
	 */
	public static HttpHandler downloadFile(String url, String target,
			RequestParams params, boolean isContinue,
			RequestCallBack<File> callBack) {
		HttpHandler<File> handler = new HttpUtils().download(url, target,
				params, isContinue, callBack);
		new RequestParams();
		return handler;
	}

	/**
	 * 下载文件
	 * 
	 * @param method
	 *            访问方式
	 * @param url
	 *            下载链接
	 * @param target
	 *            目标文件
	 * @param params
	 *            请求参数
	 * @param callBack
	 *            请求回调
	 * @return
	 */
	public static HttpHandler downloadFile(HttpMethod method, String url,
			String target, RequestParams params, RequestCallBack<File> callBack) {
		return new HttpUtils().download(method, url,
				target, params, callBack);
	}

	public static HttpHandler downloadFile(HttpMethod method, String url,
			String target, RequestParams params, boolean isContinue,
			RequestCallBack<File> callBack) {
		return new HttpUtils().download(method, url,
				target, params, isContinue, callBack);
	}

	/**
	 * 下载文件
	 * 
	 * @param url
	 *            下载链接
	 * @param target
	 *            目标文件
	 * @param params
	 *            请求参数
	 * @param isContinue
	 *            是否断点续传
	 * @param isReName
	 *            服务器响应回来的文件名更新目标文件的文件名
	 * @param callBack
	 *            请求回调
	 * @return
	 */
	public static HttpHandler downloadFile(String url, String target,
			RequestParams params, boolean isContinue, Boolean isReName,
			RequestCallBack<File> callBack) {
		return new HttpUtils().download(url, target,
				params, isContinue, isReName, callBack);
	}

	/**
	 * 下载文件
	 * 
	 * @param method
	 *            访问方式
	 * @param url
	 *            下载链接
	 * @param target
	 *            目标文件
	 * @param params
	 *            请求参数
	 * @param isContinue
	 *            是否断点续传
	 * @param isReName
	 *            服务器响应回来的文件名更新目标文件的文件名
	 * @param callBack
	 *            请求回调
	 * @return
	 */
	public static HttpHandler downloadFile(HttpMethod method, String url,
			String target, RequestParams params, boolean isContinue,
			Boolean isReName, RequestCallBack<File> callBack) {
		return new HttpUtils().download(method, url,
				target, params, isContinue, isReName, callBack);
	}

	/**
	 * 下载文件
	 * 
	 * @param method
	 *            访问方式
	 * @param url
	 *            下载链接
	 * @param target
	 *            目标文件
	 * @param params
	 *            请求参数
	 * @param isContinue
	 *            是否断点续传
	 * @param isReName
	 *            服务器响应回来的文件名更新目标文件的文件名
	 * @param outTime
	 *            过期时间
	 * @param callBack
	 *            请求回调
	 * @return
	 */
	public static HttpHandler downloadFile(HttpMethod method, String url,
			String target, RequestParams params, boolean isContinue,
			Boolean isReName, long outTime, RequestCallBack<File> callBack) {
		HttpUtils http = new HttpUtils();
		// outTime only sets this fresh client's cache expiry; it is not a timeout.
		http.configCurrentHttpCacheExpiry(outTime);
		return http.download(method, url,
				target, params, isContinue, isReName, callBack);
	}

	/**
	 * 上传文件
	 * 
	 * @param method
	 *            访问方式
	 * @param url
	 *            上传的url
	 * @param callback
	 *            请求回调
	 * @return
	 */
	public static HttpHandler upLoadFile(HttpMethod method, String url,
			RequestCallBack<File> callback) {
		return new HttpUtils().send(method, url, callback);

	}

	/**
	 * 上传文件
	 * 
	 * @param method
	 *            访问方式
	 * @param url
	 *            上传的url
	 * @param params
	 *            请求参数
	 * @param callback
	 *            请求回调
	 * @return
	 */
	public static HttpHandler upLoadFile(HttpMethod method, String url,
			RequestParams params, RequestCallBack<File> callback) {
		return new HttpUtils().send(method, url, params,
				callback);

	}

	/**
	 * 上传文件
	 * 
	 * @param method
	 *            访问方式
	 * @param url
	 *            上传的url
	 * @param params
	 *            请求参数
	 * @param callback
	 *            请求回调
	 * @param outTime
	 *            过期时间
	 * @return
	 */
	public static HttpHandler upLoadFile(HttpMethod method, String url,
			RequestParams params, HttpRequestCallBack<File> callback,
			long outTime) {
		// As with downloads, a fresh client without the shared cookies; outTime is the cache
		// expiry.
		HttpUtils http = new HttpUtils();
		http.configCurrentHttpCacheExpiry(outTime);
		return http.send(method, url, params, callback);

	}

	/**
	 * 请求数据
	 * 
	 * @param method
	 *            访问方式
	 * @param url
	 *            请求链接
	 * @param httpParams
	 *            请求参数
	 * @param callBack
	 *            请求回调
	 * @return
	 */
	public static <T> HttpHandler sendRequest(HttpMethod method, String url,
			Map<String, String> httpParams,HttpRequestCallBack<T> callBack) {
		List<NameValuePair> param = new ArrayList<NameValuePair>();
		StringBuffer result = new StringBuffer();
		if (httpParams != null) {

			Iterator<Entry<String, String>> iterator = httpParams.entrySet()
					.iterator();
			while (iterator.hasNext()) {
				Entry<String, String> entry = iterator.next();
				param.add(new BasicNameValuePair(entry.getKey(), entry
						.getValue()));
				result.append("&").append(entry.getKey()).append("=")
						.append(entry.getValue());
			}
		}
		if (result.length() > 0) {
			// The query string is rebuilt only for the log. deleteCharAt drops the leading "&", so
			// {a=1, b=2} logs as "url?a=1&b=2", in the map's iteration order. A null or empty map
			// logs the bare url.
			MyLog.i(HTTP_UTIL_LOG, url + "?" + result.deleteCharAt(0).toString());
		} else {
			MyLog.i(HTTP_UTIL_LOG, url);
		}
		RequestParams params = new RequestParams();
		// Parameters always go in as body parameters, whatever the method.
		params.addBodyParameter(param);
		if (url.endsWith(InterfaceConstants.USER_LOG_ON)) {
		}
		// This goes through the shared client, so the request sends and keeps the stored cookies.
		return getHttpUtils().send(method, url, params, callBack);

	}

	public static boolean isNetworkConnected(Context context) {
		boolean isconnected = false;
		if (context != null) {
			ConnectivityManager mConnectivityManager = (ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
			// A null context or no active network gives false.
			if (mNetworkInfo != null) {
				isconnected = mNetworkInfo.isAvailable();
			}
		}
		return isconnected;
	}

	public static void setCookie() {
		// Requires getHttpUtils to have run first, since it creates cookieStore, and at least one
		// stored cookie. Only the first cookie is saved, and an empty store throws
		// IndexOutOfBoundsException.
		Cookie c = cookieStore.getCookies().get(0);
		SPUtil.setSharedIntData(APP.getInstance(), "version",
				c.getVersion());
		SPUtil.setSharedStringData(APP.getInstance(), "name",
				c.getName());
		SPUtil.setSharedStringData(APP.getInstance(), "value",
				c.getValue());
		SPUtil.setSharedStringData(APP.getInstance(), "domain",
				c.getDomain());
		SPUtil.setSharedStringData(APP.getInstance(), "path",
				c.getPath());
		// Expiry is always written as null, so getCookie never restores an expiry date.
		SPUtil.setSharedStringData(APP.getInstance(), "expiry", null);
	}

	public static BasicClientCookie getCookie() {
		String value = SPUtil.getSharedStringData(APP.getInstance(), "value");
		BasicClientCookie bcc = new BasicClientCookie(SPUtil.getSharedStringData(APP.getInstance(), "name"),
				value);
		bcc.setDomain(SPUtil.getSharedStringData(APP.getInstance(), "domain"));
		bcc.setPath(SPUtil.getSharedStringData(APP.getInstance(), "path"));
		bcc.setVersion(SPUtil.getSharedIntData(APP.getInstance(), "version"));
		// A null expiry makes this a session cookie; the other fields come from the keys setCookie
		// wrote.
		bcc.setExpiryDate(null);
		return bcc;
	}
}

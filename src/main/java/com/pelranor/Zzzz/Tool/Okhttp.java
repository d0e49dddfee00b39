/*
 * Wraps OkHttpUtils for form posts. post sends plain form fields. postSecret merges its maps,
 * serializes them to JSON, DES-encrypts the JSON and sends it as the single field data.
 * postWithToken and postFile first copy the fields and add token from APP.getToken. Every post
 * callback passes through wrap, so a MyCallback also hears onFailed on network errors, while
 * getFile passes its callback directly.
 */
package com.pelranor.Zzzz.Tool;

import com.pelranor.APP;
import com.pelranor.Zzzz.Encrypt.DesUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.Callback;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/*Okhttp：
* 1、post：普通表单提交
* 2、postSecret：参数合并转Json后DES加密，以data字段提交
* 3、postWithToken：表单参数加上token
* 4、postFile：上传文件(带token)
* 5、getFile：下载文件
* */
public class Okhttp {

    public static void post(String url, Map<String, String> params, Callback callback) {
        OkHttpUtils.post().url(url).params(params).build().execute(wrap(callback));
    }

    public static void postSecret(String url, MyCallback callback, Map... params) {
        Map<String, Object> all = new HashMap<>();
        for (Map m : params) {
            // Maps merge in order, so on a duplicate key the later map wins.
            all.putAll(m);
        }
        Map<String, String> m = new HashMap<>();
        try {
            m.put("data", DesUtil.encrypt(Jackson.Obj2Json(all), "CHANGEME"));
        } catch (Exception e) {
            // When serialization or encryption fails, the callback gets onFailed with a null Call
            // and no request is sent.
            callback.onFailed(null, e.toString());
            return;
        }
        post(url, m, callback);
    }

    public static void postWithToken(String url, Map<String, String> params, MyCallback callback) {
        post(url, withToken(params), callback);
    }

    public static void postFile(String url, List<String> fileKeys, List<File> files, Map<String, String> params, MyCallback callback) {
        PostFormBuilder builder = OkHttpUtils.post().url(url).params(withToken(params));
        for (int i = 0; i < files.size(); i++) {
            // Keys and files pair by index, so fileKeys needs at least as many entries as files.
            builder.addFile(fileKeys.get(i), files.get(i).getName(), files.get(i));
        }
        builder.build().execute(wrap(callback));
    }

    public static void getFile(String url, MyFileCallback callback) {
        OkHttpUtils.get().url(url).build().execute(callback);
    }

    private static Map<String, String> withToken(Map<String, String> params) {
        Map<String, String> m = new HashMap<>();
        if (params != null) {
            m.putAll(params);
        }
        // Token is set after copying, so it replaces any token already in params; null params
        // yield a map holding only token.
        m.put("token", APP.getToken());
        return m;
    }

    // 网络错误时，MyCallback还要收到onFailed
    private static Callback wrap(Callback callback) {
        if (!(callback instanceof MyCallback)) {
            return callback;
        }
        final MyCallback cb = (MyCallback) callback;
        return new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                cb.onError(call, e);
                cb.onFailed(call, e.toString());
            }

            @Override
            public void onResponse(String response) {
                cb.onResponse(response);
            }
        };
    }
}

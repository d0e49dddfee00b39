// Stand-in for xUtils 2.6's HttpUtils (not on Maven Central): real requests on okhttp3 (form, or multipart when a
// file is added; GET parameters go in the query), cookies kept in the configured HttpClient CookieStore,
// callbacks on the main thread. Responses are not cached.
package com.lidroid.xutils;

import android.os.Handler;
import android.os.Looper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.HttpHandler;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;

import org.apache.http.NameValuePair;
import org.apache.http.client.CookieStore;
import org.apache.http.impl.client.BasicCookieStore;
import org.apache.http.impl.cookie.BasicClientCookie;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class HttpUtils {
    private String charset = "UTF-8";
    private CookieStore cookieStore = new BasicCookieStore();
    private int timeout = 15000;
    private int soTimeout = 15000;

    public HttpUtils configResponseTextCharset(String charSetName) {
        charset = charSetName;
        return this;
    }

    public HttpUtils configCookieStore(CookieStore cookieStore) {
        this.cookieStore = cookieStore;
        return this;
    }

    public HttpUtils configTimeout(int timeout) {
        this.timeout = timeout;
        return this;
    }

    public HttpUtils configSoTimeout(int timeout) {
        soTimeout = timeout;
        return this;
    }

    // 不缓存响应，过期时间无作用
    public HttpUtils configCurrentHttpCacheExpiry(long currRequestExpiry) {
        return this;
    }

    public <T> HttpHandler<T> send(HttpMethod method, String url, RequestCallBack<T> callBack) {
        return send(method, url, null, callBack);
    }

    public <T> HttpHandler<T> send(HttpMethod method, String url, RequestParams params, final RequestCallBack<T> callBack) {
        return execute(request(method, url, params).build(), callBack, new Reader<T>() {
            @SuppressWarnings("unchecked")
            @Override
            public T read(Response response) throws IOException {
                return (T) new String(response.body().bytes(), charset);
            }
        });
    }

    public HttpHandler<File> download(String url, String target, boolean autoResume, RequestCallBack<File> callback) {
        return download(HttpMethod.GET, url, target, null, autoResume, false, callback);
    }

    public HttpHandler<File> download(String url, String target, boolean autoResume, boolean autoRename, RequestCallBack<File> callback) {
        return download(HttpMethod.GET, url, target, null, autoResume, autoRename, callback);
    }

    public HttpHandler<File> download(String url, String target, RequestParams params, boolean autoResume, RequestCallBack<File> callback) {
        return download(HttpMethod.GET, url, target, params, autoResume, false, callback);
    }

    public HttpHandler<File> download(String url, String target, RequestParams params, boolean autoResume, boolean autoRename, RequestCallBack<File> callback) {
        return download(HttpMethod.GET, url, target, params, autoResume, autoRename, callback);
    }

    public HttpHandler<File> download(HttpMethod method, String url, String target, RequestParams params, RequestCallBack<File> callback) {
        return download(method, url, target, params, false, false, callback);
    }

    public HttpHandler<File> download(HttpMethod method, String url, String target, RequestParams params, boolean autoResume, RequestCallBack<File> callback) {
        return download(method, url, target, params, autoResume, false, callback);
    }

    // autoResume：目标文件已有部分时续传；autoRename：按服务器给的文件名(Content-Disposition)改名
    public HttpHandler<File> download(HttpMethod method, String url, String target, RequestParams params,
                                      boolean autoResume, final boolean autoRename, RequestCallBack<File> callback) {
        final File file = new File(target);
        Request.Builder builder = request(method, url, params);
        if (autoResume && file.length() > 0) {
            builder.header("Range", "bytes=" + file.length() + "-");
        }
        return execute(builder.build(), callback, new Reader<File>() {
            @Override
            public File read(Response response) throws IOException {
                if (file.getParentFile() != null) {
                    file.getParentFile().mkdirs();
                }
                InputStream in = response.body().byteStream();
                try (OutputStream out = new FileOutputStream(file, response.code() == 206)) {
                    byte[] buf = new byte[8192];
                    for (int n; (n = in.read(buf)) != -1; ) {
                        out.write(buf, 0, n);
                    }
                }
                String disposition = response.header("Content-Disposition");
                if (autoRename && disposition != null && disposition.contains("filename=")) {
                    File renamed = new File(file.getParentFile(), disposition.substring(disposition.indexOf("filename=") + 9).replace("\"", "").trim());
                    if (file.renameTo(renamed)) {
                        return renamed;
                    }
                }
                return file;
            }
        });
    }

    private interface Reader<T> {
        T read(Response response) throws IOException;
    }

    private Request.Builder request(HttpMethod method, String url, RequestParams params) {
        List<NameValuePair> texts = params == null ? new ArrayList<NameValuePair>() : params.bodyParams;
        if (method != HttpMethod.POST) {
            HttpUrl.Builder u = HttpUrl.parse(url).newBuilder();
            for (NameValuePair p : texts) {
                u.addQueryParameter(p.getName(), p.getValue());
            }
            return new Request.Builder().url(u.build());
        }
        RequestBody body;
        if (params != null && !params.fileParams.isEmpty()) {
            MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (NameValuePair p : texts) {
                multipart.addFormDataPart(p.getName(), text(p));
            }
            for (Map.Entry<String, File> e : params.fileParams.entrySet()) {
                multipart.addFormDataPart(e.getKey(), e.getValue().getName(),
                        RequestBody.create(MediaType.parse("application/octet-stream"), e.getValue()));
            }
            body = multipart.build();
        } else {
            FormBody.Builder form = new FormBody.Builder();
            for (NameValuePair p : texts) {
                form.add(p.getName(), text(p));
            }
            body = form.build();
        }
        return new Request.Builder().url(url).post(body);
    }

    // 无值的参数按空值提交（HttpClient 的表单编码也只写参数名）
    private static String text(NameValuePair p) {
        return p.getValue() == null ? "" : p.getValue();
    }

    /**
     * onLoading is never called here, so callbacks get no upload or download progress, unlike
     * xUtils, which reports progress while data is transferred.
     */
    private <T> HttpHandler<T> execute(Request request, final RequestCallBack<T> callBack, final Reader<T> reader) {
        final Handler main = new Handler(Looper.getMainLooper());
        main.post(new Runnable() {
            @Override
            public void run() {
                callBack.onStart();
            }
        });
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(timeout, TimeUnit.MILLISECONDS)
                .readTimeout(soTimeout, TimeUnit.MILLISECONDS)
                .cookieJar(new StoreCookieJar(cookieStore))
                .build();
        client.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                fail(main, callBack, new HttpException(e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // Unlike xUtils, which builds the HttpException from the status code and uses
                    // the reason phrase as its message, the code here appears only inside the
                    // message text, e.g. "404 Not Found", and 416 keeps the fixed message.
                    if (response.code() == 416) {
                        fail(main, callBack, new HttpException("maybe the file has downloaded completely"));
                    } else if (!response.isSuccessful()) {
                        fail(main, callBack, new HttpException(response.code() + " " + response.message()));
                    } else {
                        final ResponseInfo<T> info = new ResponseInfo<>(reader.read(response));
                        main.post(new Runnable() {
                            @Override
                            public void run() {
                                callBack.onSuccess(info);
                            }
                        });
                    }
                } catch (IOException e) {
                    fail(main, callBack, new HttpException(e));
                } finally {
                    response.body().close();
                }
            }
        });
        // The returned handler holds no reference to the call or callback, so cancelling through
        // it cannot stop this request, unlike the handler xUtils returns.
        return new HttpHandler<>();
    }

    private static void fail(Handler main, final RequestCallBack<?> callBack, final HttpException e) {
        main.post(new Runnable() {
            @Override
            public void run() {
                callBack.onFailure(e, e.getMessage());
            }
        });
    }

    // okhttp 的 cookie 存取转到 HttpClient 的 CookieStore
    private static class StoreCookieJar implements CookieJar {
        private final CookieStore store;

        StoreCookieJar(CookieStore store) {
            this.store = store;
        }

        @Override
        public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
            for (Cookie c : cookies) {
                BasicClientCookie cookie = new BasicClientCookie(c.name(), c.value());
                cookie.setDomain(c.domain());
                cookie.setPath(c.path());
                cookie.setExpiryDate(c.persistent() ? new Date(c.expiresAt()) : null);
                store.addCookie(cookie);
            }
        }

        @Override
        public List<Cookie> loadForRequest(HttpUrl url) {
            store.clearExpired(new Date());
            List<Cookie> list = new ArrayList<>();
            for (org.apache.http.cookie.Cookie c : store.getCookies()) {
                if (c.getDomain() == null || url.host().endsWith(c.getDomain())) {
                    list.add(new Cookie.Builder().name(c.getName()).value(c.getValue()).domain(url.host())
                            .path(c.getPath() == null ? "/" : c.getPath()).build());
                }
            }
            return list;
        }
    }
}

// Stand-in for okhttputils 2.x Callback<T> (not on Maven Central).
package com.zhy.http.okhttp.callback;

import okhttp3.Call;
import okhttp3.Response;

public abstract class Callback<T> {
    // 在 okhttp 的线程里调用
    public abstract T parseNetworkResponse(Response response) throws Exception;

    // 以下在主线程里调用
    public abstract void onError(Call call, Exception e);

    public abstract void onResponse(T response);

    public void inProgress(float progress) {
    }

    public void inProgress(float progress, long total) {
    }
}

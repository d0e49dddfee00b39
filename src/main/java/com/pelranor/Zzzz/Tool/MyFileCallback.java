/*
 * Base download callback for the OkHttp utility library that saves to the given directory and file
 * name, forwards each progress value to the subclass's progress method, and logs errors and the
 * saved file's absolute path.
 */
package com.pelranor.Zzzz.Tool;

import android.util.Log;

import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;

import okhttp3.Call;

/*MyFileCallback：
* 1、显示下载进度
* 2、下载成功/失败
* 3、打印下载文件的文件路径*/
public abstract class MyFileCallback extends FileCallBack {
    public MyFileCallback(String destFileDir, String destFileName) {
        super(destFileDir, destFileName);
    }

    public abstract void progress(float progress);

    @Override
    public void inProgress(float progress) {
        progress(progress);
    }

    @Override
    public void onError(Call call, Exception e) {
        Log.e("Okhttp", "错误信息：" + e.getMessage());
    }

    @Override
    public void onResponse(File response) {
        Log.e("Okhttp", "下载成功：" + response.getAbsolutePath());
    }

}

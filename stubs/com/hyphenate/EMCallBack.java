// Stand-in for Hyphenate's EMCallBack (no IM service here): result of login/logout.
package com.hyphenate;

public interface EMCallBack {
    void onSuccess();

    void onError(int code, String error);

    void onProgress(int progress, String status);
}

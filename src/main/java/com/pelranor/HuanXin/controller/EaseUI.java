/*
 * Keeps one process-wide chat helper. getInstance lazily creates it under the class lock; init
 * starts the Hyphenate EMClient and then creates the notifier. The profile provider is stored for
 * callers that need nicknames and avatars, and getNotifier returns null until init has run.
 */
package com.pelranor.HuanXin.controller;

import android.content.Context;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMOptions;
import com.pelranor.HuanXin.domain.EaseUser;
import com.pelranor.HuanXin.model.EaseNotifier;

public class EaseUI {
    private static EaseUI instance;
    private EaseNotifier notifier;
    private EaseUserProfileProvider userProvider;

    public static synchronized EaseUI getInstance() {
        if (instance == null) instance = new EaseUI();
        return instance;
    }

    /**
     * Returns true in every case; the notifier is created after the EMClient init, and a second
     * call replaces it with a new one.
     */
    public synchronized boolean init(Context context, EMOptions options) {
        EMClient.getInstance().init(context, options);
        notifier = new EaseNotifier(context);
        return true;
    }

    public EaseNotifier getNotifier() {
        return notifier;
    }

    public void setUserProfileProvider(EaseUserProfileProvider provider) {
        userProvider = provider;
    }

    public EaseUserProfileProvider getUserProfileProvider() {
        return userProvider;
    }

    //提供用户昵称、头像
    public interface EaseUserProfileProvider {
        EaseUser getUser(String username);
    }
}

/*
 * Resolves a username to a profile through the provider registered on EaseUI, and to a display
 * nickname that falls back to the username itself.
 */
package com.pelranor.HuanXin.utils;

import com.pelranor.HuanXin.controller.EaseUI;
import com.pelranor.HuanXin.domain.EaseUser;

public class EaseUserUtils {
    //从用户资料提供者取用户；没有提供者时为null
    public static EaseUser getUserInfo(String username) {
        EaseUI.EaseUserProfileProvider provider = EaseUI.getInstance().getUserProfileProvider();
        return provider == null ? null : provider.getUser(username);
    }

    //昵称，取不到时为用户名
    public static String getUserNick(String username) {
        EaseUser user = getUserInfo(username);
        return user == null ? username : user.getNick();
    }
}

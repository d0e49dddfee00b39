/*
 * Holds a chat contact's user name, nickname and avatar, shows the user name when there is no
 * nickname, and derives an upper-case index letter from the shown name.
 */
package com.pelranor.HuanXin.domain;

import android.icu.text.Transliterator;
import android.text.TextUtils;

public class EaseUser {
    private static Transliterator toLatin;
    private String username;
    private String nick;
    private String avatar;

    public EaseUser() {
    }

    public EaseUser(String username) {
        this.username = username;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    //没有昵称时显示用户名
    public String getNick() {
        return nick == null ? username : nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    //昵称首字母（汉字取拼音首字母），大写；不是字母时为"#"
    public synchronized String getInitialLetter() {
        String name = getNick();
        if (TextUtils.isEmpty(name)) return "#";
        // The ICU transliterator is built once and shared across instances through the static
        // field; Han-Latin turns Chinese characters into pinyin, and Latin-ASCII strips the tone
        // marks.
        if (toLatin == null) toLatin = Transliterator.getInstance("Han-Latin; Latin-ASCII");
        // Only the first char is converted: the nick "张三" gives "zhang" and so "Z", while "7up"
        // gives '7', which fails the letter range and returns "#".
        String latin = toLatin.transliterate(name.substring(0, 1));
        char c = latin.isEmpty() ? '#' : Character.toUpperCase(latin.charAt(0));
        return c >= 'A' && c <= 'Z' ? String.valueOf(c) : "#";
    }
}

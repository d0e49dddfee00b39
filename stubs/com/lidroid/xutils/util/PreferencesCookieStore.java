// Stand-in for xUtils 2.6's PreferencesCookieStore (not on Maven Central): an HttpClient CookieStore kept in
// SharedPreferences "CookiePrefsFile" (one entry per cookie name: value, domain, path, expiry).
package com.lidroid.xutils.util;

import android.content.Context;
import android.content.SharedPreferences;

import org.apache.http.client.CookieStore;
import org.apache.http.cookie.Cookie;
import org.apache.http.impl.cookie.BasicClientCookie;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class PreferencesCookieStore implements CookieStore {
    private final SharedPreferences prefs;
    private final Map<String, Cookie> cookies = new LinkedHashMap<>();

    public PreferencesCookieStore(Context context) {
        prefs = context.getSharedPreferences("CookiePrefsFile", Context.MODE_PRIVATE);
        for (Map.Entry<String, ?> e : prefs.getAll().entrySet()) {
            String[] f = String.valueOf(e.getValue()).split("\t", -1);
            BasicClientCookie c = new BasicClientCookie(e.getKey(), f[0]);
            c.setDomain(f[1].isEmpty() ? null : f[1]);
            c.setPath(f[2].isEmpty() ? null : f[2]);
            c.setExpiryDate(f[3].isEmpty() ? null : new Date(Long.parseLong(f[3])));
            cookies.put(e.getKey(), c);
        }
    }

    @Override
    public synchronized void addCookie(Cookie cookie) {
        if (cookie.isExpired(new Date())) {
            cookies.remove(cookie.getName());
            prefs.edit().remove(cookie.getName()).apply();
            return;
        }
        cookies.put(cookie.getName(), cookie);
        // Only the value, domain, path and expiry are saved, so a cookie's secure flag, version
        // and comment are lost when the store is rebuilt from preferences; xUtils serializes the
        // whole cookie.
        prefs.edit().putString(cookie.getName(), cookie.getValue() + "\t" + text(cookie.getDomain()) + "\t"
                + text(cookie.getPath()) + "\t" + (cookie.getExpiryDate() == null ? "" : cookie.getExpiryDate().getTime())).apply();
    }

    @Override
    public synchronized List<Cookie> getCookies() {
        return new ArrayList<>(cookies.values());
    }

    @Override
    public synchronized boolean clearExpired(Date date) {
        boolean cleared = false;
        for (Cookie c : getCookies()) {
            if (c.isExpired(date)) {
                cookies.remove(c.getName());
                prefs.edit().remove(c.getName()).apply();
                cleared = true;
            }
        }
        return cleared;
    }

    @Override
    public synchronized void clear() {
        cookies.clear();
        prefs.edit().clear().apply();
    }

    private static String text(String s) {
        return s == null ? "" : s;
    }
}

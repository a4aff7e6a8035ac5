/*
 * Stand-in for OkGo 2.x's com.lzy.okgo.cookie.store.PersistentCookieStore (not served by any Maven
 * registry): keeps the cookies each host sets and sends them back, persisting the lasting ones in
 * SharedPreferences.
 */
package com.lzy.okgo.cookie.store;

import android.content.Context;
import android.content.SharedPreferences;

import com.lzy.okgo.OkGo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

public class PersistentCookieStore implements CookieJar {

    private static final String COOKIE_PREFS = "okgo_cookie";

    /** host -> (name|domain|path -> cookie) */
    private final Map<String, Map<String, Cookie>> cookies = new HashMap<>();
    private final SharedPreferences prefs;

    public PersistentCookieStore() {
        prefs = OkGo.getContext() == null ? null
                : OkGo.getContext().getSharedPreferences(COOKIE_PREFS, Context.MODE_PRIVATE);
        if (prefs != null) {
            for (Map.Entry<String, ?> entry : prefs.getAll().entrySet()) {
                String host = entry.getKey().substring(0, entry.getKey().indexOf('|'));
                Cookie cookie = Cookie.parse(HttpUrl.parse("http://" + host + "/"), String.valueOf(entry.getValue()));
                if (cookie != null) {
                    hostCookies(host).put(key(cookie), cookie);
                }
            }
        }
    }

    @Override
    public synchronized void saveFromResponse(HttpUrl url, List<Cookie> list) {
        Map<String, Cookie> map = hostCookies(url.host());
        SharedPreferences.Editor editor = prefs == null ? null : prefs.edit();
        for (Cookie cookie : list) {
            map.put(key(cookie), cookie);
            if (editor != null) {
                if (cookie.persistent() && cookie.expiresAt() > System.currentTimeMillis()) {
                    editor.putString(url.host() + "|" + key(cookie), cookie.toString());
                } else {
                    editor.remove(url.host() + "|" + key(cookie));
                }
            }
        }
        if (editor != null) {
            editor.apply();
        }
    }

    @Override
    public synchronized List<Cookie> loadForRequest(HttpUrl url) {
        List<Cookie> result = new ArrayList<>();
        Iterator<Cookie> iterator = hostCookies(url.host()).values().iterator();
        while (iterator.hasNext()) {
            Cookie cookie = iterator.next();
            if (cookie.expiresAt() < System.currentTimeMillis()) {
                iterator.remove();
            } else if (cookie.matches(url)) {
                result.add(cookie);
            }
        }
        return result;
    }

    private Map<String, Cookie> hostCookies(String host) {
        Map<String, Cookie> map = cookies.get(host);
        if (map == null) {
            map = new LinkedHashMap<>();
            cookies.put(host, map);
        }
        return map;
    }

    private static String key(Cookie cookie) {
        return cookie.name() + "|" + cookie.domain() + "|" + cookie.path();
    }
}

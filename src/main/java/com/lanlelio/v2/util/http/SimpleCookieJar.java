package com.lanlelio.v2.util.http;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

/**
 * Keeps cookies in memory only. A cookie saved again is appended, not replaced, so loadForRequest
 * can return several copies of it.
 */
public class SimpleCookieJar implements CookieJar {
    private final List<Cookie> allCookies = new ArrayList<>();

    @Override
    public synchronized void saveFromResponse(HttpUrl httpUrl, List<Cookie> list) {
        allCookies.addAll(list);
    }

    @Override
    public synchronized List<Cookie> loadForRequest(HttpUrl httpUrl) {
        List<Cookie> filteredCookies = new ArrayList<>();
        for (Cookie cookie : allCookies) {
            if (cookie.matches(httpUrl))
                filteredCookies.add(cookie);
        }
        return filteredCookies;
    }
}

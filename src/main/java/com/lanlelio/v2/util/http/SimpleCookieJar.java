/*
 * OkHttp cookie store whose single list is shared by every request on a client. Both methods lock
 * the instance, so a save and a load never interleave.
 */
package com.lanlelio.v2.util.http;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

/**
 * Keeps cookies in memory only. A cookie saved again replaces the stored one with the same name,
 * domain and path, and expired cookies are dropped.
 */
public class SimpleCookieJar implements CookieJar {
    private final List<Cookie> allCookies = new ArrayList<>();

    @Override
    public synchronized void saveFromResponse(HttpUrl httpUrl, List<Cookie> list) {
        long now = System.currentTimeMillis();
        // Expired cookies are purged on every save, before the new ones are merged in.
        Iterator<Cookie> it = allCookies.iterator();
        while (it.hasNext()) {
            if (it.next().expiresAt() < now)
                it.remove();
        }
        for (Cookie cookie : list) {
            it = allCookies.iterator();
            while (it.hasNext()) {
                Cookie old = it.next();
                if (old.name().equals(cookie.name()) && old.domain().equals(cookie.domain())
                        && old.path().equals(cookie.path()))
                    it.remove();
            }
            // A cookie that arrives already expired still removes its stored match but is not
            // added, so a server can delete a cookie by sending a past expiry.
            if (cookie.expiresAt() >= now)
                allCookies.add(cookie);
        }
    }

    @Override
    public synchronized List<Cookie> loadForRequest(HttpUrl httpUrl) {
        // A new list is returned, so later saves cannot change what the caller iterates.
        // Cookie.matches checks domain, path and the secure flag against the URL.
        List<Cookie> filteredCookies = new ArrayList<>();
        for (Cookie cookie : allCookies) {
            if (cookie.matches(httpUrl))
                filteredCookies.add(cookie);
        }
        return filteredCookies;
    }
}

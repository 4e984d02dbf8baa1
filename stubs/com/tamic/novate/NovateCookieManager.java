// Part of the stand-in for Novate (not served): its cookie store, an okhttp3 CookieJar kept in
// memory that the Retrofit wrapper's CookieManager reads and clears.
package com.tamic.novate;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

public class NovateCookieManager implements CookieJar {
    private final List<Cookie> cookies = new ArrayList<Cookie>();

    @Override
    public synchronized void saveFromResponse(HttpUrl url, List<Cookie> list) {
        for (Cookie c : list) {
            for (Iterator<Cookie> it = cookies.iterator(); it.hasNext(); ) {
                Cookie o = it.next();
                if (o.name().equals(c.name()) && o.domain().equals(c.domain()) && o.path().equals(c.path()))
                    it.remove();
            }
            if (c.expiresAt() > System.currentTimeMillis())
                cookies.add(c);
        }
    }

    @Override
    public synchronized List<Cookie> loadForRequest(HttpUrl url) {
        List<Cookie> l = new ArrayList<Cookie>();
        for (Iterator<Cookie> it = cookies.iterator(); it.hasNext(); ) {
            Cookie c = it.next();
            if (c.expiresAt() <= System.currentTimeMillis())
                it.remove();
            else if (c.matches(url))
                l.add(c);
        }
        return l;
    }

    public synchronized List<Cookie> LoadAll() {
        return new ArrayList<Cookie>(cookies);
    }

    public synchronized void clear() {
        cookies.clear();
    }

    /** Drops the cookies that last only for the session. */
    public synchronized void clearSession() {
        for (Iterator<Cookie> it = cookies.iterator(); it.hasNext(); )
            if (!it.next().persistent())
                it.remove();
    }
}

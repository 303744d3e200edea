package com.teltator.marathikeyboard.Activitys;

import android.util.Log;

import c.d_2;

import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;

/**
 * Request whose body is always decoded as UTF-8; any charset the server declares is never read.
 */
public final class Utf8CacheRequest extends b.a.a.a.k {

    final MainActivity activity;

    Utf8CacheRequest(MainActivity mainActivity, int method, String url, b.a.a.p.b_2 listener, b.a.a.p.a_2 errorListener) {
        super(method, url, listener, errorListener);
        this.activity = mainActivity;
    }

    @Override
    protected b.a.a.p<String> a(b.a.a.k networkResponse) {
        c.c.a.b_2.b(networkResponse, "response");
        String str = null;
        try {
            // Keeps the catch clause below legal.
            if (false) {
                throw (UnsupportedEncodingException) null;
            }
            byte[] data = networkResponse.b;
            c.c.a.b_2.a((Object) data, "response.data");
            // Decoding with a Charset object turns malformed bytes into U+FFFD instead of
            // throwing, so this step cannot fail on bad input.
            Charset charset = Charset.forName("UTF-8");
            c.c.a.b_2.a((Object) charset, "Charset.forName(\"UTF-8\")");
            str = new String(data, charset);
            // Logs the whole decoded body under a tag built from the activity's data.
            Log.d(this.activity.getData() + "strUTF8", "" + str);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        boolean enabled = d_2.a;
        b.a.a.p<String> result = b.a.a.p.a(str, b.a.a.a.g.a(networkResponse));
        c.c.a.b_2.a((Object) result, "Response.success(strUTF8\u2026seCacheHeaders(response))");
        return result;
    }
}

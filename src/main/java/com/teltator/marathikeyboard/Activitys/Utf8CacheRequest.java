/*
 * Volley string request that decodes the response body as UTF-8 whatever charset the headers name.
 * It logs the decoded text and returns it as a success, carrying a cache entry parsed from the
 * response headers.
 */
package com.teltator.marathikeyboard.Activitys;

import android.util.Log;

import kotlin._Assertions;

import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;

public final class Utf8CacheRequest extends com.android.volley.toolbox.StringRequest {

    final MainActivity activity;

    Utf8CacheRequest(MainActivity mainActivity, int method, String url, com.android.volley.Response.Listener listener, com.android.volley.Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.activity = mainActivity;
    }

    /**
     * Overrides StringRequest's parsing so the body charset is fixed at UTF-8 rather than read
     * from Content-Type.
     */
    @Override
    protected com.android.volley.Response<String> parseNetworkResponse(com.android.volley.NetworkResponse networkResponse) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(networkResponse, "response");
        // str starts null and is filled by the decode below.
        String str = null;
        try {
            // Keeps the catch clause below legal.
            if (false) {
                throw (UnsupportedEncodingException) null;
            }
            // A null body makes the check below throw IllegalStateException, so such a response
            // fails here instead of decoding.
            byte[] data = networkResponse.data;
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull((Object) data, "response.data");
            Charset charset = Charset.forName("UTF-8");
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull((Object) charset, "Charset.forName(\"UTF-8\")");
            str = new String(data, charset);
            // Logs the whole decoded body under a tag built from the activity's status prefix.
            Log.d(this.activity.getStatusPrefix() + "strUTF8", "" + str);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        boolean enabled = _Assertions.ENABLED;
        // parseCacheHeaders turns the response headers into Volley's cache entry, so the decoded
        // string can be served from cache on later requests.
        com.android.volley.Response<String> result = com.android.volley.Response.success(str, com.android.volley.toolbox.HttpHeaderParser.parseCacheHeaders(networkResponse));
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull((Object) result, "Response.success(strUTF8\u2026seCacheHeaders(response))");
        return result;
    }
}

/*
 * A Volley string request that always decodes the body as UTF-8, logs the text and delivers it
 * with cache data built from the response headers.
 */
package com.teltator.marathikeyboard.Keyboard;

import android.util.Log;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.StringRequest;
import com.teltator.marathikeyboard.Utils.TranslationState;

import java.io.UnsupportedEncodingException;

public final class LookupRequest extends StringRequest {
    LookupRequest(SoftKeyboard keyboard, kotlin.jvm.internal.Ref.ObjectRef parameters, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.keyboard = keyboard;
        this.parameters = parameters;
    }

    @Override
    protected Response<String> parseNetworkResponse(NetworkResponse response) {
        String strUTF8 = null;
        try {
            byte[] data = response.data;
            // The charset is fixed, so any charset named in the response's Content-Type header is
            // ignored.
            strUTF8 = new String(data, "UTF-8");
            Log.d(TranslationState.INSTANCE.getStatusPrefix() + "strUTF8", "" + strUTF8);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // parseCacheHeaders builds Volley's cache entry from the response headers, so cached
        // responses follow the server's caching rules.
        Response<String> result = Response.success(strUTF8, HttpHeaderParser.parseCacheHeaders(response));
        return result;
    }

    private final SoftKeyboard keyboard;
    private final kotlin.jvm.internal.Ref.ObjectRef parameters;
}

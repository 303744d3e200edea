/*
 * A Volley StringRequest that decodes every body as UTF-8, logs the decoded text and returns it as
 * a success together with header-derived cache data.
 */
package com.teltator.marathikeyboard.Keyboard;

import android.util.Log;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.StringRequest;
import com.teltator.marathikeyboard.Utils.TranslationState;

import java.io.UnsupportedEncodingException;

public final class SuggestionRequest extends StringRequest {
    SuggestionRequest(SoftKeyboard softKeyboard, String query, int method, String url, Response.Listener<String> responseListener, Response.ErrorListener responseErrorListener) {
        super(method, url, responseListener, responseErrorListener);
        this.keyboard = softKeyboard;
        this.query = query;
    }

    @Override
    final protected Response<String> parseNetworkResponse(NetworkResponse response) {
        String strUTF8 = null;
        try {
            byte[] data = response.data;
            // UTF-8 is used no matter what charset the server declares.
            strUTF8 = new String(data, "UTF-8");
            Log.d((new StringBuilder()).append(TranslationState.INSTANCE.getStatusPrefix()).append("strUTF8").toString(), "" + strUTF8);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // The cache entry comes from the response headers, so Volley's cache honours the server's
        // expiry and validation data.
        Response<String> result = Response.success(strUTF8, HttpHeaderParser.parseCacheHeaders(response));
        return result;
    }


    private final SoftKeyboard keyboard;
    private final String query;
}

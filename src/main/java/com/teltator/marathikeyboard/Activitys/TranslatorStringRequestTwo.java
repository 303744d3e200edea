/*
 * Volley string request that decodes each response body as UTF-8, whatever charset the headers
 * declare. It logs the decoded text under the translation state's status prefix and returns it as
 * a successful response, with a cache entry parsed from the headers.
 */
package com.teltator.marathikeyboard.Activitys;

import android.util.Log;

import kotlin.jvm.internal.Intrinsics;
import kotlin._Assertions;

import com.teltator.marathikeyboard.Utils.TranslationState;

import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;

public final class TranslatorStringRequestTwo extends com.android.volley.toolbox.StringRequest {
    final Translator translator;

    /**
     * The translator reference is stored, but parsing here does not read it.
     */
    TranslatorStringRequestTwo(Translator translator, int method, String url, com.android.volley.Response.Listener listener, com.android.volley.Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.translator = translator;
    }

    @Override
    protected com.android.volley.Response<String> parseNetworkResponse(com.android.volley.NetworkResponse response) {
        Intrinsics.checkParameterIsNotNull(response, "response");
        String strUTF8 = null;
        try {
            // Keeps the checked catch below legal.
            if (false) {
                throw (UnsupportedEncodingException) null;
            }
            byte[] data = response.data;
            Intrinsics.checkExpressionValueIsNotNull((Object) data, "response.data");
            // UTF-8 is always available, so the catch never runs in practice; invalid bytes decode
            // to replacement characters instead of throwing.
            Charset charset = Charset.forName("UTF-8");
            Intrinsics.checkExpressionValueIsNotNull((Object) charset, "Charset.forName(\"UTF-8\")");
            strUTF8 = new String(data, charset);
            Log.d(TranslationState.INSTANCE.getStatusPrefix() + "strUTF8", "" + strUTF8);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        boolean flag = _Assertions.ENABLED;
        // Caching of the result follows the server's cache headers through HttpHeaderParser.
        com.android.volley.Response result = com.android.volley.Response.success(strUTF8, com.android.volley.toolbox.HttpHeaderParser.parseCacheHeaders(response));
        Intrinsics.checkExpressionValueIsNotNull((Object) result, "Response.success(strUTF8\u2026seCacheHeaders(response))");
        return result;
    }
}

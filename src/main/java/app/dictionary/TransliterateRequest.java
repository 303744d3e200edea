/*
 * A Volley string request for transliteration. It always decodes the reply body as UTF-8, whatever
 * charset the response declares, and passes the text on with cache metadata taken from the
 * response headers.
 */
package app.dictionary;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.StringRequest;

import kotlin._Assertions;
import kotlin.jvm.internal.Intrinsics;

import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;

public final class TransliterateRequest extends StringRequest {

    /**
     * Keeps the input word that the URL was built from.
     */
    final String word;

    /**
     * i is the HTTP method and str2 is the URL, both passed straight to StringRequest.
     */
    TransliterateRequest(String str, int i, String str2, Response.Listener listener, Response.ErrorListener errorListener) {
        super(i, str2, listener, errorListener);
        this.word = str;
    }

    @Override
    protected Response<String> parseNetworkResponse(NetworkResponse networkResponse) {
        Intrinsics.checkParameterIsNotNull(networkResponse, "response");
        String str;
        try {
            // keeps the checked catch below legal
            if (false) {
                throw (UnsupportedEncodingException) null;
            }
            byte[] bArr = networkResponse.data;
            Intrinsics.checkExpressionValueIsNotNull(bArr, "response.data");
            String str2 = "UTF-8";
            // Charset.forName with a supported name does not throw UnsupportedEncodingException,
            // so the catch below is there only to satisfy the compiler.
            Charset forName = Charset.forName(str2);
            Intrinsics.checkExpressionValueIsNotNull(forName, "Charset.forName(\"UTF-8\")");
            str = new String(bArr, forName);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            str = null;
        }
        boolean assertionsEnabled = _Assertions.ENABLED;
        // parseCacheHeaders turns the response headers into a cache entry, so Volley can serve
        // repeat requests from its cache.
        Response success = Response.success(str, HttpHeaderParser.parseCacheHeaders(networkResponse));
        Intrinsics.checkExpressionValueIsNotNull(success, "Response.success(strUTF8…seCacheHeaders(response))");
        return success;
    }
}

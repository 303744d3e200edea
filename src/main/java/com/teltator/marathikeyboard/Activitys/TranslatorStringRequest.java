package com.teltator.marathikeyboard.Activitys;

import android.util.Log;

import c.c.a.b_2;
import c.d_2;

import com.teltator.marathikeyboard.Utils.TranslationState;

import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;

public final class TranslatorStringRequest extends b.a.a.a.k {
    final Translator translator;

    TranslatorStringRequest(Translator translator, int method, String url, b.a.a.p.b_2 listener, b.a.a.p.a_2 errorListener) {
        super(method, url, listener, errorListener);
        this.translator = translator;
    }

    @Override
    protected b.a.a.p<String> a(b.a.a.k response) {
        b_2.b(response, "response");
        String strUTF8 = null;
        try {
            // Keeps the checked catch below legal.
            if (false) {
                throw (UnsupportedEncodingException) null;
            }
            byte[] data = response.b;
            b_2.a((Object) data, "response.data");
            Charset charset = Charset.forName("UTF-8");
            b_2.a((Object) charset, "Charset.forName(\"UTF-8\")");
            // Bytes that are not valid UTF-8 become replacement characters instead of causing a
            // failure.
            strUTF8 = new String(data, charset);
            // The whole decoded body is logged at debug level.
            Log.d(TranslationState.INSTANCE.getStatusPrefix() + "strUTF8", "" + strUTF8);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        boolean flag = d_2.a;
        b.a.a.p result = b.a.a.p.a(strUTF8, b.a.a.a.g.a(response));
        b_2.a((Object) result, "Response.success(strUTF8\u2026seCacheHeaders(response))");
        return result;
    }
}

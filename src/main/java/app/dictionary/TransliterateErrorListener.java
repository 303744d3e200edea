package app.dictionary;

import android.util.Log;

import b.a.a.Response;
import b.a.a.VolleyError;

import c.c.a.Intrinsics;

import com.teltator.marathikeyboard.Utils.TranslationState;

final class TransliterateErrorListener implements Response.ErrorListener {

    public static final TransliterateErrorListener INSTANCE = new TransliterateErrorListener();

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        String str = TranslationState.INSTANCE.getStatusPrefix() + "error";
        StringBuilder sb = new StringBuilder();
        Intrinsics.checkExpressionValueIsNotNull(volleyError, "error");
        sb.append(volleyError.getLocalizedMessage());
        sb.append("   ..  ");
        sb.append(volleyError.getStackTrace()[0]);
        Log.d(str, sb.toString());
    }
}

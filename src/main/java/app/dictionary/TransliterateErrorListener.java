/*
 * Logs each failed transliteration request through one shared instance. It leaves the candidate
 * list as search cleared it, so a failure yields no suggestions.
 */
package app.dictionary;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import kotlin.jvm.internal.Intrinsics;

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
        // Only the top stack frame is logged next to the message.
        sb.append(volleyError.getStackTrace()[0]);
        Log.d(str, sb.toString());
    }
}

/*
 * Shared Volley error listener that logs an error's message and first stack frame at debug level,
 * using the translation state's status prefix plus "error" as the tag.
 */
package com.teltator.marathikeyboard.Activitys;

import android.util.Log;

import com.teltator.marathikeyboard.Utils.TranslationState;

final class TranslatorErrorLogListenerTwo implements com.android.volley.Response.ErrorListener {
    public static final TranslatorErrorLogListenerTwo instance = new TranslatorErrorLogListenerTwo();

    @Override
    public final void onErrorResponse(com.android.volley.VolleyError error) {
        StringBuilder sb = new StringBuilder();
        sb.append(TranslationState.INSTANCE.getStatusPrefix());
        sb.append("error");
        Log.d(sb.toString(), error.getLocalizedMessage() + "   ..  " + error.getStackTrace()[0]);
    }
}

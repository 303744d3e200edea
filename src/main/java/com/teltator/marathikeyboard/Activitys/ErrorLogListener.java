/*
 * Shared Volley error listener that logs the error message and its first stack frame at debug
 * level, tagged with the translation state's status prefix plus "error".
 */
package com.teltator.marathikeyboard.Activitys;

import android.util.Log;

import com.teltator.marathikeyboard.Utils.TranslationState;

final class ErrorLogListener implements com.android.volley.Response.ErrorListener {
    public static final ErrorLogListener instance = new ErrorLogListener();

    @Override
    public final void onErrorResponse(com.android.volley.VolleyError error) {
        StringBuilder sb = new StringBuilder();
        sb.append(TranslationState.INSTANCE.getStatusPrefix());
        sb.append("error");
        Log.d(sb.toString(), error.getLocalizedMessage() + "   ..  " + error.getStackTrace()[0]);
    }
}

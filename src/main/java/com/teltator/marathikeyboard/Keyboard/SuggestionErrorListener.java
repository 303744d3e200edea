/*
 * Logs failed suggestion requests through one stateless listener shared by every caller.
 */
package com.teltator.marathikeyboard.Keyboard;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.teltator.marathikeyboard.Utils.TranslationState;

final class SuggestionErrorListener implements Response.ErrorListener {
    public static final SuggestionErrorListener INSTANCE = new SuggestionErrorListener();

    SuggestionErrorListener() {
        super();
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        // The log tag is the status prefix plus "error". The message is the error text, a
        // separator and the top stack frame.
        Log.d((new StringBuilder()).append(TranslationState.INSTANCE.getStatusPrefix()).
                append("error").toString(), error.getLocalizedMessage()
                + "   ..  " + error.getStackTrace()[0]);
    }
}

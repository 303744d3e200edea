/*
 * Logs failed lookup requests as a single shared listener that holds no state.
 */
package com.teltator.marathikeyboard.Keyboard;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.teltator.marathikeyboard.Utils.TranslationState;

final class LookupErrorListener implements Response.ErrorListener{
    public static final LookupErrorListener INSTANCE = new LookupErrorListener();

    LookupErrorListener() {
        super();
    }
    @Override
    public final void onErrorResponse(VolleyError error) {
        // The tag is the status prefix followed by "error". The message joins the error text and
        // the first stack frame.
        Log.d((new StringBuilder()).append(TranslationState.INSTANCE.getStatusPrefix()).
                append("error").toString(), error.getLocalizedMessage()
                + "   ..  " + error.getStackTrace()[0]);
    }
}

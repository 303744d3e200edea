package com.teltator.marathikeyboard.Activitys;

import android.util.Log;

import com.teltator.marathikeyboard.Utils.TranslationState;

final class ErrorLogListener implements b.a.a.p.a_2 {
    /**
     * Stateless, so one shared instance serves every request.
     */
    public static final ErrorLogListener instance = new ErrorLogListener();

    @Override
    public final void a(b.a.a.u error) {
        StringBuilder sb = new StringBuilder();
        sb.append(TranslationState.INSTANCE.getStatusPrefix());
        sb.append("error");
        // Requires a non-empty stack trace, otherwise [0] throws ArrayIndexOutOfBoundsException.
        Log.d(sb.toString(), error.getLocalizedMessage() + "   ..  " + error.getStackTrace()[0]);
    }
}

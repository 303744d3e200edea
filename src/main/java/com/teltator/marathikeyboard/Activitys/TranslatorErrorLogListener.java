package com.teltator.marathikeyboard.Activitys;

import android.util.Log;

import com.teltator.marathikeyboard.Utils.TranslationState;

final class TranslatorErrorLogListener implements b.a.a.p.a_2 {
    /**
     * Stateless, so one shared instance serves every request.
     */
    public static final TranslatorErrorLogListener instance = new TranslatorErrorLogListener();

    @Override
    public final void a(b.a.a.u error) {
        StringBuilder sb = new StringBuilder();
        sb.append(TranslationState.INSTANCE.getStatusPrefix());
        sb.append("error");
        // Needs a non-empty stack trace. An empty one makes [0] throw
        // ArrayIndexOutOfBoundsException.
        Log.d(sb.toString(), error.getLocalizedMessage() + "   ..  " + error.getStackTrace()[0]);
    }
}

package com.teltator.marathikeyboard.Activitys;

import android.util.Log;

import com.teltator.marathikeyboard.Utils.TranslationState;

final class TranslatorErrorLogListenerTwo implements b.a.a.p.a_2 {
    /**
     * Stateless, so one shared instance serves every request.
     */
    public static final TranslatorErrorLogListenerTwo instance = new TranslatorErrorLogListenerTwo();

    @Override
    public final void a(b.a.a.u error) {
        StringBuilder sb = new StringBuilder();
        sb.append(TranslationState.INSTANCE.getStatusPrefix());
        sb.append("error");
        // Needs at least one stack frame. An empty trace makes [0] throw
        // ArrayIndexOutOfBoundsException.
        Log.d(sb.toString(), error.getLocalizedMessage() + "   ..  " + error.getStackTrace()[0]);
    }
}

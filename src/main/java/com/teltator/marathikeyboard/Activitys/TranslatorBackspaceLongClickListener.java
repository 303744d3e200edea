/*
 * On a long press, deletes one character before the cursor through the translator's input
 * connection and consumes the press.
 */
package com.teltator.marathikeyboard.Activitys;

import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputConnection;

import kotlin.jvm.internal.Intrinsics;

final class TranslatorBackspaceLongClickListener implements View.OnLongClickListener {
    final Translator translator;

    TranslatorBackspaceLongClickListener(Translator translator) {
        this.translator = translator;
    }

    @Override
    public final boolean onLongClick(View view) {
        InputConnection connection = this.translator.getInputConnection();
        // A null connection makes Intrinsics.throwNpe throw NullPointerException, so the throw
        // after it is never reached. Returning true stops a click from following the long press.
        if (connection != null) {
            connection.deleteSurroundingText(1, 0);
            Log.d("Translator : long press", "true");
            return true;
        }
        Intrinsics.throwNpe();
        throw null;
    }
}

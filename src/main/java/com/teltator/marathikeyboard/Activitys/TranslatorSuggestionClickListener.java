/*
 * Handles a tap on the Translator's shared suggestion view. It stores that view's text as the
 * translator's input text, deletes text before the cursor through the translator's input
 * connection, and commits the stored text there. The branch sets the delete size: the pending text
 * plus one character, or a single character. Each connection fetch throws on null rather than
 * skipping.
 */
package com.teltator.marathikeyboard.Activitys;

import android.view.View;
import android.view.inputmethod.InputConnection;

import kotlin.jvm.internal.Intrinsics;
import com.teltator.marathikeyboard.R;
import com.teltator.marathikeyboard.Utils.TranslationState;

final class TranslatorSuggestionClickListener implements View.OnClickListener {
    final Translator translator;

    TranslatorSuggestionClickListener(Translator translator) {
        this.translator = translator;
    }

    @Override
    public final void onClick(View view) {
        InputConnection connection;
        // If the abc button text differs from the marathi string, or the network is
        // available, the pending text is replaced. Otherwise only one character is removed.
        if (!Intrinsics.areEqual((Object) this.translator.getAbcButton().getText(),
                (Object) this.translator.getResources().getString(R.string.marathi))
                || TranslationState.INSTANCE.isNetworkAvailable(this.translator)) {
            // Stored on the translator first, because the commit at the end reads it back through
            // getInputText.
            this.translator.setInputText(Translator.Companion.getSuggestionView().getText().toString());
            InputConnection connection2 = this.translator.getInputConnection();
            if (connection2 == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            // deleteSurroundingText(n, 0) removes only text before the cursor; pending text of 4
            // characters gives n = 5.
            connection2.deleteSurroundingText(this.translator.getPendingText().length() + 1, 0);
            connection = this.translator.getInputConnection();
            if (connection == null) {
                Intrinsics.throwNpe();
                throw null;
            }
        } else {
            this.translator.setInputText(Translator.Companion.getSuggestionView().getText().toString());
            connection = this.translator.getInputConnection();
            if (connection == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            // This branch removes exactly one character before the cursor, whatever the pending
            // text holds.
            connection.deleteSurroundingText(1, 0);
            connection = this.translator.getInputConnection();
            if (connection == null) {
                Intrinsics.throwNpe();
                throw null;
            }
        }
        // newCursorPosition 1 places the cursor just after the committed text.
        connection.commitText(this.translator.getInputText(), 1);
    }
}

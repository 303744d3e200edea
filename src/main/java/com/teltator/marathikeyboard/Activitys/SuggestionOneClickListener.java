/*
 * When the first suggestion is tapped, the text before the cursor is replaced with that suggestion
 * through the translator's input connection. How many characters are deleted depends on the abc
 * button's label and on network availability. A null connection at either lookup throws
 * NullPointerException before anything is committed.
 */
package com.teltator.marathikeyboard.Activitys;

import android.view.View;
import android.view.inputmethod.InputConnection;

import kotlin.jvm.internal.Intrinsics;

import com.teltator.marathikeyboard.R;
import com.teltator.marathikeyboard.Utils.TranslationState;

final class SuggestionOneClickListener implements View.OnClickListener {
    final Translator translator;

    SuggestionOneClickListener(Translator translator) {
        this.translator = translator;
    }

    @Override
    public final void onClick(View view) {
        InputConnection connection;
        // Marathi label with no network: only one character is deleted.
        if (Intrinsics.areEqual((Object) this.translator.getAbcButton().getText(), (Object) this.translator.getResources().getString(R.string.marathi)) && !TranslationState.INSTANCE.isNetworkAvailable(this.translator)) {
            // The input text is set from the first suggestion before anything is deleted.
            this.translator.setInputText(Translator.Companion.getTextView1().getText().toString());
            InputConnection deleteConnection = this.translator.getInputConnection();
            if (deleteConnection == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            deleteConnection.deleteSurroundingText(1, 0);
            connection = this.translator.getInputConnection();
            if (connection == null) {
                Intrinsics.throwNpe();
                throw null;
            }
        } else {
            this.translator.setInputText(Translator.Companion.getTextView1().getText().toString());
            InputConnection deleteConnection = this.translator.getInputConnection();
            if (deleteConnection == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            // Otherwise the pending text plus one more character is deleted; for pending text
            // "nam" that is 4 characters.
            deleteConnection.deleteSurroundingText(this.translator.getPendingText().length() + 1, 0);
            connection = this.translator.getInputConnection();
            if (connection == null) {
                Intrinsics.throwNpe();
                throw null;
            }
        }
        // A cursor position of 1 leaves the cursor just after the committed suggestion.
        connection.commitText(this.translator.getInputText(), 1);
    }
}

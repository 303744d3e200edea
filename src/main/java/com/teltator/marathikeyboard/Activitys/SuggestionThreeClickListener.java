/*
 * When the third suggestion is tapped, the text before the cursor is replaced with that suggestion
 * through the translator's input connection, and the tap is logged first. The amount deleted
 * depends on the abc button's label and on network availability. A null connection throws
 * NullPointerException before any commit.
 */
package com.teltator.marathikeyboard.Activitys;

import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputConnection;

import kotlin.jvm.internal.Intrinsics;

import com.teltator.marathikeyboard.R;
import com.teltator.marathikeyboard.Utils.TranslationState;

final class SuggestionThreeClickListener implements View.OnClickListener {
    final Translator translator;

    SuggestionThreeClickListener(Translator translator) {
        this.translator = translator;
    }

    @Override
    public final void onClick(View view) {
        Log.d(TranslationState.INSTANCE.getStatusPrefix(), "      Click textView3");
        InputConnection connection;
        // Marathi label with no network: only one character is deleted.
        if (Intrinsics.areEqual((Object) this.translator.getAbcButton().getText(), (Object) this.translator.getResources().getString(R.string.marathi)) && !TranslationState.INSTANCE.isNetworkAvailable(this.translator)) {
            // The input text comes from the third suggestion and is set before deleting.
            this.translator.setInputText(Translator.Companion.getTextView3().getText().toString());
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
            this.translator.setInputText(Translator.Companion.getTextView3().getText().toString());
            InputConnection deleteConnection = this.translator.getInputConnection();
            if (deleteConnection == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            // Otherwise the pending text length plus one is deleted; pending text "ghar" removes 5
            // characters.
            deleteConnection.deleteSurroundingText(this.translator.getPendingText().length() + 1, 0);
            connection = this.translator.getInputConnection();
            if (connection == null) {
                Intrinsics.throwNpe();
                throw null;
            }
        }
        // A cursor position of 1 places the cursor right after the inserted suggestion.
        connection.commitText(this.translator.getInputText(), 1);
    }
}

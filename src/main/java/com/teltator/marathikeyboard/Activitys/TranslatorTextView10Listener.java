/*
 * Puts the text of Translator's textView10 in place of what comes before the cursor. It stores
 * that text with setInputText, deletes characters before the cursor, then commits getInputText at
 * the cursor. Only the marathi label with no network deletes a single character; every other case
 * deletes the pending text's length plus one.
 */
package com.teltator.marathikeyboard.Activitys;

import android.view.View;
import android.view.inputmethod.InputConnection;

import kotlin.jvm.internal.Intrinsics;
import com.teltator.marathikeyboard.R;
import com.teltator.marathikeyboard.Utils.TranslationState;

final class TranslatorTextView10Listener implements View.OnClickListener {
    final Translator translator;

    TranslatorTextView10Listener(Translator translator) {
        this.translator = translator;
    }

    public final void onClick(View v) {
        // Intrinsics.areEqual compares the label with the marathi resource string by content and
        // accepts null.
        if (Intrinsics.areEqual((Object) translator.getAbcButton().getText(), (Object) translator.getResources().getString(R.string.marathi))) {
            if (!TranslationState.INSTANCE.isNetworkAvailable(translator)) {
                translator.setInputText(Translator.Companion.getTextView10().getText().toString());
                InputConnection inputConnection = translator.getInputConnection();
                if (inputConnection != null) {
                    inputConnection.deleteSurroundingText(1, 0);
                } else {
                    // A null input connection throws a NullPointerException here, as at every
                    // throwNpe below.
                    Intrinsics.throwNpe();
                    throw null;
                }
            } else {
                translator.setInputText(Translator.Companion.getTextView10().getText().toString());
                InputConnection inputConnection2 = translator.getInputConnection();
                if (inputConnection2 != null) {
                    // Example: a pending text of length 3 deletes 4 characters before the cursor
                    // and none after.
                    inputConnection2.deleteSurroundingText(translator.getPendingText().length() + 1, 0);
                } else {
                    Intrinsics.throwNpe();
                    throw null;
                }
            }
        } else {
            translator.setInputText(Translator.Companion.getTextView10().getText().toString());
            InputConnection inputConnection3 = translator.getInputConnection();
            if (inputConnection3 != null) {
                inputConnection3.deleteSurroundingText(translator.getPendingText().length() + 1, 0);
            } else {
                Intrinsics.throwNpe();
                throw null;
            }
        }
        InputConnection inputConnection4 = translator.getInputConnection();
        if (inputConnection4 != null) {
            // Cursor position 1 leaves the cursor right after the committed text.
            inputConnection4.commitText(translator.getInputText(), 1);
        } else {
            Intrinsics.throwNpe();
            throw null;
        }
    }
}

/*
 * Handles a tap on MainActivity's textView8. It stores the view's text as the activity's typed
 * text, removes text before the cursor through the default input connection, and commits the
 * stored text there. The removal is the last word plus one character in one branch and a single
 * character in the other. A null connection at any fetch throws instead of skipping.
 */
package com.teltator.marathikeyboard.Activitys;

import android.view.View;
import android.view.inputmethod.InputConnection;

import kotlin.jvm.internal.Intrinsics;
import com.teltator.marathikeyboard.R;
import com.teltator.marathikeyboard.Utils.TranslationState;

final class MainActivityTextView8ClickListener implements View.OnClickListener {
    final MainActivity activity;

    MainActivityTextView8ClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        InputConnection connection;
        // If the abc button text differs from the marathi string, or the network is
        // available, the last word is replaced. Otherwise only one character is removed.
        if (!Intrinsics.areEqual((Object) this.activity.getAbcButton().getText(),
                (Object) this.activity.getResources().getString(R.string.marathi))
                || TranslationState.INSTANCE.isNetworkAvailable(this.activity)) {
            // Saved on the activity first; the commit below reads it back through getTypedText.
            MainActivity.setTypedText(this.activity, MainActivity.Companion.getTextView8().getText().toString());
            InputConnection connection2 = this.activity.getDefaultInputConnection();
            if (connection2 == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            // Only characters before the cursor go; a last word of 5 characters means 6 are
            // removed.
            connection2.deleteSurroundingText(this.activity.getLastWord().length() + 1, 0);
            connection = this.activity.getDefaultInputConnection();
            if (connection == null) {
                Intrinsics.throwNpe();
                throw null;
            }
        } else {
            MainActivity.setTypedText(this.activity, MainActivity.Companion.getTextView8().getText().toString());
            connection = this.activity.getDefaultInputConnection();
            if (connection == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            // One character before the cursor is removed here, whatever the last word is.
            connection.deleteSurroundingText(1, 0);
            connection = this.activity.getDefaultInputConnection();
            if (connection == null) {
                Intrinsics.throwNpe();
                throw null;
            }
        }
        // With newCursorPosition 1 the cursor sits right after the inserted text.
        connection.commitText(MainActivity.getTypedText(this.activity), 1);
    }
}

/*
 * Replaces the word before the cursor with the candidate view's text when that view is tapped. The
 * button label, compared with the marathi string resource, and the network check set how many
 * characters before the cursor are deleted: one when the label is marathi and the network is
 * unavailable, otherwise MainActivity's last word length plus one. The text committed afterwards
 * is whatever getTypedText returns after the branch's setTypedText call, so deletion always comes
 * before insertion.
 */
package com.teltator.marathikeyboard.Activitys;

import android.view.View;
import android.view.inputmethod.InputConnection;

import kotlin.jvm.internal.Intrinsics;
import com.teltator.marathikeyboard.R;
import com.teltator.marathikeyboard.Utils.TranslationState;

final class MainActivityCandidateTextListener implements View.OnClickListener {
    final MainActivity activity;

    MainActivityCandidateTextListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    public final void onClick(View v) {
        // Intrinsics.areEqual compares the label's content and tolerates null, so any label other
        // than the marathi string takes the else branch.
        if (Intrinsics.areEqual((Object) activity.getAbcButton().getText(), (Object) activity.getResources().getString(R.string.marathi))) {
            if (!TranslationState.INSTANCE.isNetworkAvailable(activity)) {
                // Every branch passes the candidate view's text to setTypedText before deleting.
                MainActivity.setTypedText(activity, MainActivity.Companion.getCandidateTextView().getText().toString());
                InputConnection inputConnection = activity.getCurrentInputConnection();
                if (inputConnection != null) {
                    inputConnection.deleteSurroundingText(1, 0);
                } else {
                    // A missing input connection ends in a NullPointerException here instead of
                    // being skipped, and the same holds at every throwNpe below.
                    Intrinsics.throwNpe();
                    throw null;
                }
            } else {
                MainActivity.setTypedText(activity, MainActivity.Companion.getCandidateTextView().getText().toString());
                InputConnection inputConnection2 = activity.getCurrentInputConnection();
                if (inputConnection2 != null) {
                    // Example: a last word of "ghar" (length 4) deletes 5 characters before the
                    // cursor and none after it.
                    inputConnection2.deleteSurroundingText(activity.getLastWord().length() + 1, 0);
                } else {
                    Intrinsics.throwNpe();
                    throw null;
                }
            }
        } else {
            MainActivity.setTypedText(activity, MainActivity.Companion.getCandidateTextView().getText().toString());
            InputConnection inputConnection3 = activity.getCurrentInputConnection();
            if (inputConnection3 != null) {
                inputConnection3.deleteSurroundingText(activity.getLastWord().length() + 1, 0);
            } else {
                Intrinsics.throwNpe();
                throw null;
            }
        }
        InputConnection inputConnection4 = activity.getCurrentInputConnection();
        if (inputConnection4 != null) {
            // A newCursorPosition of 1 leaves the cursor just after the committed text.
            inputConnection4.commitText(MainActivity.getTypedText(activity), 1);
        } else {
            Intrinsics.throwNpe();
            throw null;
        }
    }
}

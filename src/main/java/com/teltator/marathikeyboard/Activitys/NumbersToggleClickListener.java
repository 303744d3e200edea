/*
 * Switches the keyboard between number and letter layouts. The choice depends on whether alphabet
 * mode is on and on which of two labels the abc button shows. The mode string and fetch flag are
 * updated and the matching layout is shown. If the button shows neither label, nothing changes.
 */
package com.teltator.marathikeyboard.Activitys;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import com.teltator.marathikeyboard.R;

final class NumbersToggleClickListener implements View.OnClickListener {
    final MainActivity activity;

    NumbersToggleClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        // With numbers showing, this switches to letters and sets the fetch flag. With letters, it selects
        // a _No mode, clears the flag and leaves offline mode untouched.
        if (!activity.isAlphabetMode() && Intrinsics.areEqual(activity.getAbcButton().getText(), activity.getResources().getString(R.string.abc))) {
            // Example: numbers showing and the button reads the abc label, so the mode becomes
            // "Marathi", offline mode is turned off and a fetch is marked pending.
            activity.setKeyboardMode("Marathi");
            activity.setOfflineMode(false);
            activity.setGoogleFetchPending(true);
            MainActivity.showMarathiKeyboard(activity);
        } else if (activity.isAlphabetMode() && Intrinsics.areEqual(activity.getAbcButton().getText(), activity.getResources().getString(R.string.abc))) {
            activity.setKeyboardMode("Marathi_No");
            MainActivity.showMarathiNoKeyboard(activity);
            activity.setGoogleFetchPending(false);
        }
        // Checked separately from the pair above, against the marathi label: numbers go to "abc",
        // letters go to "English_No".
        if (!activity.isAlphabetMode() && Intrinsics.areEqual(activity.getAbcButton().getText(), activity.getResources().getString(R.string.marathi))) {
            activity.setKeyboardMode("abc");
            activity.setOfflineMode(false);
            activity.setGoogleFetchPending(true);
            MainActivity.showAbcKeyboard(activity);
        } else if (activity.isAlphabetMode() && Intrinsics.areEqual(activity.getAbcButton().getText(), activity.getResources().getString(R.string.marathi))) {
            activity.setKeyboardMode("English_No");
            MainActivity.showEnglishNoKeyboard(activity);
            activity.setGoogleFetchPending(false);
        }
    }
}

/*
 * Toggles the shifted state of the letter layout that the abc button's text points to: text equal
 * to R.string.abc selects the Marathi pair, and text equal to R.string.marathi selects the English
 * pair. Each branch writes the keyboard mode name, the offline flag and the layout together, and
 * every branch sets the fetch flag to true.
 */
package com.teltator.marathikeyboard.Activitys;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import com.teltator.marathikeyboard.R;

/**
 * Holds only the activity; all state it reads and writes lives on MainActivity.
 */
final class ShiftToggleClickListener implements View.OnClickListener {
    final MainActivity activity;

    ShiftToggleClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        // A shifted layout goes back to the plain one (online), a plain one to the shifted one (offline).
        if (activity.isShifted() && Intrinsics.areEqual(activity.getAbcButton().getText(), activity.getResources().getString(R.string.abc))) {
            activity.setKeyboardMode("Marathi");
            activity.setOfflineMode(false);
            MainActivity.showMarathiKeyboard(activity);
            activity.setGoogleFetchPending(true);
        } else if (!activity.isShifted() && Intrinsics.areEqual(activity.getAbcButton().getText(), activity.getResources().getString(R.string.abc))) {
            // The shifted state is read once per if, before the branch shows the new layout.
            activity.setKeyboardMode("Marathi_Shift");
            activity.setOfflineMode(true);
            MainActivity.showMarathiShiftKeyboard(activity);
            activity.setGoogleFetchPending(true);
        }
        // This is a separate if that re-reads the button text. Text matching neither string leaves
        // every setting unchanged.
        if (activity.isShifted() && Intrinsics.areEqual(activity.getAbcButton().getText(), activity.getResources().getString(R.string.marathi))) {
            activity.setKeyboardMode("abc");
            activity.setOfflineMode(false);
            MainActivity.showAbcKeyboard(activity);
            activity.setGoogleFetchPending(true);
        } else if (!activity.isShifted() && Intrinsics.areEqual(activity.getAbcButton().getText(), activity.getResources().getString(R.string.marathi))) {
            // Shifted English uses the mode name "ABC" and plain English uses "abc", so the two
            // names differ only in case.
            activity.setKeyboardMode("ABC");
            activity.setOfflineMode(true);
            MainActivity.showAbcShiftKeyboard(activity);
            // Unlike NumbersToggleClickListener, no branch here clears the fetch flag.
            activity.setGoogleFetchPending(true);
        }
    }
}

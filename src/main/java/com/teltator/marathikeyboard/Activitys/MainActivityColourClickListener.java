/*
 * On click, stores the shared edit text's current selection start and end on the MainActivity,
 * then shows the activity's AmbilWarnaDialog colour picker.
 */
package com.teltator.marathikeyboard.Activitys;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

final class MainActivityColourClickListener implements View.OnClickListener {
    final MainActivity activity;

    MainActivityColourClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        // The bounds are taken before the dialog appears, so they hold the selection as it was at
        // click time.
        MainActivity.setSelectionStart(this.activity, MainActivity.Companion.getEditText().getSelectionStart());
        MainActivity.setSelectionEnd(this.activity, MainActivity.Companion.getEditText().getSelectionEnd());
        yuku.ambilwarna.AmbilWarnaDialog colorPicker = MainActivity.getColorPicker(this.activity);
        // A missing picker throws instead of being skipped.
        if (colorPicker == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        colorPicker.show();
    }
}

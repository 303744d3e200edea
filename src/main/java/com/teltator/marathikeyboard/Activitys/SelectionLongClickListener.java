/*
 * On a long click, stores the shared edit text's selection start and end on the main activity and
 * hides its Gujarati layout.
 */
package com.teltator.marathikeyboard.Activitys;

import android.view.View;

final class SelectionLongClickListener implements android.view.View.OnLongClickListener {
    final MainActivity activity;

    SelectionLongClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final boolean onLongClick(View view) {
        MainActivity.setSelectionStart(activity, MainActivity.Companion.getEditText().getSelectionStart());
        MainActivity.setSelectionEnd(activity, MainActivity.Companion.getEditText().getSelectionEnd());
        activity.getGujaratiLayout().setVisibility(View.GONE);
        // Returning false leaves the long click unconsumed, so the view's default handling still
        // runs.
        return false;
    }
}

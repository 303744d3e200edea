/*
 * On long click, hides the view returned by the MainActivity's getGujaratiLayout with GONE, so it
 * also stops taking layout space.
 */
package com.teltator.marathikeyboard.Activitys;

import android.view.View;

final class MainActivityHideOnLongClickListener implements View.OnLongClickListener {
    final MainActivity activity;

    MainActivityHideOnLongClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onLongClick(View view) {
        this.activity.getGujaratiLayout().setVisibility(View.GONE);
        // Returning false leaves the long click unconsumed, so the view's other handling still
        // runs.
        return false;
    }
}

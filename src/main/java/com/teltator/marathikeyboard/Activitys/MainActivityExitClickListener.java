/*
 * On click, calls b() on the object returned by the MainActivity's getPanel(); the listener adds
 * no logic of its own.
 */
package com.teltator.marathikeyboard.Activitys;

import android.view.View;

final class MainActivityExitClickListener implements View.OnClickListener {
    final MainActivity activity;

    MainActivityExitClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.getPanel().b();
    }
}

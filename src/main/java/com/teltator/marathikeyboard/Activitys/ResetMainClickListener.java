package com.teltator.marathikeyboard.Activitys;

import android.view.View;

final class ResetMainClickListener implements android.view.View.OnClickListener {
    final MainActivity activity;

    ResetMainClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        MainActivity.refreshFirstLayout(activity);
        MainActivity.refreshSecondLayout(activity);
        // 1024 is the platform fullscreen window flag. It is cleared only after both layouts
        // refresh.
        activity.getWindow().clearFlags(1024);
    }
}

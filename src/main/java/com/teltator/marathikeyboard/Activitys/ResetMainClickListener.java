package com.teltator.marathikeyboard.Activitys;

import android.view.View;
import android.view.WindowManager;

final class ResetMainClickListener implements android.view.View.OnClickListener {
    final MainActivity activity;

    ResetMainClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        MainActivity.hideSystemKeyboard(activity);
        MainActivity.showKeyboardPanel(activity);
        // The fullscreen flag is cleared only after the system keyboard hides and the panel shows.
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }
}

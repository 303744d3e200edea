package com.teltator.marathikeyboard.Activitys;

import android.view.View;

/**
 * Delegates to MainActivity.openTranslatorAfterAd and holds no logic of its own.
 */
final class MainActivityActionListener implements View.OnClickListener {
    final MainActivity activity;

    MainActivityActionListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    public final void onClick(View v) {
        MainActivity.openTranslatorAfterAd(activity);
    }
}

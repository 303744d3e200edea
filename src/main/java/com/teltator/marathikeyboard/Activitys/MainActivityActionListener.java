package com.teltator.marathikeyboard.Activitys;

import android.view.View;

/**
 * Opens the translator behind the interstitial, through MainActivity.openTranslatorAfterAd.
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

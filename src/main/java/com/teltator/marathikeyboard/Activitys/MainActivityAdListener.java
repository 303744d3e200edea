package com.teltator.marathikeyboard.Activitys;

import com.google.android.gms.ads.AdListener;

public final class MainActivityAdListener extends AdListener {
    final MainActivity activity;

    MainActivityAdListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        // Asks for the next ad each time one closes.
        MainActivity.loadNextAd(this.activity);
    }
}

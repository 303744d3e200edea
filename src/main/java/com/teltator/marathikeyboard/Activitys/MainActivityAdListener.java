package com.teltator.marathikeyboard.Activitys;

import com.google.android.gms.ads.AdListener;

public final class MainActivityAdListener extends AdListener {
    final MainActivity activity;

    MainActivityAdListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        // Refreshes the fourth layout each time a() is called on this listener.
        MainActivity.refreshFourthLayout(this.activity);
    }
}

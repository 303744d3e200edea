package com.teltator.marathikeyboard.Activitys;

import com.google.android.gms.ads.a_2;

public final class MainActivityAdListener extends a_2 {
    final MainActivity activity;

    MainActivityAdListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        // Refreshes the fourth layout each time a() is called on this listener.
        MainActivity.refreshFourthLayout(this.activity);
    }
}

package com.teltator.marathikeyboard.Activitys;

import android.view.View;

import c.c.a.b_2;

final class MainActivitySecondClickListener implements View.OnClickListener {
    final MainActivity activity;

    MainActivitySecondClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The clicked view is recorded as selected before the font popup opens for it.
        MainActivity.Companion.setSelectedView(view);
        MainActivity mainActivity = this.activity;
        b_2.a(view, "v");
        MainActivity.showFontPopupFor(mainActivity, view);
    }
}

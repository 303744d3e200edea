/*
 * On click, hands the MainActivity to its static openAboutAfterAd helper; the listener itself
 * starts no activity and shows no ad.
 */
package com.teltator.marathikeyboard.Activitys;

import android.view.View;

final class MainActivityAboutClickListener implements View.OnClickListener {
    final MainActivity activity;

    MainActivityAboutClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        MainActivity.openAboutAfterAd(this.activity);
    }
}

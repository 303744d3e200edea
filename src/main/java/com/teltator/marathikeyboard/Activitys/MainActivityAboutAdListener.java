/*
 * Ad callback for the About flow: MainActivity starts the AboutUS screen both when the ad is
 * closed and when it fails to load, so the user reaches it either way. Every other callback only
 * logs under the "Ads" tag.
 */
package com.teltator.marathikeyboard.Activitys;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.google.android.gms.ads.AdListener;

public final class MainActivityAboutAdListener extends AdListener {
    final MainActivity activity;

    MainActivityAboutAdListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        Log.i("Ads", "onAdClosed");
        Activity activity = this.activity;
        activity.startActivity(new Intent(activity, AboutUS.class));
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        // The error code is ignored; any load failure opens the screen straight away.
        Log.i("Ads", "onAdFailedToLoad");
        Activity activity = this.activity;
        activity.startActivity(new Intent(activity, AboutUS.class));
    }

    @Override
    public void onAdLeftApplication() {
        Log.i("Ads", "onAdLeftApplication");
    }

    @Override
    public void onAdLoaded() {
        Log.i("Ads", "onAdLoaded");
    }

    @Override
    public void onAdOpened() {
        Log.i("Ads", "onAdOpened");
    }
}

package com.teltator.marathikeyboard.Activitys;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.google.android.gms.ads.a_2;

/**
 * Opens Translator whether the ad closes or fails to load, so the user reaches the screen in both
 * cases.
 */
public final class MainActivityTranslatorAdListener extends a_2 {
    final MainActivity activity;

    MainActivityTranslatorAdListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        Log.i("Ads", "onAdClosed");
        Activity activity = this.activity;
        activity.startActivity(new Intent(activity, Translator.class));
    }

    @Override
    public void a(int errorCode) {
        Log.i("Ads", "onAdFailedToLoad");
        Activity activity = this.activity;
        activity.startActivity(new Intent(activity, Translator.class));
    }

    @Override
    public void c() {
        Log.i("Ads", "onAdLeftApplication");
    }

    @Override
    public void d() {
        Log.i("Ads", "onAdLoaded");
    }

    @Override
    public void e() {
        Log.i("Ads", "onAdOpened");
    }
}

/*
 * Opens a store listing for a fixed package id on click. It first tries a market: URI with flags
 * that keep the store out of history, in its own task and as a separate document. If no app
 * handles that scheme, it falls back to the https store page.
 */
package com.teltator.marathikeyboard.Activitys;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

final class OpenMarketClickListener implements android.view.View.OnClickListener {
    final MainActivity activity;

    OpenMarketClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("market://details?id=");
        stringBuilder.append("com.example.hdwallpaper");
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(stringBuilder.toString()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            String str = "android.intent.action.VIEW";
            StringBuilder webBuilder = new StringBuilder();
            webBuilder.append("https://play.google.com/store/apps/details?id=");
            webBuilder.append("com.example.hdwallpaper");
            activity.startActivity(new Intent(str, Uri.parse(webBuilder.toString())));
        }
    }
}

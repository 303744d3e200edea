/*
 * On click, opens this app's store listing. It first tries a market: URI built from the
 * application's package name, and if no activity can handle it, falls back to a web store URL for
 * the same package.
 */
package com.teltator.marathikeyboard.Activitys;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

final class MainActivityRateClickListener implements View.OnClickListener {
    final MainActivity activity;

    MainActivityRateClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Context applicationContext = this.activity.getApplicationContext();
        Intrinsics.checkExpressionValueIsNotNull(applicationContext, "applicationContext");
        Uri uri = Uri.parse("market://details?id=" + applicationContext.getPackageName());
        Intent intent = new Intent("android.intent.action.VIEW", uri);
        // NO_HISTORY keeps the store screen out of the history once the user leaves it;
        // NEW_DOCUMENT together with MULTIPLE_TASK opens it in a task of its own.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        try {
            this.activity.startActivity(intent);
        } catch (ActivityNotFoundException activityNotFoundException) {
            Activity mainActivity = this.activity;
            Context fallbackContext = this.activity.getApplicationContext();
            Intrinsics.checkExpressionValueIsNotNull(fallbackContext, "applicationContext");
            Uri webUri = Uri.parse("http://play.google.com/store/apps/details?id=" + fallbackContext.getPackageName());
            mainActivity.startActivity(new Intent("android.intent.action.VIEW", webUri));
        }
    }
}

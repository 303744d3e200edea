/*
 * When run, starts MainActivity from the splash screen and then finishes the splash, so Back from
 * the main screen does not return to it.
 */
package com.teltator.marathikeyboard.Activitys;

import android.content.Intent;

final class SplashScreenRunnable implements Runnable {
    final SplashScreen screen;

    SplashScreenRunnable(SplashScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void run() {
        Intent localIntent = new Intent(this.screen, MainActivity.class);
        this.screen.startActivity(localIntent);
        this.screen.finish();
    }
}

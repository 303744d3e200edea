/*
 * Shows a splash layout, then runs SplashScreenRunnable after a 3000 ms delay posted on a Handler
 * made when the activity is built. Destroying the activity removes that pending callback, so the
 * runnable fires only if the splash lives out its delay.
 */
package com.teltator.marathikeyboard.Activitys;

import android.os.Bundle;
import android.os.Handler;

import com.teltator.marathikeyboard.R;

public final class SplashScreen extends android.support.v7.app.AppCompatActivity {
    /**
     * Companion declares no members beyond its constructors.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * Delay in milliseconds handed to postDelayed in onCreate.
     */
    private static int splashTimeOut = 3000;
    private final Handler handler = new Handler();
    /**
     * One runnable instance is both posted and removed, so removeCallbacks in onDestroy matches
     * the pending post.
     */
    private final SplashScreenRunnable opener = new SplashScreenRunnable(this);

    public static final class Companion {
        private Companion() {
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_splash);
        getSupportActionBar();
        handler.postDelayed(opener, (long) splashTimeOut);
    }

    /** Leaving the splash before its delay ends cancels the main screen's start. */
    @Override
    protected void onDestroy() {
        handler.removeCallbacks(opener);
        super.onDestroy();
    }
}

package com.teltator.marathikeyboard.Activitys;

import android.os.Bundle;
import android.os.Handler;

import com.teltator.marathikeyboard.R;

public final class SplashScreen extends android.support.v7.app.AppCompatActivity {
    public static final Companion Companion = new Companion(null);
    /**
     * Splash delay in milliseconds: 3000 is 3 s before SplashScreenRunnable runs.
     */
    private static int splashTimeOut = 3000;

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
        // The Handler is made on the UI thread, so the runnable runs there too.
        new Handler().postDelayed(new SplashScreenRunnable(this), (long) splashTimeOut);
    }
}

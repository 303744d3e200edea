package com.teltator.marathikeyboard.Activitys;

import android.os.Bundle;

import com.teltator.marathikeyboard.R;

/**
 * About screen: the privacy policy page and the store page to rate the app.
 */
public final class AboutUS extends android.support.v7.app.AppCompatActivity {
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_about);
        findViewById(R.id.privacy).setOnClickListener(new PrivacyClickListener(this));
        findViewById(R.id.rate).setOnClickListener(new RateAppClickListener(this));
    }
}

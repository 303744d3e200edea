package com.teltator.marathikeyboard.Activitys;

import android.os.Bundle;

import com.teltator.marathikeyboard.R;

/**
 * Guide screen: the steps to enable the Marathi keyboard and choose it.
 */
public final class GuideActivity extends android.support.v7.app.AppCompatActivity {
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_guide);
    }
}

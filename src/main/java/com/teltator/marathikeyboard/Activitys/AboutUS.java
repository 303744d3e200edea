package com.teltator.marathikeyboard.Activitys;

// SKELETON: to be implemented.
public final class AboutUS extends android.support.v7.app.AppCompatActivity {
}

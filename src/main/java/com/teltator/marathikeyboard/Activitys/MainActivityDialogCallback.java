/*
 * Implements the a_2 callback for MainActivity: a() does nothing, b() goes back, and c() saves a
 * true flag through PreferenceHelper before going back.
 */
package com.teltator.marathikeyboard.Activitys;

import b.c.a.f.a_2;
import com.teltator.marathikeyboard.Utils.PreferenceHelper;

public final class MainActivityDialogCallback implements a_2 {
    final MainActivity activity;

    MainActivityDialogCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
    }

    @Override
    public void b() {
        this.activity.onBackPressed();
    }

    @Override
    public void c() {
        // Saved first, so the flag is stored before onBackPressed runs.
        PreferenceHelper.INSTANCE.saveFlag(this.activity, true);
        this.activity.onBackPressed();
    }
}

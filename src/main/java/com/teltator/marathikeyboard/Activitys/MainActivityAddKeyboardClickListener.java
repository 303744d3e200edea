/*
 * On click, starts the KeyboardSetting screen from the MainActivity with an explicit intent; the
 * main activity is not finished, so it stays beneath it.
 */
package com.teltator.marathikeyboard.Activitys;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

final class MainActivityAddKeyboardClickListener implements View.OnClickListener {
    final MainActivity activity;

    MainActivityAddKeyboardClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Activity activity = this.activity;
        activity.startActivity(new Intent(activity, KeyboardSetting.class));
    }
}

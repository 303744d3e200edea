/*
 * Starts the keyboard's ImePreferences screen from the main activity on click. The explicit intent
 * uses the activity itself as context, and the clicked view is ignored.
 */
package com.teltator.marathikeyboard.Activitys;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.teltator.marathikeyboard.Keyboard.ImePreferences;

final class OpenPreferencesClickListener implements android.view.View.OnClickListener {
    final MainActivity activity;

    OpenPreferencesClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        Activity activity = this.activity;
        activity.startActivity(new Intent(activity, ImePreferences.class));
    }
}

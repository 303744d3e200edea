/*
 * Starts GuideActivity from the main activity on click, using an explicit intent with the activity
 * itself as the context.
 */
package com.teltator.marathikeyboard.Activitys;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

final class OpenGuideClickListener implements android.view.View.OnClickListener {
    final MainActivity activity;

    OpenGuideClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        Activity activity = this.activity;
        activity.startActivity(new Intent(activity, GuideActivity.class));
    }
}

package com.teltator.marathikeyboard.Activitys;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import com.teltator.marathikeyboard.R;

final class LanguageToggleClickListener implements View.OnClickListener {
    final MainActivity activity;

    LanguageToggleClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        // isKeyboardEnabled chooses the plain layout (online) or the shift layout (offline).
        if (activity.isKeyboardEnabled() && Intrinsics.areEqual((Object) activity.getAbcButton().getText(), (Object) activity.getResources().getString(R.string.abc))) {
            activity.setKeyboardMode("Marathi");
            activity.setOfflineMode(false);
            MainActivity.showMarathiKeyboard(activity);
            activity.setGoogleFetchPending(true);
        } else if (!activity.isKeyboardEnabled() && Intrinsics.areEqual((Object) activity.getAbcButton().getText(), (Object) activity.getResources().getString(R.string.abc))) {
            activity.setKeyboardMode("Marathi_Shift");
            activity.setOfflineMode(true);
            MainActivity.showMarathiShiftKeyboard(activity);
            activity.setGoogleFetchPending(true);
        }
        // This is a separate if that re-reads the button text. Text matching neither string leaves
        // every setting unchanged.
        if (activity.isKeyboardEnabled() && Intrinsics.areEqual((Object) activity.getAbcButton().getText(), (Object) activity.getResources().getString(R.string.marathi))) {
            activity.setKeyboardMode("abc");
            activity.setOfflineMode(false);
            MainActivity.showEnglishKeyboard(activity);
            activity.setGoogleFetchPending(true);
        } else if (!activity.isKeyboardEnabled() && Intrinsics.areEqual((Object) activity.getAbcButton().getText(), (Object) activity.getResources().getString(R.string.marathi))) {
            activity.setKeyboardMode("ABC");
            activity.setOfflineMode(true);
            MainActivity.showEnglishShiftKeyboard(activity);
            activity.setGoogleFetchPending(true);
        }
    }
}

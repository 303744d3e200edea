package com.teltator.marathikeyboard.Activitys;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import com.teltator.marathikeyboard.R;

final class CapsLockToggleClickListener implements View.OnClickListener {
    final MainActivity activity;

    CapsLockToggleClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        // When not typing, this switches layout and sets the fetch flag. While typing, it selects
        // a _No mode, clears the flag and leaves offline mode untouched.
        if (!activity.isTyping() && Intrinsics.areEqual((Object) activity.getAbcButton().getText(), (Object) activity.getResources().getString(R.string.abc))) {
            activity.setKeyboardMode("Marathi");
            activity.setOfflineMode(false);
            activity.setGoogleFetchPending(true);
            MainActivity.showMarathiKeyboard(activity);
        } else if (activity.isTyping() && Intrinsics.areEqual((Object) activity.getAbcButton().getText(), (Object) activity.getResources().getString(R.string.abc))) {
            activity.setKeyboardMode("Marathi_No");
            MainActivity.showMarathiNumberKeyboard(activity);
            activity.setGoogleFetchPending(false);
        }
        // This is a separate if, evaluated after the block above using freshly read button text.
        if (!activity.isTyping() && Intrinsics.areEqual((Object) activity.getAbcButton().getText(), (Object) activity.getResources().getString(R.string.marathi))) {
            activity.setKeyboardMode("abc");
            activity.setOfflineMode(false);
            activity.setGoogleFetchPending(true);
            MainActivity.showEnglishKeyboard(activity);
        } else if (activity.isTyping() && Intrinsics.areEqual((Object) activity.getAbcButton().getText(), (Object) activity.getResources().getString(R.string.marathi))) {
            activity.setKeyboardMode("English_No");
            MainActivity.showEnglishNumberKeyboard(activity);
            activity.setGoogleFetchPending(false);
        }
    }
}

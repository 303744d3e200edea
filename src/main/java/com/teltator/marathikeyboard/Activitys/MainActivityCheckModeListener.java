/*
 * Handles the language toggle by emptying the shared candidate and translation lists and logging
 * the current button label. It then calls MainActivity's abc or marathi mode handler, whichever
 * matches that label.
 */
package com.teltator.marathikeyboard.Activitys;

import android.util.Log;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import com.teltator.marathikeyboard.R;
import com.teltator.marathikeyboard.Utils.TranslationState;

final class MainActivityCheckModeListener implements View.OnClickListener {
    final MainActivity activity;

    MainActivityCheckModeListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    public final void onClick(View v) {
        TranslationState.INSTANCE.getCandidates().clear();
        TranslationState.INSTANCE.getTranslations().clear();
        String str = activity.getAbcButton().getText().toString();
        Log.d("str", "     " + str);
        if (Intrinsics.areEqual((Object) str, (Object) activity.getResources().getString(R.string.abc))) {
            MainActivity.onAbcModeSelected(activity);
        }
        // This is a separate check, not an else-if. A label matching neither resource only clears
        // the lists, and a label matching both would run both handlers.
        if (Intrinsics.areEqual((Object) str, (Object) activity.getResources().getString(R.string.marathi))) {
            MainActivity.onMarathiModeSelected(activity);
        }
    }
}

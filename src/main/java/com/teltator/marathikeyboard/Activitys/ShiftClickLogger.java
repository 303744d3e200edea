/*
 * Shared click listener for shift that only writes a debug log entry and changes no keyboard
 * state.
 */
package com.teltator.marathikeyboard.Activitys;

import android.util.Log;
import android.view.View;

final class ShiftClickLogger implements View.OnClickListener {
    public static final ShiftClickLogger instance = new ShiftClickLogger();

    @Override
    public final void onClick(View view) {
        Log.d("Translator : pree shift", "true");
    }
}

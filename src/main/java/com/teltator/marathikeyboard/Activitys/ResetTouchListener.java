/*
 * Calls Translator.reset on every touch event, not just a tap. It returns true so the event counts
 * as consumed here.
 */
package com.teltator.marathikeyboard.Activitys;

import android.view.MotionEvent;
import android.view.View;

final class ResetTouchListener implements android.view.View.OnTouchListener {
    final Translator translation;

    ResetTouchListener(Translator translator) {
        this.translation = translator;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        Translator.reset(translation);
        return true;
    }
}

/*
 * Hands each click to Translator.reset for the translator it was built with; the clicked view is
 * not used.
 */
package com.teltator.marathikeyboard.Activitys;

import android.view.View;

final class ResetClickListener implements android.view.View.OnClickListener {
    final Translator translation;

    ResetClickListener(Translator translator) {
        this.translation = translator;
    }

    @Override
    public final void onClick(View view) {
        Translator.reset(translation);
    }
}

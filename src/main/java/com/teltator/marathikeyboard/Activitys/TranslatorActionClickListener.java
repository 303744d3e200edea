package com.teltator.marathikeyboard.Activitys;

import android.view.View;

final class TranslatorActionClickListener implements View.OnClickListener {
    final Translator translator;

    TranslatorActionClickListener(Translator translator) {
        this.translator = translator;
    }

    @Override
    public final void onClick(View it) {
        // The clicked view is ignored and all work goes to deleteBeforeCursor.
        Translator.deleteBeforeCursor(this.translator);
    }
}

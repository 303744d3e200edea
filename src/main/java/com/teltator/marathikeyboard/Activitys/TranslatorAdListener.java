package com.teltator.marathikeyboard.Activitys;

import com.google.android.gms.ads.AdListener;

public final class TranslatorAdListener extends AdListener {
    final Translator translator;

    TranslatorAdListener(Translator activity) {
        this.translator = activity;
    }

    @Override
    public void onAdClosed() {
        // Loads the translator's next ad each time one closes.
        Translator.refreshAd(this.translator);
    }
}

package com.teltator.marathikeyboard.Activitys;

import com.google.android.gms.ads.a_2;

public final class TranslatorAdListener extends a_2 {
    final Translator translator;

    TranslatorAdListener(Translator activity) {
        this.translator = activity;
    }

    @Override
    public void a() {
        // Refreshes the translator's ad through a static helper each time a() is called.
        Translator.refreshAd(this.translator);
    }
}

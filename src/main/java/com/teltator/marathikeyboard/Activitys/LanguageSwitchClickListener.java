/*
 * Switches the translator's input language when its toggle button is clicked. Both shared lists in
 * TranslationState are cleared first. Then the button's current label picks the handler: the abc
 * string calls Translator.onAbcSelected and the marathi string calls Translator.onMarathiSelected.
 * Any other label leaves only the cleared lists.
 */
package com.teltator.marathikeyboard.Activitys;

import android.util.Log;
import android.view.View;

import com.teltator.marathikeyboard.R;
import com.teltator.marathikeyboard.Utils.TranslationState;

final class LanguageSwitchClickListener implements android.view.View.OnClickListener {
    final Translator translation;

    LanguageSwitchClickListener(Translator translator) {
        this.translation = translator;
    }

    @Override
    public final void onClick(View view) {
        TranslationState.INSTANCE.getCandidates().clear();
        TranslationState.INSTANCE.getTranslations().clear();
        String label = translation.getAbcButton().getText().toString();
        Log.d("str", "     " + label);
        if (kotlin.jvm.internal.Intrinsics.areEqual((Object) label, (Object) translation.getResources().getString(R.string.abc))) {
            Translator.onAbcSelected(translation);
        }
        // This is a separate if rather than else-if, so both handlers run only if the two resource
        // strings are equal.
        if (kotlin.jvm.internal.Intrinsics.areEqual((Object) label, (Object) translation.getResources().getString(R.string.marathi))) {
            Translator.onMarathiSelected(translation);
        }
    }
}

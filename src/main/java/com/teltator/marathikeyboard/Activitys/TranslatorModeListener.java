/*
 * Switches the Translator between keyboards on click. The abc button label picks the language to
 * show: Marathi when it equals the abc string, English when it equals the marathi string.
 * isAlphabetMode picks the layout, giving letters when false and the number keyboard when true.
 * Each branch records a mode name through setCurrentMode before it shows the keyboard.
 */
package com.teltator.marathikeyboard.Activitys;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import com.teltator.marathikeyboard.R;

final class TranslatorModeListener implements View.OnClickListener {
    final Translator translator;

    TranslatorModeListener(Translator translator) {
        this.translator = translator;
    }

    public final void onClick(View v) {
        if (!translator.isAlphabetMode() && Intrinsics.areEqual((Object) translator.getAbcButton().getText(), (Object) translator.getResources().getString(R.string.abc))) {
            translator.setCurrentMode("Marathi");
            translator.setShiftEnabled(false);
            translator.setSuggestionsEnabled(true);
            Translator.showMarathiKeyboard(translator);
        } else if (translator.isAlphabetMode() && Intrinsics.areEqual((Object) translator.getAbcButton().getText(), (Object) translator.getResources().getString(R.string.abc))) {
            // The number branches turn suggestions off and do not change the shift flag.
            translator.setCurrentMode("Marathi_No");
            Translator.showMarathiNumberKeyboard(translator);
            translator.setSuggestionsEnabled(false);
        }
        // This is a separate if, not an else, so a label matching neither string leaves every
        // setting unchanged.
        if (!translator.isAlphabetMode() && Intrinsics.areEqual((Object) translator.getAbcButton().getText(), (Object) translator.getResources().getString(R.string.marathi))) {
            translator.setCurrentMode("abc");
            translator.setShiftEnabled(false);
            translator.setSuggestionsEnabled(true);
            Translator.showEnglishKeyboard(translator);
        } else if (translator.isAlphabetMode() && Intrinsics.areEqual((Object) translator.getAbcButton().getText(), (Object) translator.getResources().getString(R.string.marathi))) {
            translator.setCurrentMode("English_No");
            Translator.showEnglishNumberKeyboard(translator);
            translator.setSuggestionsEnabled(false);
        }
    }
}

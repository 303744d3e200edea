/*
 * Toggles shift on the Translator's current keyboard. The abc button label selects Marathi (abc
 * string) or English (marathi string). isShifted sets the direction: a shifted keyboard returns to
 * its plain layout with shift off, and an unshifted one moves to its shift layout with shift on.
 * Suggestions end up enabled in every branch that runs.
 */
package com.teltator.marathikeyboard.Activitys;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import com.teltator.marathikeyboard.R;

final class TranslatorShiftListener implements View.OnClickListener {
    final Translator translator;

    TranslatorShiftListener(Translator translator) {
        this.translator = translator;
    }

    public final void onClick(View v) {
        if (translator.isShifted() && Intrinsics.areEqual((Object) translator.getAbcButton().getText(), (Object) translator.getResources().getString(R.string.abc))) {
            translator.setCurrentMode("Marathi");
            translator.setShiftEnabled(false);
            Translator.showMarathiKeyboard(translator);
            translator.setSuggestionsEnabled(true);
        } else if (!translator.isShifted() && Intrinsics.areEqual((Object) translator.getAbcButton().getText(), (Object) translator.getResources().getString(R.string.abc))) {
            translator.setCurrentMode("Marathi_Shift");
            translator.setShiftEnabled(true);
            Translator.showMarathiShiftKeyboard(translator);
            translator.setSuggestionsEnabled(true);
        }
        if (translator.isShifted() && Intrinsics.areEqual((Object) translator.getAbcButton().getText(), (Object) translator.getResources().getString(R.string.marathi))) {
            translator.setCurrentMode("abc");
            translator.setShiftEnabled(false);
            Translator.showEnglishKeyboard(translator);
        } else if (!translator.isShifted() && Intrinsics.areEqual((Object) translator.getAbcButton().getText(), (Object) translator.getResources().getString(R.string.marathi))) {
            translator.setCurrentMode("ABC");
            translator.setShiftEnabled(true);
            Translator.showEnglishShiftKeyboard(translator);
        } else {
            // When the label is not the marathi string, this return skips the trailing call. The
            // Marathi branches above have already enabled suggestions themselves.
            return;
        }
        translator.setSuggestionsEnabled(true);
    }
}

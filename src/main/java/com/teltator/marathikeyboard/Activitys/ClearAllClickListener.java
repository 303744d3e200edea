/*
 * Clears the translator screen on click: both text views, the stored input text, the composing
 * buffer, the last word, and the candidate list shared through TranslationState.
 */
package com.teltator.marathikeyboard.Activitys;

import android.view.View;

import com.teltator.marathikeyboard.Utils.TranslationState;

final class ClearAllClickListener implements android.view.View.OnClickListener {
    final Translator translation;

    ClearAllClickListener(Translator translator) {
        this.translation = translator;
    }

    @Override
    public final void onClick(View view) {
        translation.getGujEditText().setText("");
        translation.getTranslateText().setText("");
        translation.setInputText("");
        translation.setComposingBuffer("");
        translation.setLastWord("");
        TranslationState.INSTANCE.getCandidates().clear();
    }
}

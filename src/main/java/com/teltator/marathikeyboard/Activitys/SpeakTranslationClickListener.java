/*
 * On each click, reads the translation text view, trims it the same way the input is trimmed for
 * speaking, and speaks it through Translator.speak, so a new tap cuts off the previous utterance.
 */
package com.teltator.marathikeyboard.Activitys;

import android.view.View;

/**
 * Passes the trimmed translated text to Translator.speak.
 */
final class SpeakTranslationClickListener implements android.view.View.OnClickListener {
    final Translator translation;

    SpeakTranslationClickListener(Translator translator) {
        this.translation = translator;
    }

    @Override
    public final void onClick(View view) {
        Translator translator = this.translation;
        CharSequence text = translator.getTranslateText().getText().toString();
        // Trims chars <= ' ' at both ends. Empty or all-blank text passes "".
        int start = 0;
        int end = text.length() - 1;
        boolean startFound = false;
        while (start <= end) {
            // The flag picks which end is tested: the start index until a non-blank character is
            // found, then the end index.
            boolean isWhitespace = text.charAt(!startFound ? start : end) <= ' ';
            if (!startFound) {
                if (!isWhitespace) {
                    startFound = true;
                } else {
                    start++;
                }
            } else if (!isWhitespace) {
                break;
            } else {
                end--;
            }
        }
        // For an empty translation end starts at -1, the loop never runs, and subSequence(0, 0)
        // passes an empty string.
        Translator.speak(translator, text.subSequence(start, end + 1).toString());
    }
}

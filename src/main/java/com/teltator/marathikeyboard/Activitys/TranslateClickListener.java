/*
 * Runs a translation when clicked. It swaps the input panel for the translate layout, then trims
 * the input field into the translator's word. With a non-empty word it URL-encodes it, and if
 * TranslationState reports a connection, it prepares the translator and starts a TranslateTask. An
 * empty word only shows a toast; with no connection nothing further happens.
 */
package com.teltator.marathikeyboard.Activitys;

import android.view.View;
import android.widget.Toast;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import com.teltator.marathikeyboard.Utils.TranslationState;

final class TranslateClickListener implements android.view.View.OnClickListener {
    final Translator translation;

    TranslateClickListener(Translator translator) {
        this.translation = translator;
    }

    @Override
    public final void onClick(View view) {
        // The layout switch comes before the empty check, so it happens even when nothing is
        // translated.
        translation.getGujPanel().setVisibility(View.GONE);
        translation.getTranslateLayout().setVisibility(View.VISIBLE);
        Translator translator = translation;
        CharSequence text = translator.getGujEditText().getText().toString();
        // Drops chars <= ' ' at both ends. Blank input gives an empty word.
        int start = 0;
        int end = text.length() - 1;
        boolean startFound = false;
        while (start <= end) {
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
        // For "  ab " the loop leaves start at 2 and end at 3, so the word is "ab".
        translator.setWord(text.subSequence(start, end + 1).toString());
        String message;
        if (translation.getWord().length() > 0) {
            try {
                translator = translation;
                // If encoding throws, the old encoded word is kept and translation still goes
                // ahead.
                String encode = URLEncoder.encode(translation.getWord(), "utf-8");
                kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull((Object) encode, "URLEncoder.encode(word, \"utf-8\")");
                translator.setEncodedWord(encode);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            if (TranslationState.INSTANCE.checkNetworkConnection(this.translation)) {
                // prepareTranslation runs only on the connected path and always before the task
                // starts.
                Translator.prepareTranslation(this.translation);
                // The task gets the field text as typed, not the trimmed word.
                translation.new TranslateTask().execute(new String[]{translation.getGujEditText().getText().toString()});
                return;
            }
            return;
        }
        message = "Please Enter the text";
        Toast.makeText(translation.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
    }
}

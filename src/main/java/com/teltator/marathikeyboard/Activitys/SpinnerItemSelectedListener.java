package com.teltator.marathikeyboard.Activitys;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.teltator.marathikeyboard.Utils.TranslationState;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Reacts to a spinner pick by switching language and translating the input field.
 */
public final class SpinnerItemSelectedListener implements AdapterView.OnItemSelectedListener {
    final Translator translation;

    SpinnerItemSelectedListener(Translator translator) {
        this.translation = translator;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long id) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(adapterView, "parent");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(view, "view");
        this.translation.setSelectedLanguage(translation.getSpinner().getSelectedItem().toString());
        // Position i indexes getLanguages() here and in TranslateTask, so every spinner
        // position needs an entry there.
        translation.setLanguagePosition(i);
        Translator translator = this.translation;
        String[] languages = translator.getLanguages();
        if (languages != null) {
            translator.setPendingText(languages[i]);
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(TranslationState.INSTANCE.getStatusPrefix());
            stringBuilder.append("abc");
            Log.d(stringBuilder.toString(), this.translation.getSelectedLanguage());
            // The input panel hides and the translate layout shows. This runs before the
            // empty-word check, so the view switches even when nothing is translated.
            translation.getGujPanel().setVisibility(View.GONE);
            translation.getTranslateLayout().setVisibility(View.VISIBLE);
            Translator source = this.translation;
            CharSequence text = source.getGujEditText().getText().toString();
            // Chars <= ' ' are trimmed from both ends before the text becomes the word.
            // Blank input stores "".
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
            source.setWord(text.subSequence(start, end + 1).toString());
            String value;
            if (translation.getWord().length() > 0) {
                try {
                    translator = this.translation;
                    // As an example, "a b" encodes to "a+b". If encoding throws, the old encoded
                    // word stays and the request still goes out.
                    value = URLEncoder.encode(translation.getWord(), "utf-8");
                    kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull((Object) value, "URLEncoder.encode(word, \"utf-8\")");
                    translator.setEncodedWord(value);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                // When offline, returns without a message. The task gets the untrimmed field text.
                if (TranslationState.INSTANCE.checkNetworkConnection(this.translation)) {
                    translation.new TranslateTask().execute(new String[]{translation.getGujEditText().getText().toString()});
                    return;
                }
                return;
            }
            value = "Please Enter the text";
            Toast.makeText(translation.getApplicationContext(), value, Toast.LENGTH_SHORT).show();
            return;
        }
        // A null language list ends in a thrown exception, and nothing above runs.
        kotlin.jvm.internal.Intrinsics.throwNpe();
        throw null;
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(adapterView, "parent");
    }
}

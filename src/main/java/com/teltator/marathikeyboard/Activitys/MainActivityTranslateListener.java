/*
 * Trims the edit text, then writes the trimmed result back to the field and into TranslationState.
 * For non-empty input it stores a UTF-8 URL-encoded copy as the activity's pending text and, when
 * the connection check passes, starts a TranslateTask on the trimmed text. Empty or all-whitespace
 * input only shows a toast.
 */
package com.teltator.marathikeyboard.Activitys;

import android.view.View;
import android.widget.Toast;

import kotlin.jvm.internal.Intrinsics;
import com.teltator.marathikeyboard.Utils.TranslationState;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

final class MainActivityTranslateListener implements View.OnClickListener {
    final MainActivity activity;

    MainActivityTranslateListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    public final void onClick(View v) {
        TranslationState translationState = TranslationState.INSTANCE;
        CharSequence charSequence = MainActivity.Companion.getEditText().getText().toString();
        // trim leading and trailing whitespace
        int end = charSequence.length() - 1;
        boolean startFound = false;
        int start = 0;
        while (start <= end) {
            // Characters at or below code 32 (space and control characters) count as whitespace.
            // Example: "  hi " moves start to 2, then end from 4 to 3, giving subSequence(2, 4) =
            // "hi". An all-blank string ends with start past end and yields "".
            boolean isWhitespace = charSequence.charAt(!startFound ? start : end) <= 32;
            if (startFound) {
                if (!isWhitespace) {
                    break;
                }
                end--;
            } else if (isWhitespace) {
                start++;
            } else {
                startFound = true;
            }
        }
        translationState.setOutputText(charSequence.subSequence(start, end + 1).toString());
        MainActivity.Companion.getEditText().setText(TranslationState.INSTANCE.getOutputText());
        if (TranslationState.INSTANCE.getOutputText().length() > 0) {
            try {
                MainActivity mainActivity = this.activity;
                // URL encoding turns spaces into '+', so "hi there" is stored as "hi+there".
                String encode = URLEncoder.encode(TranslationState.INSTANCE.getOutputText(), "utf-8");
                Intrinsics.checkExpressionValueIsNotNull((Object) encode, "URLEncoder.encode(Constant.text, \"utf-8\")");
                mainActivity.setPendingText(encode);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            if (TranslationState.INSTANCE.checkNetworkConnection(this.activity)) {
                this.activity.new TranslateTask().execute(MainActivity.Companion.getEditText().getText().toString());
            }
            // Ready is set whether or not the task was started.
            TranslationState.INSTANCE.setReady(true);
        } else {
            Toast.makeText(this.activity.getApplicationContext(), "Please Enter the text", Toast.LENGTH_SHORT).show();
        }
    }
}

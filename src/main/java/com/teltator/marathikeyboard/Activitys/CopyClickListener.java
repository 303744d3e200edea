/*
 * Copies the input field's text to the clipboard when it holds more than whitespace, then shows a
 * short toast. The text is trimmed of chars <= ' ' at both ends twice. The first trim only tests
 * for emptiness. The second builds the string passed to Translator.copyToClipboard. Blank input
 * copies nothing and shows the default message.
 */
package com.teltator.marathikeyboard.Activitys;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

final class CopyClickListener implements android.view.View.OnClickListener {
    final Translator translation;

    CopyClickListener(Translator translator) {
        this.translation = translator;
    }

    @Override
    public final void onClick(View view) {
        Context applicationContext;
        // Toast text used when the trimmed input is empty; the copy branch replaces it with
        // "Copy".
        String message = "Oops write Something";
        CharSequence text = translation.getGujEditText().getText().toString();
        int start = 0;
        int end = text.length() - 1;
        boolean startFound = false;
        // start moves right past leading chars <= ' ', then end moves left past trailing ones. For
        // "  ab " start stops at 2 and end at 3, giving "ab".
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
        // For all-whitespace or empty input, start passes end, so the subsequence is empty and
        // nothing is copied.
        if (text.subSequence(start, end + 1).toString().length() > 0) {
            Translator translator = translation;
            // The field is read and trimmed a second time to build the string that gets copied.
            CharSequence copyText = translator.getGujEditText().getText().toString();
            int copyStart = 0;
            int copyEnd = copyText.length() - 1;
            boolean copyStartFound = false;
            while (copyStart <= copyEnd) {
                boolean isWhitespace2 = copyText.charAt(!copyStartFound ? copyStart : copyEnd) <= ' ';
                if (!copyStartFound) {
                    if (!isWhitespace2) {
                        copyStartFound = true;
                    } else {
                        copyStart++;
                    }
                } else if (!isWhitespace2) {
                    break;
                } else {
                    copyEnd--;
                }
            }
            // The trimmed text goes to Translator.copyToClipboard, and the toast then reads "Copy".
            Translator.copyToClipboard(translator, copyText.subSequence(copyStart, copyEnd + 1).toString());
            applicationContext = translation.getApplicationContext();
            message = "Copy";
        } else {
            applicationContext = translation.getApplicationContext();
        }
        Toast.makeText(applicationContext, message, Toast.LENGTH_SHORT).show();
    }
}

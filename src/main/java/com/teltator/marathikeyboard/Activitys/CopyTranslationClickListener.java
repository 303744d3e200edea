/*
 * Copies the translator's translate-text content to the clipboard with leading and trailing
 * characters at or below ' ' removed, then shows a short toast. Text that is empty or only such
 * characters copies nothing and shows a warning toast instead.
 */
package com.teltator.marathikeyboard.Activitys;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

final class CopyTranslationClickListener implements View.OnClickListener {
    final Translator translator;

    CopyTranslationClickListener(Translator translator) {
        this.translator = translator;
    }

    @Override
    public final void onClick(View view) {
        boolean isBlank;
        Context applicationContext;
        String text;
        CharSequence charSequence = this.translator.getTranslateText().getText().toString();
        // Manual trim: find the first and last characters above ' '.
        int start = 0;
        int end = charSequence.length() - 1;
        int startFound = 0;
        // Example "  ab ": start moves 0 to 2, then end moves 4 to 3 and stops on 'b', giving
        // "ab". For "  " start passes end and the result is empty.
        while (true) {
            if (start <= end) {
                char charAt = charSequence.charAt(startFound == 0 ? start : end);
                if (charAt > ' ') {
                    isBlank = false;
                } else {
                    isBlank = true;
                }
                if (startFound == 0) {
                    if (isBlank) {
                        start++;
                    } else {
                        startFound = 1;
                    }
                } else if (!isBlank) {
                    break;
                } else {
                    end--;
                }
            } else {
                break;
            }
        }
        // A non-empty trimmed result is the only case that reaches the clipboard.
        if (charSequence.subSequence(start, end + 1).toString().length() > 0) {
            Translator translator2 = this.translator;
            // The text is read and trimmed a second time, and this second result is what gets
            // copied.
            charSequence = this.translator.getTranslateText().getText().toString();
            int end2 = charSequence.length() - 1;
            int start2 = 0;
            int startFound2 = 0;
            while (true) {
                if (start2 <= end2) {
                    char charAt2 = charSequence.charAt(startFound2 == 0 ? start2 : end2);
                    if (charAt2 > ' ') {
                        isBlank = false;
                    } else {
                        isBlank = true;
                    }
                    if (startFound2 == 0) {
                        if (isBlank) {
                            start2++;
                        } else {
                            startFound2 = 1;
                        }
                    } else if (!isBlank) {
                        break;
                    } else {
                        end2--;
                    }
                } else {
                    break;
                }
            }
            Translator.copyToClipboard(translator2, charSequence.subSequence(start2, end2 + 1).toString());
            applicationContext = this.translator.getApplicationContext();
            text = "Copy";
        } else {
            applicationContext = this.translator.getApplicationContext();
            text = "Oops write Something";
        }
        // One toast for both branches: "Copy" after copying, otherwise the warning.
        Toast.makeText(applicationContext, text, Toast.LENGTH_SHORT).show();
    }
}

/*
 * Shares the translated text through a chooser on click. The translate view's text is trimmed of
 * chars <= ' ' at both ends and prefixed with "Word :- ". It is then sent as the text extra of a
 * SEND intent typed text/html.
 */
package com.teltator.marathikeyboard.Activitys;

import android.content.Intent;
import android.view.View;

final class ShareTranslationClickListener implements android.view.View.OnClickListener {
    final Translator translation;

    ShareTranslationClickListener(Translator translator) {
        this.translation = translator;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent("android.intent.action.SEND");
        String str = "text/html";
        intent.setType(str);
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("Word :- ");
        CharSequence text = this.translation.getTranslateText().getText().toString();
        int start = 0;
        int end = text.length() - 1;
        boolean startFound = false;
        // For " hi\n", start stops at 1 and end at 2, so "hi" is shared. Blank text leaves start
        // past end, and only the prefix is sent.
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
        intent.putExtra("android.intent.extra.TEXT", stringBuilder.append(text.subSequence(start, end + 1).toString()).toString());
        translation.startActivity(Intent.createChooser(intent, "Share using"));
    }
}

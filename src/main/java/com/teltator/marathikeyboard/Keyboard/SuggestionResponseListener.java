/*
 * Handles a suggestion reply and replaces the word being composed. It parses a JSON array of
 * objects with "hws" arrays and keeps the last object's entries in the shared TranslationState
 * list. The first entry becomes the composing text in the editor, and then the keyboard's
 * candidates are refreshed.
 */
package com.teltator.marathikeyboard.Keyboard;

import android.util.Log;

import com.android.volley.Response;
import com.teltator.marathikeyboard.Utils.TranslationState;

import org.json.JSONArray;
import org.json.JSONObject;

final class SuggestionResponseListener<T> implements Response.Listener <String>   {

    SuggestionResponseListener(SoftKeyboard softKeyboard) {
        super();
        this.keyboard = softKeyboard;
    }

    @Override
    public final void onResponse(String response) {
        Log.d((new StringBuilder()).append(TranslationState.INSTANCE.getStatusPrefix()).append("response").toString(),
                (new StringBuilder()).append(response).append("").toString());
        Log.d((new StringBuilder()).append(TranslationState.INSTANCE.getStatusPrefix()).append("response").toString(), "Enter2");
        // The list is cleared before any checks, so an empty reply still wipes earlier
        // suggestions.
        TranslationState.INSTANCE.getSuggestions().clear();
        try {
            // An empty body returns at once, leaving the composing text and candidates untouched.
            if (response.length() <= 0) {
                return;
            }

            JSONArray array = new JSONArray(response);
            JSONArray hws = null;

            // Later objects overwrite hws, so only the last object's entries are kept.
            for (int i = 0; i < array.length(); ++i) {
                JSONObject object = array.getJSONObject(i);
                hws = object.getJSONArray("hws");
                Log.d("jdoe", hws.toString());
            }

            TranslationState.INSTANCE.getSuggestions().clear();
            // Java assertions are off unless enabled at run time, so the null test below is what
            // handles an empty top-level array.
            assert hws != null : "Assertion failed";

            if (hws != null) {
                for (int i = 0, n = hws.length(); i < n; ++i) {
                    TranslationState.INSTANCE.getSuggestions().add(hws.get(i).toString());
                    Log.d((new StringBuilder()).append(TranslationState.INSTANCE.getStatusPrefix()).append("response").toString(),
                            (new StringBuilder()).append("   ").append(i).append("    ").
                                    append(TranslationState.INSTANCE.getSuggestions()).toString()                            );
                }

                // Replace the composing text with the first suggestion
                if (TranslationState.INSTANCE.getSuggestions().isEmpty()) {
                    // an empty hws leaves the typed text composed
                } else if (SoftKeyboard.getMComposing(keyboard).length() > 0) {
                    // Emptying the buffer first makes the suggestion replace the typed text rather
                    // than extend it. For example, composing "ab" with suggestions ["x","y"]
                    // becomes "x".
                    SoftKeyboard.getMComposing(keyboard).setLength(0);
                    SoftKeyboard.getMComposing(keyboard).append((String)TranslationState.INSTANCE.getSuggestions().get(0));
                    // A newCursorPosition of 1 places the cursor just after the new composing
                    // text.
                    keyboard.getCurrentInputConnection().setComposingText(SoftKeyboard.getMComposing(keyboard), 1);
                } else {
                    // With an empty buffer, appending gives the same result as replacing, so both
                    // branches leave the buffer equal to the first suggestion.
                    SoftKeyboard.getMComposing(keyboard).append((String)TranslationState.INSTANCE.getSuggestions().get(0));
                    keyboard.getCurrentInputConnection().setComposingText(SoftKeyboard.getMComposing(keyboard), 1);
                }

                // Candidates are refreshed even when hws was empty and nothing was composed.
                SoftKeyboard.updateCandidates(keyboard);
                return;
            }

            // Reached only when the top-level array was empty. The catch below logs it.
            throw new NullPointerException();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    private final SoftKeyboard keyboard;

}

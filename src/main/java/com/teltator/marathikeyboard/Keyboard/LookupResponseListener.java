/*
 * Turns a lookup reply into keyboard suggestions. The reply is a JSON array of objects, each with
 * an "hws" array. The last object's "hws" entries fill the shared suggestion list in
 * TranslationState, the typed letters are appended, and the list is passed to the keyboard.
 */
package com.teltator.marathikeyboard.Keyboard;

import android.util.Log;

import com.android.volley.Response;
import com.teltator.marathikeyboard.Utils.TranslationState;

import org.json.JSONArray;
import org.json.JSONObject;

final class LookupResponseListener<T> implements Response.Listener<String> {
    LookupResponseListener(SoftKeyboard softKeyboard) {
        super();
        this.keyboard = softKeyboard;
    }

    @Override
    public final void onResponse(String response) {
        Log.d(TranslationState.INSTANCE.getStatusPrefix() + "response", response + "");
        Log.d(TranslationState.INSTANCE.getStatusPrefix() + "response", "Enter2");
        // The shared list is cleared first. On an empty or unparseable reply it therefore stays
        // empty, but the keyboard is not told.
        TranslationState.INSTANCE.getSuggestions().clear();
        try {
            // An empty body skips parsing and the setSuggestions call entirely.
            if (response.length() > 0) {
                JSONArray jsonArray = new JSONArray(response);
                JSONArray jsonArray2 = null;
                // Each pass overwrites jsonArray2, so only the last object counts. For example,
                // [{"hws":["a"]},{"hws":["b","c"]}] yields b and c.
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    // An object without "hws" throws a JSONException, which the catch below
                    // handles.
                    jsonArray2 = jsonObject.getJSONArray("hws");
                    String statusPrefix = TranslationState.INSTANCE.getStatusPrefix();
                    Log.d(statusPrefix, jsonArray2.toString());
                }

                // jsonArray2 is still null only when the top-level array is empty.
                if (jsonArray2 != null) {
                    for (int i = 0, n = jsonArray2.length(); i < n; ++i) {
                        // toString turns entries that are not strings, such as numbers, into their
                        // text.
                        TranslationState.INSTANCE.getSuggestions().add(jsonArray2.get(i).toString());
                        Log.d((TranslationState.INSTANCE.getStatusPrefix() + "response"),
                                "   " + i + "    " + TranslationState.INSTANCE.getSuggestions());
                    }

                    // The typed word is offered as the last suggestion
                    TranslationState.INSTANCE.getSuggestions().add(SoftKeyboard.getTypedLetters(keyboard).toString());
                    keyboard.setSuggestions(TranslationState.INSTANCE.getSuggestions(), true, true);

                } else
                    throw new NullPointerException();
            }
        } catch (Exception ex) {
            // Parse errors and the thrown NullPointerException all end here with a stack trace and
            // no retry.
            ex.printStackTrace();
        }
    }


    private final SoftKeyboard keyboard;
}

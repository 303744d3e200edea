/*
 * Handles successful transliteration replies. It parses the body as a JSON array of objects that
 * each carry an "hws" array, and copies strings from it into the TranslationState candidate list
 * that search returned.
 */
package app.dictionary;

import android.util.Log;

import com.android.volley.Response;

import kotlin._Assertions;
import kotlin.jvm.internal.Intrinsics;

import com.teltator.marathikeyboard.Utils.TranslationState;

import org.json.JSONArray;

final class WordListListener<T> implements Response.Listener<String> {
    public static final WordListListener INSTANCE = new WordListListener();

    @Override
    public final void onResponse(String response) {
        // A null body throws outside the try block, so the exception goes back to Volley instead
        // of being printed here.
        if (response == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        Log.d(TranslationState.INSTANCE.getStatusPrefix() + "response", response + "");
        Log.d(TranslationState.INSTANCE.getStatusPrefix() + "response", "Enter2");
        TranslationState.INSTANCE.getCandidates().clear();
        JSONArray jsonArray = null;
        try {
            // An empty body returns early, leaving the candidates cleared.
            if (response.length() <= 0) {
                return;
            }
            JSONArray jSONArray = new JSONArray(response);
            // Each pass overwrites jsonArray, so only the last object's "hws" is kept. For
            // example, [{"hws":["a","b"]},{"hws":["c"]}] yields only c.
            for (int i = 0; i < jSONArray.length(); i++) {
                jsonArray = jSONArray.getJSONObject(i).getJSONArray("hws");
                if (jsonArray != null) {
                    Log.d("translit", jsonArray.toString());
                } else {
                    Intrinsics.throwNpe();
                    throw null;
                }
            }
            TranslationState.INSTANCE.getCandidates().clear();
            // With assertions off, this branch always runs. A reply of [] leaves jsonArray null,
            // and the NPE thrown is caught below, leaving no candidates.
            if (!_Assertions.ENABLED || jsonArray != null) {
                if (jsonArray != null) {
                    int length = jsonArray.length();
                    for (int i2 = 0; i2 < length; i2++) {
                        TranslationState.INSTANCE.getCandidates().add(jsonArray.get(i2).toString());
                        Log.d(TranslationState.INSTANCE.getStatusPrefix() + "response", "   " + i2 + "    " + TranslationState.INSTANCE.getCandidates());
                    }
                } else {
                    Intrinsics.throwNpe();
                    throw null;
                }
            } else {
                throw new AssertionError("Assertion failed");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

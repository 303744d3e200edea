/*
 * A Volley string listener that reads the "hws" string array of the last object in a JSON array
 * response, adds its entries to TranslationState.candidates and then has the given Translator
 * refresh its suggestions.
 */
package com.teltator.marathikeyboard.Activitys

import android.util.Log
import com.teltator.marathikeyboard.Utils.TranslationState
import org.json.JSONArray

class TranslatorResponseListener<T>(val translator: Translator) : com.android.volley.Response.Listener<String> {
    override fun onResponse(response: String?) {

        // A null response throws here, outside the try.
        Log.d(TranslationState.statusPrefix + "response", response!! + "")
        try {
            if (response.length > 0) {
                val json = JSONArray(response)
                val len = json.length()
                var hw: JSONArray? = null
                // Only the last object's "hws" is kept; earlier objects in the array are skipped
                // over.
                for (i in 0..len - 1) {
                    hw = json.getJSONObject(i).getJSONArray("hws")
                }
                // An empty array leaves hw null, so this throws, the catch prints it and no
                // refresh follows.
                val count = hw!!.length()
                // Loop through the JSONArray
                for (i in 0..count - 1) {
                    // The list is not cleared first, so each word is inserted at position i among
                    // any entries already present.
                    TranslationState.candidates.add(i, hw.get(i) as String)
                }

                // Called only when parsing succeeds; an empty response or any exception above
                // leaves the suggestions as they were.
                Translator.refreshSuggestions(translator)

            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }
}

/*
 * A Volley string listener held as a single shared object that parses a JSON array response and
 * fills TranslationState.candidates with the strings from an "hws" array. It only updates that
 * shared list and logs; it does not refresh any view.
 */
package com.teltator.marathikeyboard.Activitys

import android.util.Log
import com.teltator.marathikeyboard.Utils.TranslationState
import org.json.JSONArray

internal object LoggingResponseListener : com.android.volley.Response.Listener<String> {
    override fun onResponse(response: String?) {
        // A null response throws here, outside the try, so the catch below does not handle it.
        Log.d(TranslationState.statusPrefix + "response", response!! + "")
        Log.d(TranslationState.statusPrefix + "response", "Enter2")

        try {
            if (response.length > 0) {
                val json = JSONArray(response)
                val len = json.length()
                var hw: JSONArray? = null
                // Each pass overwrites hw, so only the "hws" array of the last object in the
                // response is used; earlier ones are only logged.
                for (i in 0..len - 1) {
                    hw = json.getJSONObject(i).getJSONArray("hws")
                    Log.d(TranslationState.statusPrefix + "  name hws", hw!!.toString())


                }

                // Clearing happens before hw is checked, so an empty JSON array still empties the
                // list and then the null hw makes the next line throw, caught below.
                TranslationState.candidates.clear()
                val count = hw!!.length()
                // Loop through the JSONArray
                for (i in 0..count - 1) {
                    Log.d(TranslationState.statusPrefix + "  name " + i, hw[i] as String)
                    // A non-string element makes the cast throw, leaving the list with only the
                    // items added before it.
                    TranslationState.candidates.add(i, hw[i] as String)
                }

            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }
}

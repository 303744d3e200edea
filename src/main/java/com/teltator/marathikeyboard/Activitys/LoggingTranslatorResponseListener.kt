/*
 * A Volley string listener that parses a JSON array of objects, collects the strings of the last
 * object's "hws" array into TranslationState.candidates, and always asks the given Translator to
 * refresh its suggestions afterwards.
 */
package com.teltator.marathikeyboard.Activitys

import android.util.Log
import com.teltator.marathikeyboard.Utils.TranslationState
import org.json.JSONArray

class LoggingTranslatorResponseListener(val translator: Translator) : com.android.volley.Response.Listener<String> {

    override fun onResponse(response: String?) {
        // A null response throws before the clear and the try, so in that case no refresh runs
        // either.
        Log.d(TranslationState.statusPrefix+ "response", response!! + "")
        Log.d(TranslationState.statusPrefix+ "response", "Enter2")
        // Clearing happens before the try, so an empty or unparsable response leaves no
        // candidates, and the refresh in finally empties the views.
        TranslationState.candidates.clear()

        try {
            if (response.length > 0) {
                val json = JSONArray(response)
                val len = json.length()
                var hw: JSONArray? = null
                // Only the last object's "hws" survives this loop; for "[{hws:[a]},{hws:[b,c]}]"
                // the candidates become b and c.
                for (i in 0..len - 1) {
                    hw = json.getJSONObject(i).getJSONArray("hws")
                    Log.d(TranslationState.statusPrefix+ "  name hws", hw!!.toString())
                    Log.d(TranslationState.statusPrefix+ "  name iiiiii", "" + i.toString())


                }

                // With an empty array hw is still null here, so this throws; the catch prints it
                // and the finally still refreshes.
                val count = hw!!.length()
                // Loop through the JSONArray
                for (i in 0..count - 1) {
                    Log.d(TranslationState.statusPrefix+ "  name " + i, hw[i] as String)
                    // Elements that are not strings throw on the cast, stopping the loop with only
                    // the earlier items added.
                    TranslationState.candidates.add(i, hw[i] as String)
                    Log.d(TranslationState.statusPrefix+ "response", "   " + i + "    " + TranslationState.candidates)
                }


            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // Runs on success and on every caught failure alike, so the suggestions always show
            // whatever the list holds after this response.
            Translator.refreshSuggestions(translator)
        }

    }
}

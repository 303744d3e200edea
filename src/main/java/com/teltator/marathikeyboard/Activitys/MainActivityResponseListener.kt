/*
 * A Volley string listener for MainActivity that parses a JSON array response, adds the strings of
 * the last object's "hws" array to TranslationState.candidates and then asks the activity to show
 * them.
 */
package com.teltator.marathikeyboard.Activitys

import android.util.Log
import com.teltator.marathikeyboard.Utils.TranslationState
import org.json.JSONArray

class MainActivityResponseListener(val activity: MainActivity) : com.android.volley.Response.Listener<String> {

    override fun onResponse(response: String?) {
        // A null response throws here, before the try, so it is not caught below.
        Log.d(activity.statusPrefix + "response", response!! + "")
        Log.d(activity.statusPrefix + "response", "Enter2")
        try {
            if (response.length > 0) {
                val json = JSONArray(response)
                val len = json.length()
                var hw: JSONArray? = null
                // Each object's "hws" overwrites the last, so only the final object's words become
                // candidates.
                for (i in 0..len - 1) {
                    hw = json.getJSONObject(i).getJSONArray("hws")
                    Log.d(activity.statusPrefix + "  name hws", hw!!.toString())


                }

                // An empty JSON array leaves hw null, so this throws and the catch skips
                // showCandidates.
                val count = hw!!.length()
                // Loop through the JSONArray
                for (i in 0..count - 1) {
                    Log.d(activity.statusPrefix + "response", "   " + i + "    " + TranslationState.candidates)
                    // The list is never cleared in this listener, so each word is inserted at
                    // position i among whatever entries are already in it.
                    TranslationState.candidates.add(i, hw[i] as String)
                }

                // Reached only when every element parsed and cast to a string; any failure above
                // skips showing candidates.
                MainActivity.showCandidates(activity)


            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }
}

package com.teltator.marathikeyboard.Activitys

import android.util.Log
import com.android.volley.Response
import com.teltator.marathikeyboard.Utils.TranslationState
import org.json.JSONArray

internal class WordsLoadListener<T>(private val activity: MainActivity) : Response.Listener<String> {

    override fun onResponse(response: String?) {
        // A null response throws here, before the list is cleared or the try is entered.
        Log.d(activity.getStatusPrefix() + "response", response!! + "")
        Log.d(activity.getStatusPrefix() + "response", "Enter2")
        // Clearing before the try means an empty or unparseable response still leaves no
        // candidates, and the refresh in finally empties the views.
        TranslationState.candidates.clear()

        try {


            if (response.length <= 0) {

            } else {

                val jsonArray = JSONArray(response)
                var jsonarray: JSONArray? = null

                // Only the "hws" array of the last object is kept; earlier ones are only logged.
                for (i in 0 until jsonArray.length()) {
                    val jRoot = jsonArray.getJSONObject(i)
                    jsonarray = jRoot.getJSONArray("hws")
                    Log.d(activity.getStatusPrefix() + "  name hws", jsonarray!!.toString())
                    Log.d(activity.getStatusPrefix() + "  name iiiiii", i.toString() + "")

                }
                // An empty top-level array leaves jsonarray null, so !! throws into the catch.
                for (j in 0 until jsonarray!!.length()) {

                    Log.d(activity.getStatusPrefix() + "  name " + j, jsonarray[j] as String)
                    TranslationState.candidates.add(j, jsonarray[j] as String)

                    Log.d(activity.getStatusPrefix() + "response", "   " + j + "    " + TranslationState.candidates)

                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            MainActivity.showCandidates(activity)
        }

    }

}

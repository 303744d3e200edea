/*
 * Volley listener that parses a JSON array of objects and fills TranslationState.candidates from
 * the hws string array of the last object. It does not refresh any views itself.
 */
package com.teltator.marathikeyboard.Activitys

import android.util.Log
import com.android.volley.Response
import com.teltator.marathikeyboard.Utils.TranslationState
import org.json.JSONArray

internal class WordsResponseListener<T>(private val activity: MainActivity) : Response.Listener<String> {

    override fun onResponse(response: String?) {



        Log.d(activity.getStatusPrefix() + "response", response!! + "")
        Log.d(activity.getStatusPrefix() + "response", "Enter2")

        try {


            if(response.length<=0)
            {



            }
            else {





                val jsonArray = JSONArray(response)
                var jsonarray: JSONArray? = null
                // Each pass overwrites jsonarray, so only the last object's hws is used; for
                // example, [{"hws":["a"]},{"hws":["b","c"]}] yields the candidates b and c.
                for (i in 0 until jsonArray.length()) {
                    val jRoot = jsonArray.getJSONObject(i)
                    jsonarray = jRoot.getJSONArray("hws")
                    Log.d(activity.getStatusPrefix() + "  name hws", jsonarray!!.toString())
                }

                // Clearing after parsing keeps the previous candidates if the JSON is malformed,
                // an object lacks hws, or the response is empty.
                TranslationState.candidates.clear()


                // Inserting at j into the cleared list appends in order; a non-string element
                // makes the cast throw, which keeps the entries added so far.
                for (j in 0 until jsonarray!!.length()) {
                    Log.d(activity.getStatusPrefix() + "response", "   " + j + "    " + TranslationState.candidates)

                    Log.d(activity.getStatusPrefix() + "  name " + j, jsonarray[j] as String)
                    TranslationState.candidates.add(j, jsonarray[j] as String)
                }









            }
        } catch (e: Exception) {
            e.printStackTrace()
        }


    }
}

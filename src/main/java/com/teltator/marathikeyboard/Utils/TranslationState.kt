/*
 * Keeps shared state for the Marathi keyboard in one singleton: flags, text buffers, candidate
 * lists, code-point maps and a table of Latin keys to candidate strings stored as JSON text. It
 * also builds requests to transliteration and translation services, checks connectivity, and runs
 * one shared progress dialog. Every caller sees the same lists, maps and dialog, because the
 * object has only one instance. createProgressDialog must run before the show and dismiss helpers.
 */
package com.teltator.marathikeyboard.Utils

import android.app.ProgressDialog
import android.content.Context
import android.net.ConnectivityManager
import android.net.Uri
import android.util.SparseArray
import android.widget.Toast
import java.io.IOException
import java.net.URL

object TranslationState {
    var checked = false
    var ready = false
    var index = 0
    var translating = false

    val languageCode = "mr" // Marathi
    private var progressDialog: ProgressDialog?= null
    private var pendingText = ""
    /**
     * This is the default base address for translate when the system property is unset. It ends in
     * a question mark, so translate appends its query parameters straight after it.
     */
    private const val translateUrl = "http://translator.example/translate_me/index.php/HomeController/translate_direct?"

    // Buffers & candidate lists
    var sourceText = ""
    var outputText = ""
    var inputBuffer = ""
    val suggestions = arrayListOf<String>()
    val translations = arrayListOf<String>()
    val history = arrayListOf<String>()
    var candidates = arrayListOf<String>()

    // Mapping maps
    val primaryMap = SparseArray<String>()
    val secondaryMap = SparseArray<String>()
    val tertiaryMap = SparseArray<String>()
    val quaternaryMap = SparseArray<String>()
    val matraMap = SparseArray<String>()
    val specialMap = SparseArray<String>()

    // Status prefix
    val statusPrefix = "MarathiStatus:  "

    // Latin key to Devanagari candidates, as JSON
    val mappingJson = "{\n\t\"a\": [\"\u093e\",\"\u0905\",\"\u0906\", \"\u0904\"],\n\t\"b\": [\"\u092c\", \"\u092d\"],\n\t\"c\": [\"\u091a\", \"\u091b\", \"\u0915\u094d\u0937\"],\n\t\"d\": [\"\u0926\", \"\u0927\", \"\u0921\", \"\u0922\", \"\u0926\u094d\u0926\", \"\u0926\u094d\u092e\", \"\u0926\u094d\"],\n\t\"e\": [\"\u0947\", \"\u0948\", \"\", \"\u090f\", \"\u0910\", \"\u0945\", \"\u0946\", \"\u090d\", \"\u090e\"],\n\t\"f\": [\"\u092b\"],\n\t\"g\": [\"\u0917\", \"\u0918\", \"\u0919\"],\n\t\"h\": [\"\u0939\", \"\u0939\u094d\"],\n\t\"i\": [\"\u093f\", \"\u0940\", \"\u0907\", \"\u0908\"],\n\t\"j\": [\"\u091c\", \"\u091d\", \"\u091e\", \"\u091c\u094d\u091e\"],\n\t\"k\": [\"\u0915\", \"\u0916\"],\n\t\"l\": [\"\u0932\", \"\u0933\"],\n\t\"m\": [\"\u092e\"],\n\t\"n\": [\"\u0928\", \"\u0923\"],\n\t\"o\": [\"\u094b\", \"\u094c\", \"\u0913\", \"\u0914\", \"\u0949\", \"\u094a\", \"\u0911\", \"\u0912\"],\n\t\"p\": [\"\u092a\"],\n\t\"q\": [\"\u0915\"],\n\t\"r\": [\"\u0930\", \"\u0930\u093c\", \"\u0943\", \"\u0944\", \"\u090b\", \"\u0960\"],\n\t\"s\": [\"\u0936\", \"\u0937\", \"\u0938\",\"\u0936\u094d\u0930\"],\n\t\"t\": [\"\u091f\", \"\u0920\", \"\u0924\", \"\u0925\"],\n\t\"u\": [\"\u0941\", \"\u0942\", \"\u0909\", \"\u090a\"],\n\t\"v\": [\"\u0935\"],\n\t\"w\": [\"\u0935\"],\n\t\"x\": [\"\u094d\"],\n\t\"y\": [\"\u092f\"],\n\t\"z\": [\"\u0902\",\"\u093c\",\"\u0901\",\"\u0903\",\"\u093d\",\"\u0950\"]}"

    // ---------------------- Service addresses ----------------------
    // Each is read from a system property, which defaults to the address the app names.

    /** The transliteration request for one typed Latin word. */
    fun transliterateUrl(word: String): String =
        System.getProperty("marathi.transliterate.url", "https://www.google.com/transliterate/indic") +
            "?tlqt=1&langpair=en%7Cmr&text=" + Uri.encode(word) + "%2C"

    /** The translation of the URL-encoded text into the language, or null when the request fails. */
    fun translate(encodedText: String, language: String): String? = try {
        // readText blocks the calling thread until the response is read. encodedText is joined as
        // it stands, so it must already be URL-encoded, while language is appended without
        // encoding. For example, "hello" and "mr" end the address with text=hello&lang=mr.
        URL(System.getProperty("marathi.translate.url", translateUrl) + "text=" + encodedText + "&lang=" + language).readText()
    } catch (e: IOException) {
        // A MalformedURLException is an IOException, so a bad property value also gives null
        // instead of throwing.
        e.printStackTrace()
        null
    }

    // ---------------------- Network & Progress helpers ----------------------
    fun isNetworkAvailable(context : Context): Boolean {
        // Returns true while the active network is connected or still connecting. It shows nothing
        // to the user, unlike checkNetworkConnection.
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetworkInfo = connectivityManager.getActiveNetworkInfo()
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting()
    }

    /**
     * Runs the same test as isNetworkAvailable, but also shows a short toast when there is no
     * network. The context must therefore be able to show a toast.
     */
    fun checkNetworkConnection(context : Context) :Boolean{
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetworkInfo = connectivityManager.getActiveNetworkInfo()
        if (activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting()) {
            return true
        } else {
            Toast.makeText(context, "Check your network connection..!", Toast.LENGTH_SHORT).show()
            return false
        }
    }

    fun createProgressDialog(context : Context){
        // Each call replaces the shared dialog, and this method does not dismiss a previous one.
        progressDialog = ProgressDialog(context)
        progressDialog!!.setMessage("Translating...")
        // The dialog cannot be cancelled, so only dismissProgressDialog closes it.
        progressDialog!!.setCancelable(false)
    }

    fun dismissProgressDialog(){
        // Throws NullPointerException if createProgressDialog has never run.
        if (progressDialog!!.isShowing) {
            progressDialog!!.dismiss()
        }
    }

    fun showProgressDialog(){
        // Any exception here is swallowed, including the one from a dialog that was never created,
        // so the dialog may quietly fail to appear.
        try {
            if (!progressDialog!!.isShowing) {
                progressDialog!!.show()
            }
        } catch (e: Exception) {
        }
    }

}

package com.teltator.marathikeyboard.Utils

import android.content.Context

/**
 * The exit dialog's "don't ask again" flag: once saved, Back leaves the main screen directly.
 */
object PreferenceHelper {
    private const val PREFS = "PreferenceHelper"
    private const val FLAG = "flag"

    fun saveFlag(context: Context, flag: Boolean) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean(FLAG, flag).apply()
    }

    fun getFlag(context: Context): Boolean =
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean(FLAG, false)
}

package com.teltator.marathikeyboard.Utils

import android.content.Context

/**
 * The keyboard theme chosen in ThemesActivity: its list position and the name of its background
 * drawable, which the keyboard service shows.
 */
class SessionManager(context: Context) {
    private val prefs = context.getSharedPreferences("SessionManager", Context.MODE_PRIVATE)

    var savedPosition: Int
        get() = prefs.getInt("savedPosition", 0)
        set(value) = prefs.edit().putInt("savedPosition", value).apply()

    var savedBgImage: String
        get() = prefs.getString("savedBgImage", "black")!!
        set(value) = prefs.edit().putString("savedBgImage", value).apply()
}

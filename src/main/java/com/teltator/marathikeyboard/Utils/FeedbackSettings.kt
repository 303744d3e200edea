package com.teltator.marathikeyboard.Utils

import android.content.Context

/**
 * Key-press sound and vibration flags, one store for the settings screens and the keyboard
 * service. Both flags are written together.
 */
object FeedbackSettings {
    private const val PREFS = "FeedbackSettings"
    private const val SOUND = "IS_SOUND_ON"
    private const val VIBRATE = "IS_VIBRATE_ON"

    fun isSoundEnabled(context: Context): Boolean =
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean(SOUND, false)

    fun isVibrationEnabled(context: Context): Boolean =
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean(VIBRATE, false)

    fun saveSettings(context: Context, soundOn: Boolean, vibrateOn: Boolean) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
            .putBoolean(SOUND, soundOn).putBoolean(VIBRATE, vibrateOn).apply()
    }
}

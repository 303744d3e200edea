/*
 * Click handler that hides the translator's gujPanel and forces the system soft keyboard open,
 * switching input from the in-app panel to the system keyboard.
 */
package com.teltator.marathikeyboard.Activitys

import android.app.Activity
import android.view.View
import android.view.inputmethod.InputMethodManager

internal class TranslatorHideClickListener(private val translator: Translator) : View.OnClickListener {
    override fun onClick(v: View) {
        translator.gujPanel.visibility = View.GONE
        val imm = translator.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
    }
}

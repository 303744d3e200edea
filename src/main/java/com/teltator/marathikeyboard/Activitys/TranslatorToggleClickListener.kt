/*
 * Click handler that first hides gujPanel and forces the system keyboard open, then switches
 * between translateLayout and gujPanel using the shared MyEditText.isToggled flag.
 */
package com.teltator.marathikeyboard.Activitys

import android.app.Activity
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.teltator.marathikeyboard.Utils.MyEditText

internal class TranslatorToggleClickListener(private val translator: Translator) : View.OnClickListener {
    override fun onClick(v: View) {
        translator.gujPanel.visibility = View.GONE
        val imm = translator.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
        if (translator.gujPanel.visibility == View.VISIBLE) {
            val imm1 = translator.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
            imm1.hideSoftInputFromWindow(v.windowToken, 0)
        }

        // A false flag shows translateLayout, hides gujPanel and sets the flag; a true flag shows
        // gujPanel, hides translateLayout and clears the flag.
        val change = MyEditText.isToggled
        if (!change) {
            translator.gujPanel.visibility = View.GONE
            translator.translateLayout.visibility = View.VISIBLE
            MyEditText.isToggled = true
        } else if (change) {
            translator.translateLayout.visibility = View.GONE
            translator.gujPanel.visibility = View.VISIBLE
            MyEditText.isToggled = false
        }
    }
}

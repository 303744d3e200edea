/*
 * Click handler that hides the system soft keyboard, shows the activity's gujaratiLayout instead,
 * and clears MyEditText.isToggled so the next toggle click hides that layout again.
 */
package com.teltator.marathikeyboard.Activitys

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.teltator.marathikeyboard.Utils.MyEditText

internal class KeyboardFocusClickListener(private val activity: MainActivity) : View.OnClickListener {
    override fun onClick(v: View) {

        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(v.windowToken, 0)
        MyEditText.isToggled = false
        activity.gujaratiLayout.visibility = View.VISIBLE
    }
}

/*
 * Click handler that flips the shared MyEditText.isToggled flag and swaps between the in-app
 * gujaratiLayout and the system soft keyboard.
 */
package com.teltator.marathikeyboard.Activitys

import android.app.Activity
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.teltator.marathikeyboard.Utils.MyEditText

/**
 * Listens for clicks on the keyboard button. Toggles showing and hiding the
 * keyboard.
 */
internal class KeyboardToggleClickListener(private val activity: MainActivity) : View.OnClickListener {
    override fun onClick(v: View) {


        // A false flag means the layout is showing, so this click hides it and sets the flag; a
        // true flag shows it again and clears the flag.
        val flag = MyEditText.isToggled
        if (!flag) {
            activity.gujaratiLayout.visibility = View.GONE
            MyEditText.isToggled = true
        } else if (flag) {

            activity.gujaratiLayout.visibility = View.VISIBLE
            MyEditText.isToggled = false

        }
        // This branches on the visibility just set: a visible layout hides the system keyboard,
        // and a hidden one forces the system keyboard open.
        if (activity.gujaratiLayout.visibility == View.VISIBLE) {
            activity.gujaratiLayout.visibility = View.VISIBLE
            val imm = activity.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(v.windowToken, 0)

        } else {
            activity.gujaratiLayout.visibility = View.GONE

            val imm = activity.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)



        }

    }
}

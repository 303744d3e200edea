/*
 * Touch listener that passes each touch to the view's own handling, then hides the soft keyboard
 * for that window and reports the event as consumed.
 */
package com.teltator.marathikeyboard.Activitys

import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager

internal object HideKeyboardOnTouchListener : View.OnTouchListener {
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        v.onTouchEvent(event)
        val inputMgr = v.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMgr.hideSoftInputFromWindow(v.windowToken, 0)
        return true
    }
}

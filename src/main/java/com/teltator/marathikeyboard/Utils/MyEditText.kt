package com.teltator.marathikeyboard.Utils

import android.content.Context
import android.util.AttributeSet
import android.widget.EditText

/**
 * The main editor. isToggled is shared by the screens: false while the app's own keyboard panel
 * is showing, true while the system keyboard is used instead.
 */
class MyEditText(context: Context, attrs: AttributeSet?) : EditText(context, attrs) {
    companion object {
        var isToggled = false
    }
}

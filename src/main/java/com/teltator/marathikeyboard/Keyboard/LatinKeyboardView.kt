/*
 * Extends the platform KeyboardView to draw small grey hint characters on chosen keys and to treat
 * a long press on the cancel key specially. onDraw lets the base class paint the keys first, then
 * overlays the hints. onLongPress sends the custom code keyCodeLongPress to the action listener.
 * The companion holds negative key codes that stay apart from the non-negative character codes,
 * and they are mutable and shared by every instance.
 */
package com.teltator.marathikeyboard.Keyboard

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.inputmethodservice.Keyboard
import android.inputmethodservice.KeyboardView
import android.util.AttributeSet
import android.view.inputmethod.InputMethodSubtype

/*
Keyboard view of the Marathi keyboard, a subclass of KeyboardView.
It defines some additional key codes, draws number hints on keys
and handles the long press event on a key.
 */
class LatinKeyboardView : KeyboardView {

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

companion object Companion {

    var keyCodeShift= -22
    var keyCodeEnter= -10
    var keyCodeDelete= -11
    var keyCodeLongPress= -100    //key code sent on long press of the cancel key
     var keyCodeSymbols = -101
    private val keyCodeUnused = -102

}

    /**
     * A key gets a hint only if its label equals one of the listed strings exactly; keys with a
     * null label, such as icon keys, are skipped. The hint's horizontal centre sits 25 px inside
     * the key's right edge, and its baseline sits 40 px below the key's top. For a key at x=0, y=0
     * with width 100, that puts the text centred at (75, 40).
     */
    override fun onDraw(canvas: Canvas) {
        // Drawing the base keys first keeps the hints on top of the key backgrounds.
        super.onDraw(canvas)
        val paint = Paint()
        paint.textAlign = Paint.Align.CENTER
        paint.textSize = 28f
        paint.color = Color.LTGRAY // hint color
        for (k in keyboard.keys) {
            if (k.label != null) {
                // The Latin top-row letters q to p get the hints 1 to 9 and then 0, in order.
                if(k.label == "q")
                    canvas.drawText("1", (k.x+(k.width-25)).toFloat(), (k.y + 40).toFloat(), paint)
                else if(k.label == "w")
                    canvas.drawText("2", (k.x+(k.width-25)).toFloat(), (k.y + 40).toFloat(), paint)
                else if(k.label == "e")
                    canvas.drawText("3", (k.x+(k.width-25)).toFloat(), (k.y + 40).toFloat(), paint)
                else if(k.label == "r")
                    canvas.drawText("4", (k.x+(k.width-25)).toFloat(), (k.y + 40).toFloat(), paint)
                else if(k.label == "t")
                    canvas.drawText("5", (k.x+(k.width-25)).toFloat(), (k.y + 40).toFloat(), paint)
                else if(k.label == "y")
                    canvas.drawText("6", (k.x+(k.width-25)).toFloat(), (k.y + 40).toFloat(), paint)
                else if(k.label == "u")
                    canvas.drawText("7", (k.x+(k.width-25)).toFloat(), (k.y + 40).toFloat(), paint)
                else if(k.label == "i")
                    canvas.drawText("8", (k.x+(k.width-25)).toFloat(), (k.y + 40).toFloat(), paint)
                else if(k.label == "o")
                    canvas.drawText("9", (k.x+(k.width-25)).toFloat(), (k.y + 40).toFloat(), paint)
                else if(k.label == "p")
                    canvas.drawText("0", (k.x+(k.width-25)).toFloat(), (k.y + 40).toFloat(), paint)

                else if(k.label == "ै")
                    canvas.drawText("१", (k.x+(k.width-25)).toFloat(), (k.y + 40).toFloat(), paint)
                else if(k.label == "ा")
                    canvas.drawText("२", (k.x+(k.width-25)).toFloat(), (k.y + 40).toFloat(), paint)
                else if(k.label == "ी")
                    canvas.drawText("३", (k.x+(k.width-25)).toFloat(), (k.y + 40).toFloat(), paint)
                else if(k.label == "ू")
                    canvas.drawText("४", (k.x+(k.width-25)).toFloat(), (k.y + 40).toFloat(), paint)
                else if(k.label == "ब")
                    canvas.drawText("५", (k.x+(k.width-25)).toFloat(), (k.y + 40).toFloat(), paint)
                else if(k.label == "ह")
                    canvas.drawText("६", (k.x+(k.width-25)).toFloat(), (k.y + 40).toFloat(), paint)
                else if(k.label == "ग")
                    canvas.drawText("७", (k.x+(k.width-25)).toFloat(), (k.y + 40).toFloat(), paint)
                else if(k.label == "द")
                    canvas.drawText("८", (k.x+(k.width-25)).toFloat(), (k.y + 40).toFloat(), paint)
                else if(k.label == "ज")
                    canvas.drawText("९", (k.x+(k.width-25)).toFloat(), (k.y + 40).toFloat(), paint)
                else if(k.label == "ड")
                    canvas.drawText("०", (k.x+(k.width-25)).toFloat(), (k.y + 40).toFloat(), paint)
            }
        }
    }

    override fun onLongPress(key: Keyboard.Key): Boolean {
        // Only the key's first code is checked. Returning true marks the press as handled, so the
        // base class does not open its default popup.
        return if (key.codes[0] == Keyboard.KEYCODE_CANCEL) {
            onKeyboardActionListener.onKey(keyCodeLongPress, null)
            true
        } else {
            super.onLongPress(key)
        }
    }

    fun setSubtypeOnSpaceKey(subtype: InputMethodSubtype) {
        // Forces every key to redraw, which reruns onDraw and repaints the hints.
        invalidateAllKeys()
    }
}

/*
 * On click, spans the current selection of MainActivity's edit field with the Sharada asset font
 * through a CustomTypefaceSpan, puts the spanned text back and selects the same range again.
 */
package com.teltator.marathikeyboard.Activitys

import android.graphics.Typeface
import android.text.Spannable
import android.view.View
import com.teltator.marathikeyboard.Utils.CustomTypefaceSpan

class SharadaFontClickListener(private val activity: MainActivity) : View.OnClickListener {

    override fun onClick(view: View?) {
        // The cast assumes the field's text is Spannable and stores it in the activity's shared
        // spannableText field.
        activity.spannableText = MainActivity.editText.text as Spannable
        val typeface = Typeface.createFromAsset(activity.assets, "fonts/Marathi Sharada.TTF")
        val custom = CustomTypefaceSpan("", typeface)
        activity.spannableText.setSpan(custom, MainActivity.getSelectionStart(activity), MainActivity.getSelectionEnd(activity), Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        // Setting the text resets the cursor, which is why the next line reapplies the selection.
        MainActivity.editText.setText(activity.spannableText)
        MainActivity.editText.setSelection(MainActivity.getSelectionStart(activity), MainActivity.getSelectionEnd(activity))
    }

}

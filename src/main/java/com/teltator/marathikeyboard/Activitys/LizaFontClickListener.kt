/*
 * On click, wraps the current selection of MainActivity's edit field in a CustomTypefaceSpan
 * carrying the LIZA asset font, then reassigns the text and reselects the same range.
 */
package com.teltator.marathikeyboard.Activitys

import android.graphics.Typeface
import android.text.Spannable
import android.view.View
import com.teltator.marathikeyboard.Utils.CustomTypefaceSpan

class LizaFontClickListener(private val activity: MainActivity) : View.OnClickListener {

    override fun onClick(view: View?) {
        // The field's text is cast to Spannable and kept in the activity's shared spannableText,
        // which each font listener overwrites.
        activity.spannableText = MainActivity.editText.text as Spannable
        val typeface = Typeface.createFromAsset(activity.assets, "fonts/LIZA.TTF")
        val custom = CustomTypefaceSpan("", typeface)
        activity.spannableText.setSpan(custom, MainActivity.getSelectionStart(activity), MainActivity.getSelectionEnd(activity), Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        // Resetting the text moves the cursor, so the selection is restored from the same start
        // and end values afterwards.
        MainActivity.editText.setText(activity.spannableText)
        MainActivity.editText.setSelection(MainActivity.getSelectionStart(activity), MainActivity.getSelectionEnd(activity))
    }
    }

/*
 * Clears the MainActivity edit text to an empty string on each click, using one reusable static
 * instance.
 */
package com.teltator.marathikeyboard.Activitys;

import android.view.View;

final class ClearTextListener implements View.OnClickListener {
    public static final ClearTextListener instance = new ClearTextListener();

    public final void onClick(View v) {
        MainActivity.Companion.getEditText().setText("");
    }
}

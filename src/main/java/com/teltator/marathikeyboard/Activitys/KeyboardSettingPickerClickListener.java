/*
 * On click, asks the KeyboardSetting companion to launch the input method picker for this activity
 * and logs that call's result as a string.
 */
package com.teltator.marathikeyboard.Activitys;

import android.util.Log;
import android.view.View;

final class KeyboardSettingPickerClickListener implements View.OnClickListener {
    final KeyboardSetting setting;

    KeyboardSettingPickerClickListener(KeyboardSetting setting) {
        this.setting = setting;
    }

    @Override
    public final void onClick(View view) {
        Log.d("Marathi set : ", String.valueOf(KeyboardSetting.Companion.launchInputMethodPicker(this.setting)));
    }
}

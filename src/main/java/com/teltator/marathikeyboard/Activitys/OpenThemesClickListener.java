/*
 * Launches ThemesActivity from the keyboard settings screen on click. The intent is built with the
 * application context but started through the settings activity.
 */
package com.teltator.marathikeyboard.Activitys;

import android.content.Intent;
import android.view.View;

final class OpenThemesClickListener implements android.view.View.OnClickListener {
    final KeyboardSetting setting;

    OpenThemesClickListener(KeyboardSetting keyboardSetting) {
        this.setting = keyboardSetting;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(setting.getApplicationContext(), ThemesActivity.class);
        setting.startActivity(intent);
    }
}

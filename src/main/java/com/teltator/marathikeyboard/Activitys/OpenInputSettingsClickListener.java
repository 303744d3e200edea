/*
 * On click, opens the system input method settings screen with the INPUT_METHOD_SETTINGS action,
 * started from the KeyboardSetting activity; that is where keyboards are enabled.
 */
package com.teltator.marathikeyboard.Activitys;

import android.content.Intent;
import android.view.View;

final class OpenInputSettingsClickListener implements View.OnClickListener {
    final KeyboardSetting setting;

    OpenInputSettingsClickListener(KeyboardSetting setting) {
        this.setting = setting;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent("android.settings.INPUT_METHOD_SETTINGS");
        this.setting.startActivity(intent);
    }
}

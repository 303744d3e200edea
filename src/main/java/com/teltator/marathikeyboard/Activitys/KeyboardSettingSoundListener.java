/*
 * Records the sound toggle's new state on the KeyboardSetting activity, then at once persists both
 * feedback flags through FeedbackSettings using the application context.
 */
package com.teltator.marathikeyboard.Activitys;

import android.content.Context;
import android.widget.CompoundButton;

import kotlin.jvm.internal.Intrinsics;
import com.teltator.marathikeyboard.Utils.FeedbackSettings;

/**
 * Persists the sound toggle. Both flags are saved together, so the stored vibration
 * flag is always the activity's current value rather than a default.
 */
final class KeyboardSettingSoundListener implements CompoundButton.OnCheckedChangeListener {
    final KeyboardSetting setting;

    KeyboardSettingSoundListener(KeyboardSetting setting) {
        this.setting = setting;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        KeyboardSetting target;
        boolean enabled;
        // Both branches pick the same activity and differ only in the flag, so the value set
        // always equals isChecked.
        if (isChecked) {
            target = this.setting;
            enabled = true;
        } else {
            target = this.setting;
            enabled = false;
        }
        // The flag goes onto the activity before the save below, which reads it back through
        // getSoundEnabled rather than using isChecked.
        target.setSoundEnabled(enabled);
        FeedbackSettings feedbackSettings = FeedbackSettings.INSTANCE;
        Context applicationContext = this.setting.getApplicationContext();
        // A null application context throws here, before anything is saved.
        Intrinsics.checkExpressionValueIsNotNull(applicationContext, "applicationContext");
        feedbackSettings.saveSettings(applicationContext, this.setting.getSoundEnabled(), this.setting.getVibrationEnabled());
    }
}

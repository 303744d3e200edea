/*
 * Preference click handler that flips the vibration setting. It reads the stored FeedbackSettings
 * value, sets the fragment's vibration flag to the opposite, and then saves sound and vibration
 * together from the fragment's flags. The stored value, not the checkbox state, decides the
 * direction, and the fragment's sound flag is written back unchanged. It always returns true.
 */
package com.teltator.marathikeyboard.Keyboard;

import android.preference.Preference;
import android.util.Log;

import com.teltator.marathikeyboard.Utils.FeedbackSettings;

final class VibrationToggleListener
  implements Preference.OnPreferenceClickListener
{
  final com.teltator.marathikeyboard.Keyboard.ImePreferences.SettingsFragment fragment;
  
  VibrationToggleListener(com.teltator.marathikeyboard.Keyboard.ImePreferences.SettingsFragment settingsFragment)
  {
    this.fragment = settingsFragment;
  }
  
  @Override
  public final boolean onPreferenceClick(Preference preference)
  {
    Log.d("jdoe", "vib click" + com.teltator.marathikeyboard.Keyboard.ImePreferences.Companion.getIS_VIBRATE_ONpreference().isChecked());
    // The checkbox logged above does not decide the direction. For example, stored on gives off
    // whatever the box shows.
    if (FeedbackSettings.INSTANCE.isVibrationEnabled(this.fragment.getActivity()))
    {
      Log.d("jdoe", "vi    if");
      this.fragment.setVibrateOn(false);
    }
    else
    {
      Log.d("jdoe", "vi    else");
      this.fragment.setVibrateOn(true);
    }
    // Both flags are saved in one call, so the stored sound value becomes whatever the fragment
    // holds at this point.
    FeedbackSettings.INSTANCE.saveSettings(this.fragment.getActivity(), this.fragment.isSoundOn(), this.fragment.isVibrateOn());
    Log.d("jdoe", "Sound get" + FeedbackSettings.INSTANCE.isSoundEnabled(this.fragment.getActivity()));
    Log.d("jdoe", "vi get" + FeedbackSettings.INSTANCE.isVibrationEnabled(this.fragment.getActivity()));
    return true;
  }
}

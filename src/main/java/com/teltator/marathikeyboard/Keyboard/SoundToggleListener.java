/*
 * Preference click handler that flips the sound setting. The new value is taken from the stored
 * FeedbackSettings value, not from the checkbox. The fragment's sound flag is set to the opposite,
 * then sound and vibration are saved together from the fragment's flags, so the fragment's
 * vibration flag must already match what should be stored. Logs report the checkbox and the stored
 * values before and after. It always returns true, so the click counts as handled.
 */
package com.teltator.marathikeyboard.Keyboard;

import android.preference.Preference;
import android.util.Log;

import com.teltator.marathikeyboard.Utils.FeedbackSettings;

final class SoundToggleListener
  implements Preference.OnPreferenceClickListener
{
  final com.teltator.marathikeyboard.Keyboard.ImePreferences.SettingsFragment fragment;
  
  SoundToggleListener(com.teltator.marathikeyboard.Keyboard.ImePreferences.SettingsFragment settingsFragment)
  {
    this.fragment = settingsFragment;
  }
  
  @Override
  public final boolean onPreferenceClick(Preference preference)
  {
    Log.d("jdoe", "Sound click" + com.teltator.marathikeyboard.Keyboard.ImePreferences.Companion.getIS_SOUND_ONpreference().isChecked());
    // The stored value decides the direction. If the checkbox and the store disagree, the result
    // follows the store.
    if (FeedbackSettings.INSTANCE.isSoundEnabled(this.fragment.getActivity()))
    {
      this.fragment.setSoundOn(false);
      Log.d("jdoe", "Sound   if" + com.teltator.marathikeyboard.Keyboard.ImePreferences.Companion.getIS_SOUND_ONpreference().isChecked());
      // Saving writes both settings, so vibration is stored again from the fragment's current
      // flag.
      FeedbackSettings.INSTANCE.saveSettings(this.fragment.getActivity(), this.fragment.isSoundOn(), this.fragment.isVibrateOn());
      Log.d("jdoe", "Sound get" + FeedbackSettings.INSTANCE.isSoundEnabled(this.fragment.getActivity()));
      Log.d("jdoe", "vi get" + FeedbackSettings.INSTANCE.isVibrationEnabled(this.fragment.getActivity()));
      return true;
    }
    this.fragment.setSoundOn(true);
    Log.d("jdoe", "Sound     else" + com.teltator.marathikeyboard.Keyboard.ImePreferences.Companion.getIS_SOUND_ONpreference().isChecked());
    FeedbackSettings.INSTANCE.saveSettings(this.fragment.getActivity(), this.fragment.isSoundOn(), this.fragment.isVibrateOn());
    Log.d("jdoe", "Sound get" + FeedbackSettings.INSTANCE.isSoundEnabled(this.fragment.getActivity()));
    Log.d("jdoe", "vi get" + FeedbackSettings.INSTANCE.isVibrationEnabled(this.fragment.getActivity()));
    return true;
  }
}

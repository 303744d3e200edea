/*
 * Preference click handler that opens ThemesActivity from the settings fragment and reports the
 * click as handled.
 */
package com.teltator.marathikeyboard.Keyboard;

import android.content.Intent;
import android.preference.Preference;

import com.teltator.marathikeyboard.Activitys.ThemesActivity;

final class ThemesClickListener
  implements Preference.OnPreferenceClickListener
{
  final com.teltator.marathikeyboard.Keyboard.ImePreferences.SettingsFragment fragment;
  
  ThemesClickListener(com.teltator.marathikeyboard.Keyboard.ImePreferences.SettingsFragment settingsFragment)
  {
    this.fragment = settingsFragment;
  }
  
  @Override
  public final boolean onPreferenceClick(Preference preference)
  {
    // The fragment's activity is the context for the intent, so the fragment must be attached when
    // the click arrives.
    Intent intent = new Intent(this.fragment.getActivity(), ThemesActivity.class);
    this.fragment.startActivity(intent);
    return true;
  }
}

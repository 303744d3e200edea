/*
 * Click listener that closes the ImePreferences screen it was created with, whatever view was
 * clicked.
 */
package com.teltator.marathikeyboard.Keyboard;

import android.view.View;

final class FinishClickListener
  implements View.OnClickListener
{
  final com.teltator.marathikeyboard.Keyboard.ImePreferences preferences;
  
  FinishClickListener(com.teltator.marathikeyboard.Keyboard.ImePreferences imePreferences)
  {
    this.preferences = imePreferences;
  }
  
  @Override
  public final void onClick(View view)
  {
    this.preferences.finish();
  }
}

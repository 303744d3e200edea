/*
 * Keyboard layout that records its enter, space, mode-change and symbols keys while the keys are
 * parsed from XML. For the mode and symbols keys it also parses a second copy whose size and icons
 * later width changes leave alone. adjustKeyWidths uses those copies to show the symbols key or
 * fold its width into the mode key, so the layout must contain both keys. setActionKeyIcon
 * restyles the enter key for the editor's action and does nothing when the layout has no enter
 * key. Every key is a TouchOffsetKey, which moves the hit area of the cancel key.
 */
package com.teltator.marathikeyboard.Keyboard;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.inputmethodservice.Keyboard;
import android.util.Log;
import android.view.inputmethod.EditorInfo;

import com.teltator.marathikeyboard.R;

public final class ActionKeyKeyboard
  extends Keyboard
{
  private Keyboard.Key enterKey;
  private Keyboard.Key modeKey;
  private Keyboard.Key modeKeyTouch;
  private Keyboard.Key spaceKey;
  private Keyboard.Key symbolsKey;
  private Keyboard.Key symbolsKeyTouch;
  
  public ActionKeyKeyboard(Context context, int layoutResId)
  {
    super(context, layoutResId);
  }
  
  public final void adjustKeyWidths(boolean showSymbolsKey)
  {
    if (showSymbolsKey)
    {
      // The untouched copies hold the layout sizes, so showing the symbols key again restores both
      // keys to them. For example, mode 100 px wide and symbols 80 px wide become 180 px and 0 px
      // when hidden, then 100 px and 80 px here.
      this.modeKey.width = this.modeKeyTouch.width;
      this.modeKey.x = this.modeKeyTouch.x;
      this.symbolsKey.width = this.symbolsKeyTouch.width;
      this.symbolsKey.icon = this.symbolsKeyTouch.icon;
      this.symbolsKey.iconPreview = this.symbolsKeyTouch.iconPreview;
    }
    else
    {
      // the mode key takes over the space of the hidden symbols key
      this.modeKey.width = this.modeKeyTouch.width + this.symbolsKeyTouch.width;
      this.symbolsKey.width = 0;
      this.symbolsKey.icon = null;
      this.symbolsKey.iconPreview = null;
    }
  }
  
  @Override
  protected Keyboard.Key createKeyFromXml(Resources res, Keyboard.Row parent, int x, int y, XmlResourceParser parser)
  {
    Keyboard.Key key = new TouchOffsetKey(res, parent, x, y, parser);
    Log.d("Keyboard : key", "" + key.toString());
    // Only the first code decides the role. 10 is the newline character, so that key is the enter
    // key, and 32 is the space character.
    int code = key.codes[0];
    if (code == 10)
    {
      this.enterKey = key;
      return key;
    }
    if (code == 32)
    {
      this.spaceKey = key;
      return key;
    }
    if (code == Keyboard.KEYCODE_MODE_CHANGE)
    {
      this.modeKey = key;
      // Parsing the same XML position a second time gives a separate key that adjustKeyWidths
      // never resizes, so the original width and icons stay available.
      this.modeKeyTouch = new TouchOffsetKey(res, parent, x, y, parser);
      return key;
    }
    if (code == LatinKeyboardView.Companion.getKeyCodeSymbols())
    {
      this.symbolsKey = key;
      this.symbolsKeyTouch = new TouchOffsetKey(res, parent, x, y, parser);
    }
    return key;
  }
  
  public final void setActionKeyIcon(Resources res, int options)
  {
    // keeps the IME action and the no-enter-action flag
    options &= EditorInfo.IME_MASK_ACTION | EditorInfo.IME_FLAG_NO_ENTER_ACTION;
    Keyboard.Key key = this.enterKey;
    if (key == null) {
      return;
    }
    // Only exact masked values match a case. For example, search with the no-enter-action flag set
    // combines both bits, matches no case and falls through to the plain enter icon. The flag case
    // matches only when no action bits are set.
    switch (options)
    {
    // Any action without its own case, and any flagged combination, gets the enter icon. This
    // branch and the search branch leave iconPreview as it was.
    default: 
      key.icon = res.getDrawable(R.mipmap.ic_enter);
      key.label = null;
      return;
    case EditorInfo.IME_ACTION_SEARCH: 
      key.icon = res.getDrawable(R.mipmap.ic_search1);
      key.label = null;
      return;
    case EditorInfo.IME_ACTION_GO: 
      key.iconPreview = null;
      key.icon = res.getDrawable(R.mipmap.ic_go);
      key.label = null;
      return;
    case EditorInfo.IME_ACTION_NEXT: 
      key.iconPreview = null;
      key.icon = res.getDrawable(R.mipmap.ic_next);
      key.label = null;
      return;
    case EditorInfo.IME_FLAG_NO_ENTER_ACTION: 
      key.iconPreview = null;
      key.icon = res.getDrawable(R.mipmap.ic_enter);
      key.label = res.getText(R.string.label_next_key);
      return;
    case EditorInfo.IME_ACTION_SEND: 
      key.iconPreview = null;
      key.icon = res.getDrawable(R.mipmap.ic_send);
      key.label = res.getText(R.string.label_send_key);
      return;
    }
  }
  
  public static final class TouchOffsetKey
    extends Keyboard.Key
  {
    public TouchOffsetKey(Resources res, Keyboard.Row parent, int x, int y, XmlResourceParser parser)
    {
      super(res, parent, x, y, parser);
    }
    
    @Override
    public boolean isInside(int x, int y)
    {
      // For the cancel key the touch is tested 10 px higher than it occurred, which moves its hit
      // area 10 px down. A touch up to 10 px below the key's bottom edge still counts, and the top
      // 10 px of the key no longer do.
      return super.isInside(x, this.codes[0] == Keyboard.KEYCODE_CANCEL ? y - 10 : y);
    }
  }
}

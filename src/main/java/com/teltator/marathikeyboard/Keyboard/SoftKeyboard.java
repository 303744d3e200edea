package com.teltator.marathikeyboard.Keyboard;

import android.inputmethodservice.InputMethodService;

import java.util.List;

// SKELETON: signatures only, to be implemented.
public final class SoftKeyboard extends InputMethodService {
    public static StringBuilder getMComposing(SoftKeyboard keyboard) { return null; }
    public static StringBuilder getMComposing1(SoftKeyboard keyboard) { return null; }
    public static void updateCandidates(SoftKeyboard keyboard) { }
    public static LatinKeyboardView getKeyboardView(SoftKeyboard keyboard) { return null; }
    public static ActionKeyKeyboard getMarathiKeyboard(SoftKeyboard keyboard) { return null; }
    public static ActionKeyKeyboard getQwertyKeyboard(SoftKeyboard keyboard) { return null; }
    public static ActionKeyKeyboard getSymbolsKeyboard(SoftKeyboard keyboard) { return null; }
    public static void setKeyboard(SoftKeyboard keyboard, ActionKeyKeyboard next) { }
    public void setSuggestions(List<String> suggestions, boolean completions, boolean typedWordValid) { }
    public void pickSuggestion(int index) { }
}

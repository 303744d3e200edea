/*
 * Switches the keyboard view between layouts when a view is clicked. It reads the current layout
 * from SoftKeyboard, picks a target and hands it to SoftKeyboard.setKeyboard.
 */
package com.teltator.marathikeyboard.Keyboard;

import android.inputmethodservice.Keyboard;
import android.view.View;

/**
 * Cycles layouts: Marathi, shifted Marathi and Symbols go to QWERTY, and QWERTY goes to Marathi. Any other layout
 * is left alone.
 */
final class KeyboardToggleListener implements View.OnClickListener {

    KeyboardToggleListener(SoftKeyboard softKeyboard) {
        super();
        this.keyboard = softKeyboard;
    }

    public final void onClick(View view) {
        // The layout is read once here, so the switch made in the first test does not change which
        // branch the labelled block below takes.
        Keyboard currentKeyboard = SoftKeyboard.getKeyboardView(keyboard).getKeyboard();
        if (currentKeyboard == SoftKeyboard.getMarathiKeyboard(keyboard) || currentKeyboard == SoftKeyboard.getMarathiShiftKeyboard(keyboard)) {
            SoftKeyboard.setKeyboard(keyboard, SoftKeyboard.getQwertyKeyboard(keyboard));
        }
        select: {
            SoftKeyboard softKeyboard;
            ActionKeyKeyboard qwertyKeyboard;
            if (currentKeyboard == SoftKeyboard.getSymbolsKeyboard(keyboard)) {
                qwertyKeyboard = SoftKeyboard.getQwertyKeyboard(keyboard);
                softKeyboard = keyboard;
            } else if (currentKeyboard == SoftKeyboard.getQwertyKeyboard(keyboard)) {
                qwertyKeyboard = SoftKeyboard.getMarathiKeyboard(keyboard);
                softKeyboard = keyboard;
            } else {
                // Any layout other than Symbols or QWERTY leaves the labelled block without
                // calling setKeyboard.
                break select;
            }

            SoftKeyboard.setKeyboard(softKeyboard, qwertyKeyboard);
        }

    }

    /**
     * The keyboard service whose accessors are passed to every static SoftKeyboard helper.
     */
    private final SoftKeyboard keyboard;


}

/*
 * Runs the input method. onInitializeInterface builds four layouts, onCreateInputView puts the
 * Marathi one on screen, and onKey routes each key. On the QWERTY layout, letters gather in
 * mTypedLetters; composeTyped puts them in the editor as composing text and queues a
 * transliteration request on the AppController queue. Any other key first ends the pending word
 * through commitTyped. mComposing, mTypedLetters and the two request fields are shared by these
 * paths, and clearComposing resets all of them together. The view and input callbacks use the
 * manager from onCreate and the layouts from onInitializeInterface without null checks, so the
 * framework's order of calls matters.
 */
package com.teltator.marathikeyboard.Keyboard;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.inputmethodservice.InputMethodService;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.media.AudioManager;
import android.os.IBinder;
import android.os.Vibrator;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputMethodManager;
import android.view.inputmethod.InputMethodSubtype;

import com.android.volley.Request;
import com.teltator.marathikeyboard.R;
import com.teltator.marathikeyboard.Utils.AppController;
import com.teltator.marathikeyboard.Utils.FeedbackSettings;
import com.teltator.marathikeyboard.Utils.SessionManager;
import com.teltator.marathikeyboard.Utils.TranslationState;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Ref;

/**
 * The system keyboard: Marathi (and its shifted letters), QWERTY and symbols layouts. Latin letters typed on QWERTY are
 * sent to the transliteration service; the first Devanagari word becomes the composing text and
 * the candidate strip offers the others with the typed word.
 */
public final class SoftKeyboard extends InputMethodService implements KeyboardView.OnKeyboardActionListener {
    private InputMethodManager mInputMethodManager;
    private LatinKeyboardView mInputView;
    private CandidateView mCandidateView;
    /** The composing text in the editor. */
    private final StringBuilder mComposing = new StringBuilder();
    /** The Latin letters typed for the composing word. */
    private final StringBuilder mTypedLetters = new StringBuilder();
    private List<String> mSuggestions = new ArrayList<>();
    private Request<String> mSuggestionRequest;
    private Request<String> mLookupRequest;
    private int mLastDisplayWidth;
    private ActionKeyKeyboard mMarathiKeyboard;
    private ActionKeyKeyboard mMarathiShiftKeyboard;
    private ActionKeyKeyboard mQwertyKeyboard;
    private ActionKeyKeyboard mSymbolsKeyboard;

    /**
     * These static accessors return the live fields, not copies, so whatever is changed through
     * them changes the service's own buffers, view and layouts.
     */
    public static final StringBuilder getMComposing(SoftKeyboard keyboard) {
        return keyboard.mComposing;
    }

    public static final StringBuilder getTypedLetters(SoftKeyboard keyboard) {
        return keyboard.mTypedLetters;
    }

    public static final void updateCandidates(SoftKeyboard keyboard) {
        keyboard.updateCandidates();
    }

    public static final LatinKeyboardView getKeyboardView(SoftKeyboard keyboard) {
        return keyboard.mInputView;
    }

    public static final ActionKeyKeyboard getMarathiKeyboard(SoftKeyboard keyboard) {
        return keyboard.mMarathiKeyboard;
    }

    public static final ActionKeyKeyboard getMarathiShiftKeyboard(SoftKeyboard keyboard) {
        return keyboard.mMarathiShiftKeyboard;
    }

    public static final ActionKeyKeyboard getQwertyKeyboard(SoftKeyboard keyboard) {
        return keyboard.mQwertyKeyboard;
    }

    public static final ActionKeyKeyboard getSymbolsKeyboard(SoftKeyboard keyboard) {
        return keyboard.mSymbolsKeyboard;
    }

    public static final void setKeyboard(SoftKeyboard keyboard, ActionKeyKeyboard next) {
        keyboard.setLatinKeyboard(next);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mInputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
    }

    @Override
    public void onInitializeInterface() {
        // Rebuilds the layouts only when the width changed. The width is recorded only once
        // layouts exist, so the first call builds them and leaves mLastDisplayWidth at 0. At width
        // 1080, the next call compares 1080 with 0, records 1080 and rebuilds. A later call at
        // 1080 returns early.
        if (mMarathiKeyboard != null) {
            int displayWidth = getMaxWidth();
            if (displayWidth == mLastDisplayWidth) {
                return;
            }
            mLastDisplayWidth = displayWidth;
        }
        mMarathiKeyboard = new ActionKeyKeyboard(this, R.xml.kbd_marathi);
        mMarathiShiftKeyboard = new ActionKeyKeyboard(this, R.xml.kbd_marathi_shift);
        mQwertyKeyboard = new ActionKeyKeyboard(this, R.xml.kbd_qwerty);
        mSymbolsKeyboard = new ActionKeyKeyboard(this, R.xml.kbd_symbols);
    }

    @Override
    public View onCreateInputView() {
        // The returned view is attached by the framework. setLatinKeyboard then needs
        // mMarathiKeyboard to exist already.
        View input = getLayoutInflater().inflate(R.layout.input, null);
        mInputView = input.findViewById(R.id.keyboard);
        mInputView.setOnKeyboardActionListener(this);
        input.findViewById(R.id.keyboardToggle).setOnClickListener(new KeyboardToggleListener(this));
        setLatinKeyboard(mMarathiKeyboard);
        return input;
    }

    @Override
    public View onCreateCandidatesView() {
        mCandidateView = new CandidateView(this);
        mCandidateView.setService(this);
        return mCandidateView;
    }

    /** The symbols key is the next-input-method key: shown only when the system offers switching. */
    private void setLatinKeyboard(ActionKeyKeyboard nextKeyboard) {
        // The switching flag is asked for on every layout change, because it depends on the window
        // token that getToken reads at call time.
        nextKeyboard.adjustKeyWidths(mInputMethodManager.shouldOfferSwitchingToNextInputMethod(getToken()));
        mInputView.setKeyboard(nextKeyboard);
    }

    private IBinder getToken() {
        // Yields null while the service has no window, and the manager calls then receive null as
        // their token.
        Dialog dialog = getWindow();
        if (dialog == null) {
            return null;
        }
        Window window = dialog.getWindow();
        if (window == null) {
            return null;
        }
        return window.getAttributes().token;
    }

    @Override
    public void onStartInput(EditorInfo attribute, boolean restarting) {
        super.onStartInput(attribute, restarting);
        // Shown before the window first shows: the framework keeps the candidates area as it
        // was then.
        setCandidatesViewShown(true);
        // A new editor starts with no word: the requests are cancelled and the buffers emptied, so
        // updateCandidates takes its empty branch and clears the strip.
        clearComposing();
        updateCandidates();
        // All four layouts get this editor's action icon, not only the one on screen, so a later
        // layout switch still shows the right action key.
        mMarathiKeyboard.setActionKeyIcon(getResources(), attribute.imeOptions);
        mMarathiShiftKeyboard.setActionKeyIcon(getResources(), attribute.imeOptions);
        mQwertyKeyboard.setActionKeyIcon(getResources(), attribute.imeOptions);
        mSymbolsKeyboard.setActionKeyIcon(getResources(), attribute.imeOptions);
    }

    @Override
    public void onStartInputView(EditorInfo attribute, boolean restarting) {
        super.onStartInputView(attribute, restarting);
        // Reapplies the current layout so the switching key follows this window's token. closing()
        // dismisses any key popup left open from before.
        setLatinKeyboard((ActionKeyKeyboard) mInputView.getKeyboard());
        mInputView.closing();
        // the saved theme: a drawable, or the colour names "black" and "white"
        String bgImage = new SessionManager(this).getSavedBgImage();
        // getIdentifier returns 0 when no drawable has that name, and the name is then parsed as a
        // colour. A saved name therefore has to be a drawable or a colour name that
        // Color.parseColor accepts, because parseColor throws on any other name.
        int background = getResources().getIdentifier(bgImage, "drawable", getPackageName());
        if (background != 0) {
            mInputView.setBackgroundResource(background);
        } else {
            mInputView.setBackgroundColor(Color.parseColor(bgImage));
        }
        InputMethodSubtype subtype = mInputMethodManager.getCurrentInputMethodSubtype();
        mInputView.setSubtypeOnSpaceKey(subtype);
    }

    @Override
    public void onCurrentInputMethodSubtypeChanged(InputMethodSubtype subtype) {
        mInputView.setSubtypeOnSpaceKey(subtype);
    }

    @Override
    public void onFinishInput() {
        super.onFinishInput();
        clearComposing();
        updateCandidates();
        setCandidatesViewShown(false);
        // The view may not exist yet, since input can finish before onCreateInputView has ever
        // run.
        if (mInputView != null) {
            mInputView.closing();
        }
    }

    /**
     * Buffers and requests are reset together. Callers follow this with updateCandidates, which
     * then empties the strip.
     */
    private void clearComposing() {
        mComposing.setLength(0);
        mTypedLetters.setLength(0);
        cancelRequests();
    }

    /** A late answer for an earlier word must neither compose it nor show its candidates. */
    private void cancelRequests() {
        if (mSuggestionRequest != null) {
            mSuggestionRequest.cancel();
        }
        if (mLookupRequest != null) {
            mLookupRequest.cancel();
        }
    }

    /** Shows the typed letters and asks for their Devanagari words; SuggestionResponseListener composes the first. */
    private void composeTyped() {
        // Until an answer comes, the editor shows the Latin letters themselves: typing "nam"
        // composes "nam". cancelRequests runs before the new request is stored, so only the newest
        // word's request stays live.
        String word = mTypedLetters.toString();
        mComposing.setLength(0);
        mComposing.append(word);
        getCurrentInputConnection().setComposingText(mComposing, 1);
        cancelRequests();
        mSuggestionRequest = new SuggestionRequest(this, word, Request.Method.GET, TranslationState.INSTANCE.transliterateUrl(word), new SuggestionResponseListener<>(this), SuggestionErrorListener.INSTANCE);
        AppController.getInstance().addToRequestQueue(mSuggestionRequest);
    }

    /** Looks the typed word up for the candidate strip, or empties the strip when nothing is typed. */
    private void updateCandidates() {
        // Every call inside this class comes right after clearComposing and so takes the empty
        // branch. The lookup branch runs only when the static updateCandidates(SoftKeyboard) is
        // called while letters are typed.
        if (mTypedLetters.length() > 0) {
            // The query string is handed to LookupRequest in a Ref holder, and the request URL is
            // built from the same string.
            Ref.ObjectRef<String> query = new Ref.ObjectRef<>();
            query.element = mTypedLetters.toString();
            mLookupRequest = new LookupRequest(this, query, Request.Method.GET, TranslationState.INSTANCE.transliterateUrl(query.element), new LookupResponseListener<>(this), LookupErrorListener.INSTANCE);
            AppController.getInstance().addToRequestQueue(mLookupRequest);
        } else {
            setSuggestions(null, false, false);
        }
    }

    public void setSuggestions(List<String> suggestions, boolean completions, boolean typedWordValid) {
        // The strip is shown for a non-empty list, or while the extract view is up. It is never
        // hidden here, so an empty list leaves it as it was.
        if (suggestions != null && suggestions.size() > 0) {
            setCandidatesViewShown(true);
        } else if (isExtractViewShown()) {
            setCandidatesViewShown(true);
        }
        // pickSuggestion indexes this private copy, so a caller that later changes its own list
        // does not shift the picks; a null list becomes empty. The candidate view still receives
        // the argument itself, null included.
        mSuggestions = suggestions == null ? new ArrayList<String>() : new ArrayList<>(suggestions);
        if (mCandidateView != null) {
            mCandidateView.setCandidates(suggestions, completions, typedWordValid);
        }
    }

    public void pickSuggestion(int index) {
        // The index must fall within the list last given to setSuggestions. commitText replaces
        // the composing text with the chosen word, and then the word's buffers, requests and strip
        // are cleared.
        getCurrentInputConnection().commitText(mSuggestions.get(index), 1);
        clearComposing();
        updateCandidates();
    }

    /** Keeps the composing text in the editor as it stands and ends the word. */
    private void commitTyped(InputConnection inputConnection) {
        // With no typed letters there is no word to end. finishComposingText keeps whatever is
        // composed: the Devanagari word if the answer has come, otherwise the Latin letters.
        if (mTypedLetters.length() > 0) {
            inputConnection.finishComposingText();
            clearComposing();
            updateCandidates();
        }
    }

    @Override
    public void onKey(int primaryCode, int[] keyCodes) {
        InputConnection ic = getCurrentInputConnection();
        if (primaryCode == LatinKeyboardView.Companion.getKeyCodeDelete()) {
            handleBackspace(ic);
        } else if (primaryCode == LatinKeyboardView.Companion.getKeyCodeShift()) {
            // On QWERTY, shift toggles case; on the Marathi layouts it swaps between the plain and
            // shifted layout; on the symbols layout it does nothing.
            if (mInputView.getKeyboard() == mQwertyKeyboard) {
                mInputView.setShifted(!mInputView.isShifted());
            } else if (mInputView.getKeyboard() == mMarathiKeyboard) {
                setLatinKeyboard(mMarathiShiftKeyboard);
            } else if (mInputView.getKeyboard() == mMarathiShiftKeyboard) {
                setLatinKeyboard(mMarathiKeyboard);
            }
        } else if (primaryCode == Keyboard.KEYCODE_CANCEL) {
            commitTyped(ic);
            requestHideSelf(0);
            mInputView.closing();
        } else if (primaryCode == LatinKeyboardView.Companion.getKeyCodeLongPress()) {
            Intent intent = new Intent(this, ImePreferences.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } else if (primaryCode == LatinKeyboardView.Companion.getKeyCodeSymbols()) {
            // The symbols code moves to the next input method; the symbols layout itself is
            // reached through KEYCODE_MODE_CHANGE below.
            mInputMethodManager.switchToNextInputMethod(getToken(), false);
        } else if (primaryCode == Keyboard.KEYCODE_MODE_CHANGE) {
            // From symbols this goes to QWERTY. From any other layout, the Marathi ones included,
            // it goes to symbols.
            setLatinKeyboard(mInputView.getKeyboard() == mSymbolsKeyboard ? mQwertyKeyboard : mSymbolsKeyboard);
        } else if (primaryCode == 10) {
            commitTyped(ic);
            if (!sendDefaultEditorAction(true)) {
                ic.commitText("\n", 1);
            }
        } else if (mInputView.getKeyboard() == mQwertyKeyboard && Character.isLetter(primaryCode)) {
            // Shift holds for one letter only: "N" typed on shifted QWERTY appends 'N' and
            // unshifts, so the next letter comes out lower case.
            if (mInputView.isShifted()) {
                primaryCode = Character.toUpperCase(primaryCode);
                mInputView.setShifted(false);
            }
            mTypedLetters.append((char) primaryCode);
            composeTyped();
        } else {
            // The pending word is ended first, so the key's character lands after it instead of
            // inside the composing text.
            commitTyped(ic);
            ic.commitText(String.valueOf((char) primaryCode), 1);
        }
    }

    private void handleBackspace(InputConnection ic) {
        // Backspace works on the typed Latin letters, not on the Devanagari shown. With "nam"
        // typed, it leaves "na" and asks again. With one letter, an empty commit replaces the
        // composing text and the word ends. With none, a delete key event goes to the editor.
        int length = mTypedLetters.length();
        if (length > 1) {
            mTypedLetters.setLength(length - 1);
            composeTyped();
        } else if (length > 0) {
            clearComposing();
            ic.commitText("", 0);
            updateCandidates();
        } else {
            sendDownUpKeyEvents(KeyEvent.KEYCODE_DEL);
        }
    }

    @Override
    public void onText(CharSequence text) {
        InputConnection ic = getCurrentInputConnection();
        // The pending word is ended before the text is committed, so the text is not merged into
        // it.
        commitTyped(ic);
        ic.commitText(text, 1);
    }

    /** Key-press feedback, as the settings stand at the press. */
    @Override
    public void onPress(int primaryCode) {
        // The settings are read on each press, so a change takes effect at the next key without
        // restarting the service; vibration lasts 40 ms.
        if (FeedbackSettings.INSTANCE.isSoundEnabled(this)) {
            ((AudioManager) getSystemService(AUDIO_SERVICE)).playSoundEffect(AudioManager.FX_KEY_CLICK);
        }
        if (FeedbackSettings.INSTANCE.isVibrationEnabled(this)) {
            ((Vibrator) getSystemService(VIBRATOR_SERVICE)).vibrate(40);
        }
    }

    @Override
    public void onRelease(int primaryCode) {
    }

    @Override
    public void swipeLeft() {
    }

    @Override
    public void swipeRight() {
    }

    @Override
    public void swipeDown() {
    }

    @Override
    public void swipeUp() {
    }
}

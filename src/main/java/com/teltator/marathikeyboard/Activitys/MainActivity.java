/*
 * Runs the main editing screen. onCreate binds the layout's views and opens an InputConnection on
 * the editor, so the in-app KeyboardView's keys write into it. It also wires listeners for
 * switching keyboards, tapping suggestions, styling text, translating, navigating and ads. Views
 * are held in static fields exposed through Companion so the separate listener classes can reach
 * them; per-instance fields hold the keyboard mode, the saved selection and the text to translate.
 * Typed words flow from KeyListener to a transliteration request or the dictionary, then into
 * TranslationState's lists, then to showWords. The styling popups first save the selection, and
 * the chosen span is later applied to that saved range.
 */
package com.teltator.marathikeyboard.Activitys;

import android.content.Context;
import android.graphics.Color;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Spannable;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.dictionary.DictionaryDatabase;

import com.android.volley.Request;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.teltator.marathikeyboard.R;
import com.teltator.marathikeyboard.Utils.AppController;
import com.teltator.marathikeyboard.Utils.MyEditText;
import com.teltator.marathikeyboard.Utils.PreferenceHelper;
import com.teltator.marathikeyboard.Utils.TranslationState;

import java.util.List;

/**
 * The main screen: an editor with the app's own keyboard panel, word suggestions, styling of the
 * selected text, translation, and the ways to the other screens.
 */
public final class MainActivity extends android.support.v7.app.AppCompatActivity {
    /**
     * getSuggestionView1 to 8 return the same views as getTextView1 to 8, while 9 and 10 return
     * the candidate and typed views.
     */
    public static final Companion Companion = new Companion();
    /**
     * Static, so each onCreate overwrites it and every listener class sees the latest editor. It
     * is null until onCreate runs.
     */
    public static MyEditText editText;
    private static TextView textView1;
    private static TextView textView2;
    private static TextView textView3;
    private static TextView textView4;
    private static TextView textView5;
    private static TextView textView6;
    private static TextView textView7;
    private static TextView textView8;
    private static TextView candidateTextView;
    private static TextView typedTextView;
    /**
     * Written only through Companion.setSelectedView.
     */
    private static View selectedView;

    /**
     * Holds the editor's text while a span is applied to it; it can also be replaced from outside
     * through setSpannableText.
     */
    private Spannable spannableText;
    private Button abcButton;
    private LinearLayout gujaratiLayout;
    private KeyboardView keyboardView;
    private TextView translatedText;
    private b.c.a.f.ExitDialog panel;
    private InterstitialAd interstitialAd;
    private DictionaryDatabase dictionary;
    private yuku.ambilwarna.AmbilWarnaDialog colorPicker;
    private InputConnection inputConnection;
    /**
     * Read once, when the activity is constructed.
     */
    private final String statusPrefix = TranslationState.INSTANCE.getStatusPrefix();
    /**
     * The last word sent for lookup, or the single letter searched offline. showWords puts it in
     * typedTextView.
     */
    private String lastWord = "";
    /**
     * TranslateTask translates this field, not its own arguments, so it must be set before the
     * task runs.
     */
    private String pendingText = "";
    /**
     * Set to "Marathi" or "abc" by the two mode handlers.
     */
    private String keyboardMode = "Marathi";
    // shifted: a shifted keyboard shows; alphabetMode: letters (not numbers) show.
    private boolean shifted;
    private boolean alphabetMode = true;
    private boolean offlineMode;
    /**
     * While true, a space triggers a word lookup and offline English letters are searched one by
     * one. Both mode handlers set it back to true.
     */
    private boolean googleFetchPending = true;
    // The word a tapped suggestion puts in.
    private String typedText = "";
    // The selection saved before styling.
    private int selectionStart;
    private int selectionEnd;

    public static final class Companion {
        private Companion() {
        }

        public final MyEditText getEditText() { return editText; }
        public final TextView getCandidateTextView() { return candidateTextView; }
        public final TextView getTypedTextView() { return typedTextView; }
        public final TextView getTextView1() { return textView1; }
        public final TextView getTextView2() { return textView2; }
        public final TextView getTextView3() { return textView3; }
        public final TextView getTextView4() { return textView4; }
        public final TextView getTextView5() { return textView5; }
        public final TextView getTextView6() { return textView6; }
        public final TextView getTextView7() { return textView7; }
        public final TextView getTextView8() { return textView8; }
        public final TextView getSuggestionView1() { return textView1; }
        public final TextView getSuggestionView2() { return textView2; }
        public final TextView getSuggestionView3() { return textView3; }
        public final TextView getSuggestionView4() { return textView4; }
        public final TextView getSuggestionView5() { return textView5; }
        public final TextView getSuggestionView6() { return textView6; }
        public final TextView getSuggestionView7() { return textView7; }
        public final TextView getSuggestionView8() { return textView8; }
        public final TextView getSuggestionView9() { return candidateTextView; }
        public final TextView getSuggestionView10() { return typedTextView; }
        public final void setSelectedView(View view) { selectedView = view; }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_main);
        // Keeps the system soft keyboard hidden when the window gets focus, so only the in-app
        // panel is used for typing.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        editText = (MyEditText) findViewById(R.id.editText);
        textView1 = (TextView) findViewById(R.id.textView1);
        textView2 = (TextView) findViewById(R.id.textView2);
        textView3 = (TextView) findViewById(R.id.textView3);
        textView4 = (TextView) findViewById(R.id.textView4);
        textView5 = (TextView) findViewById(R.id.textView5);
        textView6 = (TextView) findViewById(R.id.textView6);
        textView7 = (TextView) findViewById(R.id.textView7);
        textView8 = (TextView) findViewById(R.id.textView8);
        candidateTextView = (TextView) findViewById(R.id.candidateTextView);
        typedTextView = (TextView) findViewById(R.id.typedTextView);
        translatedText = (TextView) findViewById(R.id.translatedText);
        abcButton = (Button) findViewById(R.id.abcButton);
        gujaratiLayout = (LinearLayout) findViewById(R.id.gujaratiLayout);
        keyboardView = (KeyboardView) findViewById(R.id.keyboardView);

        // Focusing the editor does not raise the system keyboard; taps are handled by the click
        // and touch listeners instead.
        editText.setShowSoftInputOnFocus(false);
        // The connection is made once with an empty EditorInfo and kept. Every key and backspace
        // goes through it, and both connection getters return this same object.
        inputConnection = editText.onCreateInputConnection(new EditorInfo());
        editText.setOnClickListener(new ResetMainClickListener(this));
        editText.setOnLongClickListener(new SelectionLongClickListener(this));
        editText.setOnTouchListener(HideKeyboardOnTouchListener.INSTANCE);
        keyboardView.setOnKeyboardActionListener(new KeyListener());
        // Starts untoggled on the Marathi letter layout, matching the field defaults keyboardMode
        // "Marathi" and alphabetMode true.
        MyEditText.Companion.setToggled(false);
        showMarathiKeyboard(this);

        abcButton.setOnClickListener(new MainActivityCheckModeListener(this));
        findViewById(R.id.shiftButton).setOnClickListener(new ShiftToggleClickListener(this));
        findViewById(R.id.numbersButton).setOnClickListener(new NumbersToggleClickListener(this));
        View backspace = findViewById(R.id.backspaceButton);
        backspace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Deletes one character before the cursor and none after it. At the start of the
                // text, nothing is removed.
                getDefaultInputConnection().deleteSurroundingText(1, 0);
            }
        });
        backspace.setOnLongClickListener(new MainBackspaceLongClickListener(this));
        View keyboardButton = findViewById(R.id.keyboardButton);
        keyboardButton.setOnClickListener(new KeyboardFocusClickListener(this));
        keyboardButton.setOnLongClickListener(new MainActivityHideOnLongClickListener(this));
        findViewById(R.id.switchKeyboardButton).setOnClickListener(new KeyboardToggleClickListener(this));

        textView1.setOnClickListener(new MainActivityTextView1ClickListener(this));
        textView2.setOnClickListener(new MainActivityTextView2ClickListener(this));
        textView3.setOnClickListener(new MainActivityTextView3ClickListener(this));
        textView4.setOnClickListener(new MainActivityTextView4ClickListener(this));
        textView5.setOnClickListener(new MainActivityTextView5ClickListener(this));
        textView6.setOnClickListener(new MainActivityTextView6ClickListener(this));
        textView7.setOnClickListener(new MainActivityTextView7ClickListener(this));
        textView8.setOnClickListener(new MainActivityTextView8ClickListener(this));
        candidateTextView.setOnClickListener(new MainActivityCandidateTextListener(this));
        typedTextView.setOnClickListener(new MainActivityTypedTextListener(this));

        findViewById(R.id.translateButton).setOnClickListener(new MainActivityTranslateListener(this));
        findViewById(R.id.clearButton).setOnClickListener(ClearTextListener.instance);
        findViewById(R.id.fontButton).setOnClickListener(new MainActivityFontClickListener(this));
        findViewById(R.id.sizeButton).setOnClickListener(new MainActivitySizeClickListener(this));
        findViewById(R.id.colourButton).setOnClickListener(new MainActivityColourClickListener(this));
        // The color picker is built once with red as its initial color. OK colors the saved
        // selection; Cancel changes nothing.
        colorPicker = new yuku.ambilwarna.AmbilWarnaDialog(this, Color.RED, new yuku.ambilwarna.AmbilWarnaDialog.OnAmbilWarnaListener() {
            @Override
            public void onCancel(yuku.ambilwarna.AmbilWarnaDialog dialog) {
            }

            @Override
            public void onOk(yuku.ambilwarna.AmbilWarnaDialog dialog, int color) {
                styleSelection(MainActivity.this, new ForegroundColorSpan(color));
            }
        });

        findViewById(R.id.translatorButton).setOnClickListener(new MainActivityTranslatorClickListener(this));
        findViewById(R.id.translatorAdButton).setOnClickListener(new MainActivityActionListener(this));
        findViewById(R.id.aboutButton).setOnClickListener(new MainActivityAboutClickListener(this));
        findViewById(R.id.addKeyboardButton).setOnClickListener(new MainActivityAddKeyboardClickListener(this));
        findViewById(R.id.guideButton).setOnClickListener(new OpenGuideClickListener(this));
        findViewById(R.id.settingsButton).setOnClickListener(new OpenPreferencesClickListener(this));
        findViewById(R.id.rateButton).setOnClickListener(new MainActivityRateClickListener(this));
        findViewById(R.id.moreAppsButton).setOnClickListener(new OpenMarketClickListener(this));
        findViewById(R.id.exitButton).setOnClickListener(new MainActivityExitClickListener(this));
        // Built once and reused by onBackPressed.
        panel = new b.c.a.f.ExitDialog(this, new MainActivityDialogCallback(this));

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdListener(new MainActivityAdListener(this));
        // The first ad is requested at startup, and MainActivityAdListener receives its events.
        interstitialAd.loadAd(new AdRequest.Builder().build());

        // Created before any key can be pressed, since KeyListener's offline paths call search and
        // fillWordLists on it.
        dictionary = new DictionaryDatabase(this);
        dictionary.copyDatabaseIfMissing();
    }

    @Override
    public void onBackPressed() {
        // The exit dialog's choices call this again while it still shows: then Back leaves.
        if (PreferenceHelper.INSTANCE.getFlag(this) || panel.isShowing()) {
            // Normal back handling, which finishes the activity.
            super.onBackPressed();
        } else {
            // Otherwise Back goes to panel.b() instead of leaving the activity.
            panel.b();
        }
    }

    public Spannable getSpannableText() { return spannableText; }
    public void setSpannableText(Spannable spannable) { spannableText = spannable; }
    public Button getAbcButton() { return abcButton; }
    public LinearLayout getGujaratiLayout() { return gujaratiLayout; }
    public b.c.a.f.ExitDialog getPanel() { return panel; }
    public String getStatusPrefix() { return statusPrefix; }
    public String getLastWord() { return lastWord; }
    public boolean isShifted() { return shifted; }
    public boolean isAlphabetMode() { return alphabetMode; }
    public void setKeyboardMode(String mode) { keyboardMode = mode; }
    public void setOfflineMode(boolean offline) { offlineMode = offline; }
    public void setGoogleFetchPending(boolean pending) { googleFetchPending = pending; }
    public void setPendingText(String text) { pendingText = text; }
    /**
     * Both connection getters return the single connection made in onCreate.
     */
    public InputConnection getDefaultInputConnection() { return inputConnection; }
    public InputConnection getCurrentInputConnection() { return inputConnection; }

    /**
     * These static accessors let the listener classes read and write the private typed text and
     * saved selection.
     */
    public static void setTypedText(MainActivity activity, String text) { activity.typedText = text; }
    public static String getTypedText(MainActivity activity) { return activity.typedText; }
    public static int getSelectionStart(MainActivity activity) { return activity.selectionStart; }
    public static int getSelectionEnd(MainActivity activity) { return activity.selectionEnd; }
    public static void setSelectionStart(MainActivity activity, int start) { activity.selectionStart = start; }
    public static void setSelectionEnd(MainActivity activity, int end) { activity.selectionEnd = end; }
    public static yuku.ambilwarna.AmbilWarnaDialog getColorPicker(MainActivity activity) { return activity.colorPicker; }

    /**
     * showPopup saves the selection first, so each font listener styles the range that was
     * selected when the button was tapped.
     */
    public static void showFontPopupFor(MainActivity activity, View view) {
        View content = showPopup(activity, view, R.layout.popup_font);
        content.findViewById(R.id.lekhaniFont).setOnClickListener(new LekhaniFontClickListener(activity));
        content.findViewById(R.id.lizaFont).setOnClickListener(new LizaFontClickListener(activity));
        content.findViewById(R.id.lokFont).setOnClickListener(new LokFontClickListener(activity));
        content.findViewById(R.id.sarasFont).setOnClickListener(new SarasFontClickListener(activity));
        content.findViewById(R.id.sharadaFont).setOnClickListener(new SharadaFontClickListener(activity));
    }

    /**
     * Each child of the popup's root must be a TextView whose text is an integer, because the text
     * is parsed on tap. A child reading "24" applies a 24 dip size span.
     */
    public static void showSizePopupFor(final MainActivity activity, View view) {
        ViewGroup content = (ViewGroup) showPopup(activity, view, R.layout.popup_size);
        for (int i = 0; i < content.getChildCount(); i++) {
            content.getChildAt(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int size = Integer.parseInt(((TextView) v).getText().toString());
                    styleSelection(activity, new AbsoluteSizeSpan(size, true));
                }
            });
        }
    }

    // Saves the editor's selection, which the popup's choices then style.
    private static View showPopup(MainActivity activity, View anchor, int layout) {
        // Read before the popup opens; the popup's choices use these saved values, not the
        // selection at the moment of the tap.
        setSelectionStart(activity, editText.getSelectionStart());
        setSelectionEnd(activity, editText.getSelectionEnd());
        View content = LayoutInflater.from(activity).inflate(layout, null);
        // A focusable popup sized to its content; setOutsideTouchable lets a touch outside the
        // popup dismiss it.
        PopupWindow popup = new PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popup.setOutsideTouchable(true);
        popup.showAsDropDown(anchor);
        return content;
    }

    // As the font listeners do: the span goes on the saved selection, which is selected again.
    private static void styleSelection(MainActivity activity, Object span) {
        // The editor's Editable serves as the Spannable, so the span is set on the live text,
        // which is then set back and reselected.
        activity.spannableText = editText.getText();
        // INCLUSIVE_INCLUSIVE makes text typed at either edge of the range take the style. For
        // example, a saved selection of 3 to 7 styles characters 3 to 6, and an empty selection
        // gives an empty span.
        activity.spannableText.setSpan(span, getSelectionStart(activity), getSelectionEnd(activity), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        editText.setText(activity.spannableText);
        // Restores the saved range as the selection, since setText resets it.
        editText.setSelection(getSelectionStart(activity), getSelectionEnd(activity));
    }

    /**
     * Switches to English letters. The button then reads Marathi, which KeyListener.englishLetters
     * relies on to detect this mode.
     */
    public static void onAbcModeSelected(MainActivity activity) {
        activity.setKeyboardMode("abc");
        activity.setOfflineMode(false);
        activity.setGoogleFetchPending(true);
        showAbcKeyboard(activity);
        activity.abcButton.setText(R.string.marathi);
    }

    /**
     * Switches back to Marathi letters and sets the button label to abc.
     */
    public static void onMarathiModeSelected(MainActivity activity) {
        activity.setKeyboardMode("Marathi");
        activity.setOfflineMode(false);
        activity.setGoogleFetchPending(true);
        showMarathiKeyboard(activity);
        activity.abcButton.setText(R.string.abc);
    }

    /**
     * Each call builds a new Keyboard from the XML layout. shifted and alphabetMode record what is
     * shown, so the toggle listeners can choose the next layout.
     */
    private static void showKeyboard(MainActivity activity, int xml, boolean shifted, boolean letters) {
        activity.keyboardView.setKeyboard(new Keyboard(activity, xml));
        activity.shifted = shifted;
        activity.alphabetMode = letters;
    }

    public static void showMarathiKeyboard(MainActivity activity) { showKeyboard(activity, R.xml.marathi, false, true); }
    public static void showMarathiShiftKeyboard(MainActivity activity) { showKeyboard(activity, R.xml.marathi_shift, true, true); }
    public static void showAbcKeyboard(MainActivity activity) { showKeyboard(activity, R.xml.abc, false, true); }
    public static void showAbcShiftKeyboard(MainActivity activity) { showKeyboard(activity, R.xml.abc_shift, true, true); }
    /**
     * The two number layouts clear alphabetMode; the four letter layouts set it.
     */
    public static void showMarathiNoKeyboard(MainActivity activity) { showKeyboard(activity, R.xml.marathi_no, false, false); }
    public static void showEnglishNoKeyboard(MainActivity activity) { showKeyboard(activity, R.xml.english_no, false, false); }

    public static void hideSystemKeyboard(MainActivity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides any system input method that is attached to the editor's window.
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    /**
     * Clears the editor's toggle state and shows the in-app keyboard panel.
     */
    public static void showKeyboardPanel(MainActivity activity) {
        MyEditText.Companion.setToggled(false);
        activity.gujaratiLayout.setVisibility(View.VISIBLE);
    }

    // The ad closed: asks for the next one.
    public static void loadNextAd(MainActivity activity) {
        activity.interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    // Translator, behind the interstitial.
    public static void openTranslatorAfterAd(MainActivity activity) {
        // Replaces the ad listener, so this ad's later events go to the translator listener
        // instead of MainActivityAdListener.
        activity.interstitialAd.setAdListener(new MainActivityTranslatorAdListener(activity));
        activity.interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    // Shows the transliteration service's words.
    public static void showCandidates(MainActivity activity) {
        // Fills the suggestion views from the candidate list, whatever it holds at the time,
        // including an empty list.
        showWords(activity, TranslationState.INSTANCE.getCandidates());
    }

    // AboutUS, behind the interstitial.
    public static void openAboutAfterAd(MainActivity activity) {
        // The same listener swap as openTranslatorAfterAd, but for the about screen.
        activity.interstitialAd.setAdListener(new MainActivityAboutAdListener(activity));
        activity.interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    /** The text between the last space or line break before the cursor and the cursor. */
    static String wordBeforeCursor(InputConnection connection) {
        // Reads at most 100 characters, so longer words are cut to their last 100. A null result
        // is treated as empty text.
        CharSequence before = connection.getTextBeforeCursor(100, 0);
        String text = before == null ? "" : before.toString();
        // For "hi there", the last space is at 2 and there is no line break, so substring(3) gives
        // "there". With neither character present, max(-1, -1) + 1 = 0 returns the whole text.
        return text.substring(Math.max(text.lastIndexOf(' '), text.lastIndexOf('\n')) + 1);
    }

    private static void showWords(MainActivity activity, List<String> words) {
        // There are eight word slots. For 3 words, slots 1 to 3 get them and slots 4 to 8 are
        // cleared. The candidate view shows the first word, or nothing for an empty list.
        TextView[] views = {textView1, textView2, textView3, textView4, textView5, textView6, textView7, textView8};
        for (int i = 0; i < views.length; i++) {
            views[i].setText(i < words.size() ? words.get(i) : "");
        }
        candidateTextView.setText(words.isEmpty() ? "" : words.get(0));
        typedTextView.setText(activity.lastWord);
    }

    /**
     * Commits each key of the panel. A word ended with space in letter modes is looked up: online
     * by the transliteration service, offline in the dictionary; offline in English letters each
     * letter gets its Devanagari letters from the letter map.
     */
    private final class KeyListener implements KeyboardView.OnKeyboardActionListener {
        @Override
        public void onKey(int primaryCode, int[] keyCodes) {
            InputConnection connection = getDefaultInputConnection();
            // Character.toChars turns code points above the BMP into a surrogate pair, so any key
            // code becomes a valid string.
            String key = new String(Character.toChars(primaryCode));
            // The word is read before the space is committed. Afterwards the text would end in a
            // space, and wordBeforeCursor would return "".
            if (primaryCode == 32 && googleFetchPending) {
                String word = wordBeforeCursor(connection);
                connection.commitText(key, 1);
                // A space at the start of the text or after another space gives an empty word, and
                // no lookup runs.
                if (word.length() > 0) {
                    lastWord = word;
                    lookUp(word);
                }
                // Returning skips the letter search below, so a pending-fetch space is never
                // searched as a letter.
                return;
            }
            connection.commitText(key, 1);
            // Only offline, in English letters, and only for keys other than newline (10): each
            // key is searched by itself, and lastWord becomes that single character.
            if (googleFetchPending && englishLetters() && primaryCode != 10 && !TranslationState.INSTANCE.isNetworkAvailable(MainActivity.this)) {
                lastWord = key;
                dictionary.search(key);
                showCandidates(MainActivity.this);
            }
        }

        // The language button offers Marathi while English letters show.
        private boolean englishLetters() {
            // Compares the button label with the string onAbcModeSelected puts there.
            return abcButton.getText().toString().equals(getString(R.string.marathi));
        }

        private void lookUp(String word) {
            if (TranslationState.INSTANCE.isNetworkAvailable(MainActivity.this)) {
                // Earlier suggestions are cleared and shown empty before the asynchronous request.
                // WordsLoadListener handles the response and MainErrorListener handles errors.
                TranslationState.INSTANCE.getCandidates().clear();
                showCandidates(MainActivity.this);
                String url = TranslationState.INSTANCE.transliterateUrl(word);
                AppController.Companion.getInstanceSynchronized().addToRequestQueue(new MainActivityStringRequest(MainActivity.this, Request.Method.GET, url, new WordsLoadListener<String>(MainActivity.this), new MainErrorListener(MainActivity.this)));
            } else if (!englishLetters()) {
                dictionary.fillWordLists(word);
                showWords(MainActivity.this, TranslationState.INSTANCE.getTranslations());
            }
        }

        /**
         * Only onKey acts; presses, releases, text and swipes are ignored.
         */
        @Override public void onPress(int primaryCode) { }
        @Override public void onRelease(int primaryCode) { }
        @Override public void onText(CharSequence text) { }
        @Override public void swipeLeft() { }
        @Override public void swipeRight() { }
        @Override public void swipeDown() { }
        @Override public void swipeUp() { }
    }

    /**
     * onPreExecute and onPostExecute run on the UI thread and doInBackground runs on a worker
     * thread, so only the translation call is off the UI thread.
     */
    public final class TranslateTask extends AsyncTask<String, Void, String> {
        @Override
        protected void onPreExecute() {
            TranslationState.INSTANCE.createProgressDialog(MainActivity.this);
            TranslationState.INSTANCE.showProgressDialog();
        }

        @Override
        protected String doInBackground(String... texts) {
            // The varargs are ignored: pendingText is translated with "en" as the language
            // argument.
            return TranslationState.INSTANCE.translate(pendingText, "en");
        }

        @Override
        protected void onPostExecute(String result) {
            // Dismissed before the null check, so the progress dialog closes whether or not the
            // translation succeeded.
            TranslationState.INSTANCE.dismissProgressDialog();
            // A failed request leaves the last translation showing.
            if (result != null) {
                translatedText.setText(result);
            }
        }
    }
}

/*
 * Runs a translation screen with its own keyboard panel that types into a Marathi input field
 * through an InputConnection taken from that field, so focusing the field does not bring up the
 * system keyboard. onCreate binds the views, keeps the suggestion views in static fields so the
 * Companion and the listener classes can reach them, and attaches the listeners for buttons, panel
 * keys and suggestions. Those listeners read and change the activity's text and mode state through
 * its getters, setters and static helpers, while showKeyboard keeps the shifted and alphabetMode
 * flags in step with the layout on screen. TranslateTask translates encodedWord into the code at
 * languagePosition off the main thread, so both must be set before it runs. The progress dialog
 * and the suggestion candidates live in the shared TranslationState.
 */
package com.teltator.marathikeyboard.Activitys;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.os.AsyncTask;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.android.volley.Request;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.teltator.marathikeyboard.R;
import com.teltator.marathikeyboard.Utils.AppController;
import com.teltator.marathikeyboard.Utils.MyEditText;
import com.teltator.marathikeyboard.Utils.TranslationState;

import java.util.ArrayList;

/**
 * Translates the Marathi text typed on its own keyboard panel into the language picked in the
 * spinner, and copies, shares and speaks the input or the translation.
 */
public final class Translator extends android.support.v7.app.AppCompatActivity {
    /**
     * Gives code outside the activity read access to the static suggestion views.
     */
    public static final Companion Companion = new Companion();
    /**
     * Static, so each onCreate overwrites them with the views of the newest Translator;
     * refreshSuggestions fills them in the order suggestionView, then textView1 up to textView10
     * as listed.
     */
    private static TextView suggestionView;
    private static TextView textView1;
    private static TextView textView2;
    private static TextView textView3;
    private static TextView textView5;
    private static TextView textView6;
    private static TextView textView7;
    private static TextView textView8;
    private static TextView textView9;
    private static TextView textView10;

    private Button abcButton;
    private EditText gujEditText;
    private TextView translateText;
    private LinearLayout gujPanel;
    private LinearLayout translateLayout;
    private Spinner spinner;
    private KeyboardView keyboardView;
    private AdView adView;
    /**
     * Created in onCreate and shut down in onDestroy; speak must not be called after that.
     */
    private TextToSpeech textToSpeech;
    /**
     * Language codes, indexed by spinner position, so this array must stay in the same order as
     * translator_languages.
     */
    private String[] languages;
    /**
     * Taken from gujEditText itself; every key, delete and suggestion commit goes through it.
     */
    private InputConnection inputConnection;
    // The suggestion a tap commits.
    private String inputText = "";
    // The word that the last space ended: a tap deletes it and the space.
    private String pendingText = "";
    // Emptied with the field; a space asks for the word before the cursor, read from the field.
    private String lastWord = "";
    private String composingBuffer = "";
    // The trimmed input, and the same URL-encoded for TranslateTask.
    private String word = "";
    private String encodedWord = "";
    // The language name picked in the spinner, and its position.
    private String selectedLanguage = "";
    /**
     * Defaults to 0, so a translation before any pick uses the first code in languages.
     */
    private int languagePosition;
    private String currentMode = "Marathi";
    /**
     * True for letter layouts, false for the number layouts; showKeyboard is the only method here
     * that writes it.
     */
    private boolean alphabetMode = true;
    /**
     * True only while a shift layout is shown; set together with alphabetMode in showKeyboard.
     */
    private boolean shifted;
    /**
     * When false, a space still records pendingText but sends no suggestion request.
     */
    private boolean suggestionsEnabled = true;

    public static final class Companion {
        private Companion() {
        }

        public final TextView getSuggestionView() { return suggestionView; }
        public final TextView getTextView1() { return textView1; }
        public final TextView getTextView2() { return textView2; }
        public final TextView getTextView3() { return textView3; }
        public final TextView getTextView5() { return textView5; }
        public final TextView getTextView6() { return textView6; }
        public final TextView getTextView7() { return textView7; }
        public final TextView getTextView8() { return textView8; }
        public final TextView getTextView9() { return textView9; }
        public final TextView getTextView10() { return textView10; }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before any findViewById below, or each lookup returns null.
        setContentView(R.layout.activity_translator);
        spinner = findViewById(R.id.spinner);
        gujEditText = findViewById(R.id.gujEditText);
        translateText = findViewById(R.id.translateText);
        translateLayout = findViewById(R.id.translateLayout);
        gujPanel = findViewById(R.id.gujPanel);
        abcButton = findViewById(R.id.abcButton);
        keyboardView = findViewById(R.id.keyboardView);
        adView = findViewById(R.id.adView);
        suggestionView = findViewById(R.id.suggestionView);
        textView1 = findViewById(R.id.textView1);
        textView2 = findViewById(R.id.textView2);
        textView3 = findViewById(R.id.textView3);
        textView5 = findViewById(R.id.textView5);
        textView6 = findViewById(R.id.textView6);
        textView7 = findViewById(R.id.textView7);
        textView8 = findViewById(R.id.textView8);
        textView9 = findViewById(R.id.textView9);
        textView10 = findViewById(R.id.textView10);

        // Spinner labels and codes come from two separate arrays that are matched by index.
        languages = getResources().getStringArray(R.array.translator_language_codes);
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, getResources().getStringArray(R.array.translator_languages));
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
        // Set after the first layout, which selects the first item without the user picking it.
        spinner.post(new Runnable() {
            @Override
            public void run() {
                spinner.setOnItemSelectedListener(new SpinnerItemSelectedListener(Translator.this));
            }
        });
        // Created here with this activity as context, before any showProgressDialog call can need
        // it.
        TranslationState.INSTANCE.createProgressDialog(this);
        // A null listener means no callback arrives when the engine finishes starting.
        textToSpeech = new TextToSpeech(this, null);

        // The panel types into the field through this connection; the system keyboard stays away.
        inputConnection = gujEditText.onCreateInputConnection(new EditorInfo());
        gujEditText.setShowSoftInputOnFocus(false);
        // ResetTouchListener handles touches on the field; the keyboard panel stays the only input
        // path.
        gujEditText.setOnTouchListener(new ResetTouchListener(this));
        keyboardView.setOnKeyboardActionListener(new PanelKeyListener(this));
        // Starts on the Marathi letter layout, which sets shifted to false and alphabetMode to
        // true.
        showMarathiKeyboard(this);

        findViewById(R.id.translateButton).setOnClickListener(new TranslateClickListener(this));
        findViewById(R.id.copyButton).setOnClickListener(new CopyClickListener(this));
        findViewById(R.id.shareButton).setOnClickListener(new ShareWordClickListener(this));
        findViewById(R.id.speakButton).setOnClickListener(new SpeakInputClickListener(this));
        findViewById(R.id.clearButton).setOnClickListener(new ClearAllClickListener(this));
        findViewById(R.id.toggleButton).setOnClickListener(new TranslatorToggleClickListener(this));
        findViewById(R.id.copyTextButton).setOnClickListener(new CopyTranslationClickListener(this));
        findViewById(R.id.shareTextButton).setOnClickListener(new ShareTranslationClickListener(this));
        findViewById(R.id.speakTextButton).setOnClickListener(new SpeakTranslationClickListener(this));
        findViewById(R.id.resetButton).setOnClickListener(new ResetClickListener(this));

        // This button's text is what the suggestion listener compares against R.string.marathi to
        // tell the current language.
        abcButton.setOnClickListener(new LanguageSwitchClickListener(this));
        findViewById(R.id.shiftButton).setOnClickListener(new TranslatorShiftListener(this));
        findViewById(R.id.numberButton).setOnClickListener(new TranslatorModeListener(this));
        View backspace = findViewById(R.id.backspaceButton);
        backspace.setOnClickListener(new TranslatorActionClickListener(this));
        // Backspace has separate click and long-click handlers.
        backspace.setOnLongClickListener(new TranslatorBackspaceLongClickListener(this));
        findViewById(R.id.hideButton).setOnClickListener(new TranslatorHideClickListener(this));
        // Taps on the panel between its keys are only logged.
        gujPanel.setOnClickListener(ShiftClickLogger.instance);

        suggestionView.setOnClickListener(new TranslatorSuggestionClickListener(this));
        textView1.setOnClickListener(new SuggestionOneClickListener(this));
        textView2.setOnClickListener(new SuggestionTwoClickListener(this));
        textView3.setOnClickListener(new SuggestionThreeClickListener(this));
        textView5.setOnClickListener(new TranslatorTextView5Listener(this));
        textView6.setOnClickListener(new TranslatorTextView6Listener(this));
        textView7.setOnClickListener(new TranslatorTextView7Listener(this));
        textView8.setOnClickListener(new TranslatorTextView8Listener(this));
        textView9.setOnClickListener(new TranslatorTextView9Listener(this));
        textView10.setOnClickListener(new TranslatorTextView10Listener(this));

        // The listener is attached before the first load so it receives that load's outcome.
        adView.setAdListener(new TranslatorAdListener(this));
        refreshAd(this);
    }

    @Override
    protected void onDestroy() {
        // Releases the speech engine before the activity is torn down.
        textToSpeech.shutdown();
        super.onDestroy();
    }

    public Button getAbcButton() { return abcButton; }
    public EditText getGujEditText() { return gujEditText; }
    public TextView getTranslateText() { return translateText; }
    public LinearLayout getGujPanel() { return gujPanel; }
    public LinearLayout getTranslateLayout() { return translateLayout; }
    public Spinner getSpinner() { return spinner; }
    public String[] getLanguages() { return languages; }
    public InputConnection getInputConnection() { return inputConnection; }
    public String getInputText() { return inputText; }
    public void setInputText(String text) { inputText = text; }
    public String getPendingText() { return pendingText; }
    public void setPendingText(String text) { pendingText = text; }
    public String getWord() { return word; }
    public void setWord(String trimmed) { word = trimmed; }
    public void setEncodedWord(String encoded) { encodedWord = encoded; }
    public String getSelectedLanguage() { return selectedLanguage; }
    public void setSelectedLanguage(String language) { selectedLanguage = language; }
    public void setLanguagePosition(int position) { languagePosition = position; }
    public void setComposingBuffer(String buffer) { composingBuffer = buffer; }
    public void setLastWord(String word) { lastWord = word; }
    public boolean isAlphabetMode() { return alphabetMode; }
    public boolean isShifted() { return shifted; }
    public void setCurrentMode(String mode) { currentMode = mode; }
    public void setShiftEnabled(boolean enabled) { shifted = enabled; }
    public void setSuggestionsEnabled(boolean enabled) { suggestionsEnabled = enabled; }

    /** Shows English letters; the language button then offers Marathi. */
    public static void onAbcSelected(Translator translator) {
        translator.setCurrentMode("abc");
        showEnglishKeyboard(translator);
        translator.setSuggestionsEnabled(true);
        // The button text is set last and always names the other language, here Marathi.
        translator.abcButton.setText(R.string.marathi);
    }

    /** Shows Marathi letters; the language button then offers abc. */
    public static void onMarathiSelected(Translator translator) {
        translator.setCurrentMode("Marathi");
        showMarathiKeyboard(translator);
        translator.setSuggestionsEnabled(true);
        translator.abcButton.setText(R.string.abc);
    }

    /** The backspace button: deletes one character before the cursor. */
    public static void deleteBeforeCursor(Translator translator) {
        // Deletes one char before the cursor and none after; with the cursor at the start of the
        // field, nothing is removed.
        translator.inputConnection.deleteSurroundingText(1, 0);
    }

    public static void prepareTranslation(Translator translator) {
        // Only shows the shared dialog; TranslateTask.onPostExecute dismisses it.
        TranslationState.INSTANCE.showProgressDialog();
    }

    public static void refreshAd(Translator translator) {
        // Builds a new request on each call; the outcome goes to the ad listener set in onCreate.
        translator.adView.loadAd(new AdRequest.Builder().build());
    }

    /** Shows the candidates in the suggestion views, in order, and empties the views left over. */
    public static void refreshSuggestions(Translator translator) {
        // For 3 candidates, the first 3 views show them and the other seven are set to "".
        TextView[] views = {suggestionView, textView1, textView2, textView3, textView5, textView6, textView7, textView8, textView9, textView10};
        ArrayList<String> candidates = TranslationState.INSTANCE.getCandidates();
        for (int i = 0; i < views.length; i++) {
            // Candidates beyond the number of views are not shown.
            views[i].setText(i < candidates.size() ? candidates.get(i) : "");
        }
    }

    /** Brings the keyboard panel back in place of the translation. */
    public static void reset(Translator translator) {
        // Hides any system keyboard attached to the field's window before the layouts are swapped.
        InputMethodManager imm = (InputMethodManager) translator.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(translator.gujEditText.getWindowToken(), 0);
        // Clears the shared toggled flag in MyEditText as the panel comes back.
        MyEditText.Companion.setToggled(false);
        // GONE removes the translation layout from layout, so the panel takes its space.
        translator.translateLayout.setVisibility(View.GONE);
        translator.gujPanel.setVisibility(View.VISIBLE);
    }

    public static void speak(Translator translator, String text) {
        // QUEUE_FLUSH drops any queued or playing speech, so each call replaces the last
        // utterance.
        translator.textToSpeech.speak(text, TextToSpeech.QUEUE_FLUSH, null, null);
    }

    public static void copyToClipboard(Translator translator, String text) {
        ClipboardManager clipboard = (ClipboardManager) translator.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip replaces the current primary clip; "text" is only its label.
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
    }

    public static void showMarathiKeyboard(Translator translator) {
        showKeyboard(translator, R.xml.marathi, false, true);
    }

    public static void showMarathiShiftKeyboard(Translator translator) {
        showKeyboard(translator, R.xml.marathi_shift, true, true);
    }

    public static void showEnglishKeyboard(Translator translator) {
        showKeyboard(translator, R.xml.abc, false, true);
    }

    public static void showEnglishShiftKeyboard(Translator translator) {
        showKeyboard(translator, R.xml.abc_shift, true, true);
    }

    public static void showMarathiNumberKeyboard(Translator translator) {
        showKeyboard(translator, R.xml.marathi_no, false, false);
    }

    public static void showEnglishNumberKeyboard(Translator translator) {
        showKeyboard(translator, R.xml.english_no, false, false);
    }

    /**
     * Shift layouts pass shifted as true, number layouts pass letters as false, and plain letter
     * layouts pass false and true.
     */
    private static void showKeyboard(Translator translator, int layout, boolean shifted, boolean letters) {
        // A new Keyboard is inflated from the XML resource on every switch.
        translator.keyboardView.setKeyboard(new Keyboard(translator, layout));
        translator.shifted = shifted;
        translator.alphabetMode = letters;
    }

    /** Asks the transliteration service for the Devanagari spellings of a typed Latin word. */
    private static void requestSuggestions(Translator translator, String word) {
        // TranslationState builds the request URL from the word.
        String url = TranslationState.INSTANCE.transliterateUrl(word);
        // The request runs asynchronously; the response goes to LoggingTranslatorResponseListener
        // and errors go to TranslatorErrorLogListener.
        AppController.getInstance().addToRequestQueue(new TranslatorStringRequest(translator, Request.Method.GET, url, new LoggingTranslatorResponseListener(translator), TranslatorErrorLogListener.instance));
    }

    /** Commits each key of the panel to the field; a space ends the word before the cursor and asks for its suggestions. */
    static final class PanelKeyListener implements KeyboardView.OnKeyboardActionListener {
        final Translator translator;

        PanelKeyListener(Translator translator) {
            this.translator = translator;
        }

        @Override
        public void onKey(int primaryCode, int[] keyCodes) {
            // Character.toChars turns a code above 0xFFFF into a two-char surrogate pair, so such
            // keys still commit whole.
            String key = new String(Character.toChars(primaryCode));
            // 32 is the space code; the word is read before the space is committed, so the space
            // is not part of it.
            if (primaryCode == 32) {
                String word = MainActivity.wordBeforeCursor(translator.inputConnection);
                // After a space or at the start of the field the word is empty, so no state
                // changes and nothing is sent.
                if (word.length() > 0) {
                    // Set whether or not a request goes out; for "ghar" a later suggestion tap
                    // deletes 5 chars, the word plus this space.
                    translator.setPendingText(word);
                    // Both the flag and the network are checked again at every space.
                    if (translator.suggestionsEnabled && TranslationState.INSTANCE.isNetworkAvailable(translator)) {
                        requestSuggestions(translator, word);
                    }
                }
            }
            // The key is committed in every case, after the word lookup; a newCursorPosition of 1
            // puts the cursor after it.
            translator.inputConnection.commitText(key, 1);
        }

        @Override
        public void onPress(int primaryCode) {
        }

        @Override
        public void onRelease(int primaryCode) {
        }

        @Override
        public void onText(CharSequence text) {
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

    /** Sends the URL-encoded word with the picked language's code and shows the translation. */
    public final class TranslateTask extends AsyncTask<String, Void, String> {
        @Override
        protected String doInBackground(String... texts) {
            // languagePosition must be a valid index into languages.
            return TranslationState.INSTANCE.translate(encodedWord, getLanguages()[languagePosition]);
        }

        @Override
        protected void onPostExecute(String result) {
            // Runs on the main thread, which makes it safe to dismiss the dialog and update the
            // view here.
            TranslationState.INSTANCE.dismissProgressDialog();
            translateText.setText(result);
        }
    }
}

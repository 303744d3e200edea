package com.teltator.marathikeyboard.Activitys;

import android.os.AsyncTask;
import android.view.View;
import android.view.inputmethod.InputConnection;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

// SKELETON: signatures only, to be implemented.
public final class Translator extends android.support.v7.app.AppCompatActivity {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        public final TextView getSuggestionView() { return null; }
        public final TextView getTextView1() { return null; }
        public final TextView getTextView2() { return null; }
        public final TextView getTextView3() { return null; }
        public final TextView getTextView5() { return null; }
        public final TextView getTextView6() { return null; }
        public final TextView getTextView7() { return null; }
        public final TextView getTextView8() { return null; }
        public final TextView getTextView9() { return null; }
        public final TextView getTextView10() { return null; }
    }

    public Button getAbcButton() { return null; }
    public Button getLanguageLabel() { return null; }
    public EditText getGujEditText() { return null; }
    public TextView getTranslateText() { return null; }
    public LinearLayout getGujPanel() { return null; }
    public LinearLayout getTranslateLayout() { return null; }
    public Spinner getSpinner() { return null; }
    public String[] getLanguages() { return null; }
    public InputConnection getInputConnection() { return null; }
    public String getInputText() { return null; }
    public void setCurrentKey(String key) { }
    public String getPendingText() { return null; }
    public void setPendingText(String text) { }
    public String getWord() { return null; }
    public void setLanguageName(String name) { }
    public void setLayoutName(String name) { }
    public String getSourceText() { return null; }
    public void setPendingSuggestion(String suggestion) { }
    public void setKeyboardType(int type) { }
    public void setComposingBuffer(String buffer) { }
    public void setLastWord(String word) { }
    public boolean isAlphabetMode() { return false; }
    public boolean isShifted() { return false; }
    public void setCurrentMode(String mode) { }
    public void setShiftEnabled(boolean enabled) { }
    public void setSuggestionsEnabled(boolean enabled) { }

    public static void onAbcSelected(Translator translator) { }
    public static void onMarathiSelected(Translator translator) { }
    public static void performAction(Translator translator) { }
    public static void prepareTranslation(Translator translator) { }
    public static void refreshAd(Translator translator) { }
    public static void refreshKeyboard(Translator translator) { }
    public static void refreshSuggestions(Translator translator) { }
    public static void reset(Translator translator) { }
    public static void resetKeyboard(Translator translator) { }
    public static void setTheme(Translator translator, String text) { }
    public static void showEnglishKeyboard(Translator translator) { }
    public static void showMarathiKeyboard(Translator translator) { }
    public static void showMarathiNumberKeyboard(Translator translator) { }
    public static void showMarathiShiftKeyboard(Translator translator) { }
    public static void speakText(Translator translator, String text) { }

    public final class TranslateTask extends AsyncTask<String, Void, String> {
        @Override
        protected String doInBackground(String... texts) { return null; }
    }
}

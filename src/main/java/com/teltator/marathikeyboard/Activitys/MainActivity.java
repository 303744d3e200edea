package com.teltator.marathikeyboard.Activitys;

import android.os.AsyncTask;
import android.text.Spannable;
import android.view.View;
import android.view.inputmethod.InputConnection;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.teltator.marathikeyboard.Utils.MyEditText;

// SKELETON: signatures only, to be implemented.
public final class MainActivity extends android.support.v7.app.AppCompatActivity {
    public static final Companion Companion = new Companion();
    public static MyEditText editText;

    public static final class Companion {
        private Companion() {
        }

        public final MyEditText getEditText() { return editText; }
        public final TextView getInputTextView() { return null; }
        public final TextView getCandidateTextView() { return null; }
        public final TextView getTypedTextView() { return null; }
        public final TextView getTextView1() { return null; }
        public final TextView getTextView2() { return null; }
        public final TextView getTextView3() { return null; }
        public final TextView getTextView4() { return null; }
        public final TextView getTextView5() { return null; }
        public final TextView getTextView6() { return null; }
        public final TextView getTextView7() { return null; }
        public final TextView getTextView8() { return null; }
        public final TextView getSuggestionView1() { return null; }
        public final TextView getSuggestionView2() { return null; }
        public final TextView getSuggestionView3() { return null; }
        public final TextView getSuggestionView4() { return null; }
        public final TextView getSuggestionView5() { return null; }
        public final TextView getSuggestionView6() { return null; }
        public final TextView getSuggestionView7() { return null; }
        public final TextView getSuggestionView8() { return null; }
        public final TextView getSuggestionView9() { return null; }
        public final TextView getSuggestionView10() { return null; }
        public final void setSelectedView(View view) { }
    }

    public Spannable getSpannableText() { return null; }
    public void setSpannableText(Spannable spannable) { }
    public Button getAbcButton() { return null; }
    public LinearLayout getGujaratiLayout() { return null; }
    public b.c.a.f.ExitDialog getPanel() { return null; }
    public String getStatusPrefix() { return null; }
    public String getData() { return null; }
    public String getLastWord() { return null; }
    public boolean isKeyboardEnabled() { return false; }
    public boolean isTyping() { return false; }
    public void setKeyboardMode(String mode) { }
    public void setOfflineMode(boolean offline) { }
    public void setGoogleFetchPending(boolean pending) { }
    public void setPendingText(String text) { }
    public InputConnection getDefaultInputConnection() { return null; }
    public InputConnection getCurrentInputConnection() { return null; }

    public static void setFontName(MainActivity activity, String text) { }
    public static String getTypedText(MainActivity activity) { return null; }
    public static int selectedIndex(MainActivity activity) { return 0; }
    public static int getCursorPosition(MainActivity activity) { return 0; }
    public static void setSelectionStart(MainActivity activity, int start) { }
    public static void setSelectionEnd(MainActivity activity, int end) { }
    public static yuku.ambilwarna.AmbilWarnaDialog getColorPicker(MainActivity activity) { return null; }
    public static void showFontPopupFor(MainActivity activity, View view) { }
    public static void showSizePopupFor(MainActivity activity, View view) { }
    public static void onAbcModeSelected(MainActivity activity) { }
    public static void onMarathiModeSelected(MainActivity activity) { }
    public static void showMarathiKeyboard(MainActivity activity) { }
    public static void showMarathiShiftKeyboard(MainActivity activity) { }
    public static void showAbcKeyboard(MainActivity activity) { }
    public static void showAbcShiftKeyboard(MainActivity activity) { }
    public static void showEnglishNoKeyboard(MainActivity activity) { }
    public static void refreshFirstLayout(MainActivity activity) { }
    public static void refreshSecondLayout(MainActivity activity) { }
    public static void refreshThirdLayout(MainActivity activity) { }
    public static void refreshFourthLayout(MainActivity activity) { }
    public static void refreshFifthLayout(MainActivity activity) { }
    public static void refreshSixthLayout(MainActivity activity) { }
    public static void refreshSeventhLayout(MainActivity activity) { }

    public final class TranslateTask extends AsyncTask<String, Void, String> {
        @Override
        protected String doInBackground(String... texts) { return null; }
    }
}

/*
 * Drives MainActivity as a user would. Each test starts from SplashScreen, builds MainActivity
 * from the intent the splash starts, and taps buttons or the keys of the app's own keyboard panel,
 * idling the main looper afterwards so posted work runs. Network answers come from the local
 * server started before each test. System properties point requests at an unreachable address when
 * a failure is wanted. Asserts read the editor through the static MainActivity.editText, the
 * candidate TextViews, and the shadows of toasts, dialogs and popups.
 */
package com.teltator.marathikeyboard.Activitys;

import static com.teltator.marathikeyboard.TestSupport.awaitMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Editable;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.teltator.marathikeyboard.R;
import com.teltator.marathikeyboard.Utils.AppController;
import com.teltator.marathikeyboard.Utils.CustomTypefaceSpan;
import com.teltator.marathikeyboard.Utils.PreferenceHelper;
import com.teltator.marathikeyboard.Utils.TranslationState;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

import local.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private StandInServer server;
    private MainActivity main;

    @Before
    public void startFromSplash() throws Exception {
        server = StandInServer.start();
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        // Three seconds of main-looper time let the splash screen start its next activity, and
        // that intent then builds MainActivity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        main = Robolectric.buildActivity(MainActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private void click(int id) {
        main.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String text() {
        return MainActivity.editText.getText().toString();
    }

    private TextView view(int id) {
        return (TextView) main.findViewById(id);
    }

    /**
     * Finds the key whose first code matches, taking the last match if there are several, and taps
     * its centre. Key coordinates are relative to the keyboard, so the panel's padding is added. A
     * code with no key on the layout on screen fails the test.
     */
    private void type(int... codes) {
        KeyboardView panel = main.findViewById(R.id.keyboardView);
        for (int code : codes) {
            Keyboard.Key key = null;
            for (Keyboard.Key k : panel.getKeyboard().getKeys()) {
                if (k.codes[0] == code) key = k;
            }
            if (key == null) fail("no key " + code);
            float x = key.x + key.width / 2f + panel.getPaddingLeft(), y = key.y + key.height / 2f + panel.getPaddingTop();
            long t = SystemClock.uptimeMillis();
            panel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
            // Down and up only 10 ms apart count as a tap, not a long press.
            panel.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, x, y, 0));
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void type(String latin) {
        // Each char is used as its own key code, for example 'n' as 110, so every char needs a key
        // on the current layout.
        for (char c : latin.toCharArray()) type(c);
    }

    private void goOffline() {
        ConnectivityManager cm = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network is how the app is expected to see the device as offline.
        shadowOf(cm).setActiveNetworkInfo(null);
    }

    private int firstKey() {
        // The first key's code tells which layout is on screen.
        return ((KeyboardView) main.findViewById(R.id.keyboardView)).getKeyboard().getKeys().get(0).codes[0];
    }

    @Test
    public void keysInEachModeTypeIntoTheEditorAndThePanelShowsAndHides() {
        type(2344);                               // Marathi: न
        click(R.id.shiftButton);
        type(2310);                               // Marathi_Shift: आ
        click(R.id.numbersButton);
        type(2407);                               // Marathi_No: १
        click(R.id.abcButton);
        assertEquals("मराठी", view(R.id.abcButton).getText().toString());
        type('a');                                // abc
        click(R.id.shiftButton);
        type('A');                                // ABC
        click(R.id.numbersButton);
        type('1', 32);                            // English_No
        assertEquals("नआ१aA1 ", text());
        View backspace = main.findViewById(R.id.backspaceButton);
        // Starting from "नआ१aA1 ", one click and one long click together are expected to leave
        // "नआ१aA", two characters fewer.
        backspace.performClick();
        backspace.performLongClick();
        assertEquals("नआ१aA", text());

        View panel = main.findViewById(R.id.gujaratiLayout);
        // The panel hides when the system keyboard is chosen. It returns through the keyboard
        // button or a tap on the editor, and a long press on either of them hides it again.
        click(R.id.switchKeyboardButton);
        assertEquals(View.GONE, panel.getVisibility());
        click(R.id.keyboardButton);               // nothing has focus, as when the app starts
        assertEquals(View.VISIBLE, panel.getVisibility());
        MainActivity.editText.performLongClick();
        assertEquals(View.GONE, panel.getVisibility());
        click(R.id.editText);
        assertEquals(View.VISIBLE, panel.getVisibility());
        main.findViewById(R.id.keyboardButton).performLongClick();
        assertEquals(View.GONE, panel.getVisibility());
    }

    @Test
    public void shiftNumbersAndLanguageButtonsSwitchModes() {
        // Each pair holds a button to click and the first key code expected after it, starting on
        // plain Marathi, whose first key is 2376. Two shifts return to 2376. From numbers, shift
        // gives 2324 just as shift alone did, and a second numbers click goes back to 2376.
        // English repeats the pattern from 'q'.
        int[][] steps = {
                {R.id.shiftButton, 2324}, {R.id.shiftButton, 2376}, {R.id.numbersButton, 2407},
                {R.id.shiftButton, 2324}, {R.id.numbersButton, 2407}, {R.id.numbersButton, 2376},
                {R.id.abcButton, 'q'}, {R.id.shiftButton, 'Q'}, {R.id.shiftButton, 'q'},
                {R.id.numbersButton, '1'}, {R.id.shiftButton, 'Q'}, {R.id.numbersButton, '1'},
                {R.id.numbersButton, 'q'}, {R.id.abcButton, 2376}};
        for (int[] step : steps) {
            click(step[0]);
            assertEquals(step[1], firstKey());
        }
        // Back on Marathi, the language button reads abc again; while English was showing it read
        // the Marathi label.
        assertEquals("abc", view(R.id.abcButton).getText().toString());
    }

    @Test
    public void namasteGetsSuggestionsOnlineAndATapReplacesTheWord() {
        click(R.id.abcButton);
        // English letters followed by a space end the word. The online answer fills the first
        // candidate, while typedTextView keeps the Latin word.
        type("namaste");
        type(32);
        awaitMain(() -> view(R.id.textView1).length() > 0);
        assertEquals("नमस्ते", view(R.id.textView1).getText().toString());
        assertEquals("namaste", view(R.id.typedTextView).getText().toString());
        // Tapping the candidate replaces the Latin word in the editor.
        click(R.id.textView1);
        assertEquals("नमस्ते", text());
    }

    @Test
    public void offlineNamasteComesFromTheLetterMapAndTheDictionary() {
        goOffline();
        click(R.id.abcButton);
        // Offline no request is waited for: a single letter's candidates show as soon as it is
        // typed.
        type("n");
        assertEquals("न", view(R.id.textView1).getText().toString());
        assertEquals("ण", view(R.id.textView2).getText().toString());
        click(R.id.textView1);                    // English offline: the letter is replaced
        type("m");
        click(R.id.textView1);
        assertEquals("नम", text());

        click(R.id.abcButton);
        type(32);                                 // Marathi: the word ends
        int[] ids = {R.id.textView1, R.id.textView2, R.id.textView3, R.id.textView4, R.id.textView5, R.id.textView6, R.id.textView7, R.id.textView8};
        StringBuilder shown = new StringBuilder();
        for (int id : ids) shown.append(view(id).getText()).append(' ');
        // The eight candidate views hold the dictionary words for the prefix नम, in the same order
        // DictionaryDatabaseTest expects.
        assertEquals("नमक नमन नमस्कार नमस्ते नमाज नमुना नमूद नम्र ", shown.toString());
        click(R.id.textView4);                    // the word and its space are replaced
        assertEquals("नमस्ते", text());

        click(R.id.clearButton);
        click(R.id.abcButton);
        // Each letter is followed by a pick from its candidates: p with the first, t with the
        // third, then x and r with the first, which builds पत्र.
        int[] picks = {R.id.textView1, R.id.textView3, R.id.textView1, R.id.textView1};
        for (int i = 0; i < picks.length; i++) {
            type("ptxr".charAt(i));
            click(picks[i]);
        }
        assertEquals("पत्र", text());
    }

    @Test
    public void theSelectionTakesAFontASizeAndAColour() {
        MainActivity.editText.setText("नमस्ते मित्र");
        // The selection covers the six chars of नमस्ते, so every span must start at 0 and end at
        // 6.
        MainActivity.editText.setSelection(0, 6);
        click(R.id.fontButton);
        PopupWindow popup = shadowOf(main.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.lokFont).performClick();
        click(R.id.sizeButton);
        popup = shadowOf(main.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.size24).performClick();
        // The colour dialog's positive button is expected to apply its initial colour, 0xFFFF0000.
        click(R.id.colourButton);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Editable text = MainActivity.editText.getText();
        Object[] spans = {text.getSpans(0, 6, CustomTypefaceSpan.class)[0],
                text.getSpans(0, 6, AbsoluteSizeSpan.class)[0], text.getSpans(0, 6, ForegroundColorSpan.class)[0]};
        for (Object span : spans) {
            assertEquals(0, text.getSpanStart(span));
            assertEquals(6, text.getSpanEnd(span));
        }
        assertEquals(24, ((AbsoluteSizeSpan) spans[1]).getSize());
        assertEquals(0xFFFF0000, ((ForegroundColorSpan) spans[2]).getForegroundColor());
    }

    @Test
    public void twoWordsTranslateAndAnEmptyFieldShowsTheMessage() {
        MainActivity.editText.setText("  नमस्ते मित्र ");
        // The surrounding spaces are expected to be trimmed in the editor itself before the text
        // is translated.
        click(R.id.translateButton);
        assertEquals("नमस्ते मित्र", text());
        awaitMain(() -> view(R.id.translatedText).length() > 0);
        assertEquals("namastē mitra", view(R.id.translatedText).getText().toString());

        click(R.id.clearButton);
        assertEquals("", text());
        // With the editor cleared, translating is answered with a toast.
        click(R.id.translateButton);
        assertEquals("Please Enter the text", ShadowToast.getTextOfLatestToast());
    }

    private String opened(int id) {
        click(id);
        Intent intent = shadowOf(main).getNextStartedActivity();
        // Activity intents yield their short class name. The market links carry no component, so
        // their URI is returned instead.
        return intent.getComponent() != null ? intent.getComponent().getShortClassName() : intent.getDataString();
    }

    @Test
    public void everyDestinationOpensAndBackShowsTheExitDialog() {
        assertEquals(".Activitys.Translator", opened(R.id.translatorButton));
        assertEquals(".Activitys.Translator", opened(R.id.translatorAdButton));
        assertEquals(".Activitys.AboutUS", opened(R.id.aboutButton));
        assertEquals(".Activitys.KeyboardSetting", opened(R.id.addKeyboardButton));
        assertEquals(".Activitys.GuideActivity", opened(R.id.guideButton));
        assertEquals(".Keyboard.ImePreferences", opened(R.id.settingsButton));
        assertEquals("market://details?id=com.teltator.marathikeyboard", opened(R.id.rateButton));
        assertEquals("market://details?id=com.example.hdwallpaper", opened(R.id.moreAppsButton));
        click(R.id.exitButton);
        // While the don't-ask flag is unset, both the exit button and Back show the exit panel,
        // and neither one finishes the activity.
        assertTrue(main.getPanel().isShowing());
        ShadowDialog.getLatestDialog().dismiss();
        main.onBackPressed();
        assertTrue(main.getPanel().isShowing());
        assertFalse(main.isFinishing());
    }

    @Test
    public void emptyAndFailedResponsesLeaveNoSuggestionsAndNoTranslation() {
        AtomicInteger finished = new AtomicInteger();
        // Counting finished requests lets each step wait for its own answer, the failed one
        // included, since a failure also finishes the request.
        AppController.getInstance().getRequestQueue().addRequestEventListener((request, event) -> {
            if (event == RequestQueue.RequestEvent.REQUEST_FINISHED) finished.incrementAndGet();
        });
        click(R.id.abcButton);
        type("namaste ");
        awaitMain(() -> finished.get() == 1);
        assertEquals("नमस्ते", view(R.id.textView1).getText().toString());
        type(", ");                               // the service answers []
        awaitMain(() -> finished.get() == 2);
        assertEquals("", view(R.id.textView1).getText().toString());
        assertTrue(TranslationState.INSTANCE.getCandidates().isEmpty());

        // Port 1 on the loopback address makes the transliteration request fail, and the failure
        // is expected to leave the candidates empty.
        String dead = "http://127.0.0.1:1/";
        System.setProperty(StandInServer.TRANSLITERATE_PROPERTY, dead);
        type("namaste ");
        awaitMain(() -> finished.get() == 3);
        assertEquals("", view(R.id.textView1).getText().toString());

        System.setProperty(StandInServer.TRANSLATE_PROPERTY, dead);
        MainActivity.editText.setText("नमस्ते");
        main.findViewById(R.id.translateButton).performClick();
        // The progress dialog shows while translating and closes after the failure, leaving the
        // translation empty.
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        awaitMain(() -> !progress.isShowing());
        assertEquals("", view(R.id.translatedText).getText().toString());
    }

    private void backAndChoose(int button) {
        main.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theExitDialogsChoicesStayLeaveOrLeaveForGood() {
        // The negative button closes the dialog and keeps the activity open.
        backAndChoose(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(main.isFinishing());
        assertFalse(main.getPanel().isShowing());
        // The positive button finishes the activity without saving the don't-ask flag.
        backAndChoose(DialogInterface.BUTTON_POSITIVE);
        assertTrue(main.isFinishing());
        assertFalse(PreferenceHelper.INSTANCE.getFlag(main));

        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The neutral button finishes the activity and saves the flag in PreferenceHelper.
        backAndChoose(DialogInterface.BUTTON_NEUTRAL);
        assertTrue(main.isFinishing());
        assertTrue(PreferenceHelper.INSTANCE.getFlag(main));

        // The saved flag carries over to this new activity, so Back finishes it directly and no
        // panel shows.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.onBackPressed();
        assertTrue(main.isFinishing());
        assertFalse(main.getPanel().isShowing());
    }
}

/*
 * Robolectric tests of the Translator activity, run with a local server that is started before
 * each test and stopped after it. Tests enter text either with setText or with touches on the
 * activity's KeyboardView, pick languages in the spinner or press its buttons, and then check the
 * output views, toasts, dialogs, clipboard, share intent and speech. Expected translations are
 * computed in the test with ICU Transliterator. Results arrive after the click returns, so tests
 * wait with awaitMain, while idle() advances the paused main looper so that posted work runs.
 * MyEditText's toggled flag and Translator's suggestion view are held in companion objects, so
 * they are shared across activity instances.
 */
package com.teltator.marathikeyboard.Activitys;

import static com.teltator.marathikeyboard.TestSupport.awaitMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.ibm.icu.text.Transliterator;
import com.teltator.marathikeyboard.R;
import com.teltator.marathikeyboard.Utils.MyEditText;

import java.time.Duration;

import local.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TranslatorTest {
    private StandInServer server;
    private Translator translator;

    /**
     * The property is set before the activity is built, and idle then runs the work that setup
     * posts, such as the spinner's first selection callback.
     */
    @Before
    public void start() throws Exception {
        // Spinner.setSelection lays out and notifies as on a device, with the selected view.
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        server = StandInServer.start();
        translator = Robolectric.buildActivity(Translator.class).setup().get();
        idle();
    }

    @After
    public void stop() {
        // Cleared so that real spinner selection does not carry over into other test classes
        // running in the same JVM.
        System.clearProperty("robolectric.useRealSpinnerSelection");
        server.stop();
    }

    /**
     * Runs main-looper tasks that fall due within the next 100 ms of simulated time; work posted
     * to run later stays queued.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private void click(int id) {
        translator.findViewById(id).performClick();
        idle();
    }

    /** Touches the keys of the panel's current keyboard that carry these characters. */
    private void type(String text) {
        KeyboardView panel = translator.findViewById(R.id.keyboardView);
        // Each character presses every key whose primary code equals it; a character with no such
        // key is skipped without failing, and no idle runs between presses.
        for (char c : text.toCharArray()) {
            for (Keyboard.Key key : panel.getKeyboard().getKeys()) {
                if (key.codes[0] == c) {
                    // Key coordinates are relative to the keyboard area, so the view's padding is
                    // added to hit the centre of the key inside the view.
                    float x = panel.getPaddingLeft() + key.x + key.width / 2f;
                    float y = panel.getPaddingTop() + key.y + key.height / 2f;
                    panel.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
                    // The up event follows 10 ms after the down event, a short tap that should not
                    // count as a long press.
                    panel.onTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0));
                }
            }
        }
    }

    /**
     * The primary code of the first key identifies which keyboard the panel currently shows.
     */
    private int firstKey() {
        KeyboardView panel = translator.findViewById(R.id.keyboardView);
        return panel.getKeyboard().getKeys().get(0).codes[0];
    }

    private String clipboard() {
        ClipboardManager clipboard = (ClipboardManager) translator.getSystemService(Context.CLIPBOARD_SERVICE);
        // Throws if nothing has been copied, because there is then no primary clip.
        return clipboard.getPrimaryClip().getItemAt(0).getText().toString();
    }

    private String shared() {
        // Sharing must start a chooser; the text is read from the wrapped intent's EXTRA_TEXT.
        Intent chooser = shadowOf(translator).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
    }

    private String spoken() {
        // Reads from the most recently created TextToSpeech instance.
        return shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getLastSpokenText();
    }

    /**
     * Picking spinner position 1 shows the Devanagari result and swaps the input panel for the
     * output layout; position 5 then replaces it with the Tamil result for the same input.
     */
    @Test
    public void translatesTwoWordsIntoEachLanguagePickedInTheSpinner() {
        TextView output = translator.getTranslateText();
        translator.getGujEditText().setText("namaste mitra");
        translator.getSpinner().setSelection(1);
        idle();
        awaitMain(() -> output.length() > 0);
        assertEquals(Transliterator.getInstance("Any-Devanagari").transliterate("namaste mitra"), output.getText().toString());
        assertEquals(View.GONE, translator.getGujPanel().getVisibility());
        assertEquals(View.VISIBLE, translator.getTranslateLayout().getVisibility());

        translator.getSpinner().setSelection(5);
        idle();
        // The Devanagari result begins with न, so this waits until the Tamil result has replaced
        // it.
        awaitMain(() -> !output.getText().toString().startsWith("न"));
        assertEquals(Transliterator.getInstance("Any-Tamil").transliterate("namaste mitra"), output.getText().toString());
    }

    @Test
    public void translateButtonShowsProgressUntilTheTranslationArrives() {
        TextView output = translator.getTranslateText();
        // The surrounding spaces are expected to be trimmed, since the expected value
        // transliterates only "नमस्ते".
        translator.getGujEditText().setText(" नमस्ते ");
        translator.findViewById(R.id.translateButton).performClick();
        // The progress dialog is already showing before any idle, and the awaited output is
        // expected to dismiss it.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        awaitMain(() -> output.length() > 0);
        assertEquals(Transliterator.getInstance("Any-Latin").transliterate("नमस्ते"), output.getText().toString());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void blankInputShowsTheMessageAndSendsNothing() {
        // The spinner's first selection at start is no pick: the screen opens with the panel.
        assertNull(ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, translator.getGujPanel().getVisibility());
        translator.getGujEditText().setText("  ");
        click(R.id.translateButton);
        assertEquals("Please Enter the text", ShadowToast.getTextOfLatestToast());
        // No dialog means no request was started for blank input.
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(View.VISIBLE, translator.getTranslateLayout().getVisibility());
    }

    /**
     * With no active network, the translate button shows the network toast, and a typed word
     * followed by a space produces no suggestion.
     */
    @Test
    public void offlineNeitherTranslatesNorAsksForSuggestions() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) translator.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        translator.getGujEditText().setText("नमस्ते");
        click(R.id.translateButton);
        assertEquals("Check your network connection..!", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());

        click(R.id.abcButton);
        type("namaste ");
        // The sleep and idle give any background work time to post its result back, so empty
        // fields show that nothing arrived, not that nothing had arrived yet.
        Thread.sleep(500);
        idle();
        assertEquals("", translator.getTranslateText().getText().toString());
        assertEquals("", Translator.Companion.getSuggestionView().getText().toString());
    }

    @Test
    public void typedWordGetsSuggestionsAndATappedOneReplacesIt() {
        // Typing namastx, deleting the x and typing "e " leaves "namaste "; the space asks for
        // suggestions, and tapping the first suggestion replaces the word and its trailing space
        // with "नमस्ते".
        click(R.id.abcButton);
        type("namastx");
        click(R.id.backspaceButton);
        type("e ");
        assertEquals("namaste ", translator.getGujEditText().getText().toString());
        TextView first = Translator.Companion.getSuggestionView();
        awaitMain(() -> first.length() > 0);
        assertEquals("नमस्ते", first.getText().toString());
        first.performClick();
        assertEquals("नमस्ते", translator.getGujEditText().getText().toString());
    }

    /**
     * A space after a long-press of backspace asks for "ghar", and a space after a tap of
     * backspace asks for "pani"; the lookup uses the word left before the cursor.
     */
    @Test
    public void aSpaceAsksForTheWordBeforeTheCursorAfterAnyBackspace() {
        click(R.id.abcButton);
        type("gharx");
        translator.findViewById(R.id.backspaceButton).performLongClick();
        type(" ");
        TextView first = Translator.Companion.getSuggestionView();
        awaitMain(() -> first.length() > 0);
        assertEquals("घर", first.getText().toString());
        first.performClick();
        assertEquals("घर", translator.getGujEditText().getText().toString());

        click(R.id.clearButton);
        type("pan ");
        // Waits for the exact text because the suggestion view still holds the earlier result.
        awaitMain(() -> first.getText().toString().equals("पन"));
        click(R.id.backspaceButton);
        type("i ");
        awaitMain(() -> first.getText().toString().equals("पनि"));
        first.performClick();
        assertEquals("पनि", translator.getGujEditText().getText().toString());
    }

    /**
     * Each step clicks a button and expects the first key code of the keyboard it switches to.
     * Shift and the number button each toggle and come back, and abc switches between the
     * keyboards whose first keys are 2376 and 113. From a number keyboard, abc goes to the other
     * keyboard than the one the number button was pressed on: after 113 and 49, abc gives 2376,
     * and after 2376 and 2407, abc gives 113.
     */
    @Test
    public void modeButtonsSwitchThePanelKeyboards() {
        assertEquals(2376, firstKey());
        int[][] steps = {
                {R.id.shiftButton, 2324}, {R.id.shiftButton, 2376}, {R.id.numberButton, 2407}, {R.id.numberButton, 2376},
                {R.id.abcButton, 113}, {R.id.shiftButton, 81}, {R.id.shiftButton, 113}, {R.id.numberButton, 49},
                {R.id.abcButton, 2376}, {R.id.numberButton, 2407}, {R.id.abcButton, 113}, {R.id.numberButton, 49}};
        for (int[] step : steps) {
            click(step[0]);
            assertEquals(step[1], firstKey());
        }
        assertEquals(translator.getString(R.string.marathi), translator.getAbcButton().getText().toString());
        // The last step leaves the keyboard whose first key is 49, so touching the keys for 1 and
        // 2 writes "12".
        type("12");
        assertEquals("12", translator.getGujEditText().getText().toString());
    }

    @Test
    public void backspaceHideToggleAndTouchResetDriveThePanel() {
        // The flag is static, so it is reset first for the final assertion to show that the touch
        // clears it.
        MyEditText.Companion.setToggled(false);
        type("बह");
        click(R.id.backspaceButton);
        assertEquals("ब", translator.getGujEditText().getText().toString());
        // After one tap of backspace leaves "ब", a long-press of backspace must leave the field
        // empty.
        translator.findViewById(R.id.backspaceButton).performLongClick();
        assertEquals("", translator.getGujEditText().getText().toString());

        // Hide removes the panel, the first toggle shows the output layout, and the second toggle
        // brings the panel back and hides the output layout.
        click(R.id.hideButton);
        assertEquals(View.GONE, translator.getGujPanel().getVisibility());
        click(R.id.toggleButton);
        assertEquals(View.VISIBLE, translator.getTranslateLayout().getVisibility());
        click(R.id.toggleButton);
        assertEquals(View.VISIBLE, translator.getGujPanel().getVisibility());
        assertEquals(View.GONE, translator.getTranslateLayout().getVisibility());

        // A third toggle shows the output layout again, and a touch-down on the input field must
        // restore the panel and clear the toggled flag.
        click(R.id.toggleButton);
        translator.getGujEditText().dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        assertEquals(View.VISIBLE, translator.getGujPanel().getVisibility());
        assertEquals(View.GONE, translator.getTranslateLayout().getVisibility());
        assertFalse(MyEditText.Companion.isToggled());
    }

    /**
     * Copy, share and speak work on trimmed text for both the input field and the output field,
     * and sharing prefixes "Word :- "; after clear empties both fields, copy shows the empty-input
     * toast.
     */
    @Test
    public void copiesSharesSpeaksAndClearsBothFields() {
        translator.getGujEditText().setText(" नमस्ते ");
        click(R.id.copyButton);
        assertEquals("नमस्ते", clipboard());
        assertEquals("Copy", ShadowToast.getTextOfLatestToast());
        click(R.id.shareButton);
        assertEquals("Word :- नमस्ते", shared());
        click(R.id.speakButton);
        assertEquals("नमस्ते", spoken());

        translator.getTranslateText().setText("नमस्कार\n");
        click(R.id.copyTextButton);
        assertEquals("नमस्कार", clipboard());
        click(R.id.shareTextButton);
        assertEquals("Word :- नमस्कार", shared());
        click(R.id.speakTextButton);
        assertEquals("नमस्कार", spoken());

        click(R.id.clearButton);
        assertEquals("", translator.getGujEditText().getText().toString());
        assertEquals("", translator.getTranslateText().getText().toString());
        click(R.id.copyButton);
        assertEquals("Oops write Something", ShadowToast.getTextOfLatestToast());
    }
}

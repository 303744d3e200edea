/*
 * Tests the SoftKeyboard service as the framework would drive it. start builds a focused EditText
 * with the given input type and IME options, sets an mr_IN keyboard subtype, creates the service,
 * gives its window a token, binds input and shows the window. The helpers press keys by sending
 * touches to key centres and read the field text; they read the candidate strip's private fields
 * by reflection. Before each test the transliteration URL property is set so that lookups fail,
 * and it is cleared afterwards. The tests cover typing across layouts, shift, the toggle, the
 * enter action, feedback, theme, and the fallback when lookups fail or return nothing.
 */
package com.teltator.marathikeyboard.Keyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.inputmethodservice.Keyboard;
import android.media.AudioManager;
import android.os.Binder;
import android.os.IBinder;
import android.os.Looper;
import android.os.SystemClock;
import android.os.Vibrator;
import android.text.InputType;
import android.view.MotionEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethod;
import android.view.inputmethod.InputMethodManager;
import android.view.inputmethod.InputMethodSubtype;
import android.widget.EditText;

import com.teltator.marathikeyboard.R;
import com.teltator.marathikeyboard.TestSupport;
import com.teltator.marathikeyboard.Utils.FeedbackSettings;
import com.teltator.marathikeyboard.Utils.SessionManager;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import local.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAudioManager;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowVibrator;
import org.robolectric.shadows.ShadowViewRootImpl;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

@RunWith(RobolectricTestRunner.class)
public class SoftKeyboardTest {
    /**
     * Set by start or read from the runtime, and shared by every helper; view is only valid after
     * start has shown the window.
     */
    private Application app;
    private EditText field;
    private SoftKeyboard kb;
    private InputMethod im;
    private LatinKeyboardView view;

    @Before
    public void unreachableService() {
        app = RuntimeEnvironment.getApplication();
        // Points transliteration at a loopback port so lookups fail;
        // anUnreachableServiceOrAnEmptyAnswerLeavesTheTypedLettersToCommit relies on the resulting
        // error log.
        System.setProperty("marathi.transliterate.url", "http://127.0.0.1:1/transliterate");
    }

    @After
    public void clearAddress() {
        // Cleared so the property does not leak into later tests in the same JVM.
        System.clearProperty("marathi.transliterate.url");
    }

    /** A focused field in an activity, bound to the keyboard as the framework binds it, input view shown. */
    private void start(int inputType, int imeOptions) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        field = new EditText(activity);
        field.setInputType(inputType);
        field.setImeOptions(imeOptions);
        activity.setContentView(field);
        field.requestFocus();
        ((ShadowViewRootImpl) Shadow.extract(field.getViewRootImpl())).callWindowFocusChanged(true);
        shadowOf(app.getSystemService(InputMethodManager.class)).setCurrentInputMethodSubtype(
                new InputMethodSubtype.InputMethodSubtypeBuilder().setSubtypeLocale("mr_IN").setSubtypeMode("keyboard").build());
        kb = Robolectric.buildService(SoftKeyboard.class).create().get();
        im = kb.onCreateInputMethodInterface();
        // what attachToken does past the window context step, which Robolectric has no display area for
        ReflectionHelpers.callInstanceMethod(kb.getWindow(), "setToken", ClassParameter.from(IBinder.class, new Binder()));
        // Input is bound before showWindow, and the keyboard view is fetched only after the window
        // is shown and the looper idled.
        restart();
        kb.showWindow(true);
        idle();
        view = SoftKeyboard.getKeyboardView(kb);
    }

    /**
     * Starts input again with a fresh EditorInfo, so the service re-reads the field's current
     * imeOptions and the saved background; the enter and theme tests depend on this.
     */
    private void restart() {
        EditorInfo info = new EditorInfo();
        im.startInput(field.onCreateInputConnection(info), info);
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns the first key on the current layout whose primary code matches, or fails the test if
     * there is none.
     */
    private Keyboard.Key key(int code) {
        for (Keyboard.Key k : view.getKeyboard().getKeys()) {
            if (k.codes[0] == code) {
                return k;
            }
        }
        throw new AssertionError("no key " + code);
    }

    /**
     * Holds the key for holdMillis of looper time between down and up, so timers such as long
     * press can fire. For example, 1000 ms on KEYCODE_CANCEL opens the settings, while 10 ms is a
     * plain tap. The up event's time includes that advance.
     */
    private void press(int code, long holdMillis) {
        Keyboard.Key k = key(code);
        float x = view.getPaddingLeft() + k.x + k.width / 2f;
        float y = view.getPaddingTop() + k.y + k.height / 2f;
        long down = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(holdMillis));
        view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    /**
     * Each character is used as a key code, so the current layout must have a key with that code.
     */
    private void type(String text) {
        for (char c : text.toCharArray()) {
            press(c, 10);
        }
    }

    private String text() {
        return field.getText().toString();
    }

    private void toggle() {
        kb.getWindow().findViewById(R.id.keyboardToggle).performClick();
        idle();
    }

    private CandidateView candidateView() {
        // Reads the service's private candidate strip by reflection.
        return ReflectionHelpers.getField(kb, "mCandidateView");
    }

    private List<String> candidates() {
        List<String> shown = ReflectionHelpers.getField(candidateView(), "candidates");
        // The strip's list is null until candidates are first set; that case is treated as empty.
        return shown == null ? new ArrayList<>() : shown;
    }

    @Test
    public void keysOfEachLayoutTypeIntoTheField() {
        // Traces one field through every layout. क goes in on Marathi, and after toggling, shift
        // capitalises only the next letter, giving "Ab". The symbols layout adds "1,", delete
        // removes ",", then space follows. Code 10 inserts a newline because the field is
        // multi-line. The result is "कAb1 \n".
        start(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE, 0);
        type("क");
        toggle();
        press(LatinKeyboardView.Companion.getKeyCodeShift(), 10);
        type("ab");
        press(Keyboard.KEYCODE_MODE_CHANGE, 10);
        type("1,");
        press(LatinKeyboardView.Companion.getKeyCodeDelete(), 10);
        type(" ");
        press(10, 10);
        assertEquals("कAb1 \n", text());
        press(Keyboard.KEYCODE_CANCEL, 1000);
        assertEquals(ImePreferences.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void namasteOnQwertyShowsDevanagariCandidatesAndATouchedOneLandsInTheField() throws Exception {
        StandInServer server = StandInServer.start();
        try {
            start(InputType.TYPE_CLASS_TEXT, 0);
            toggle();
            type("namaste");
            // The server's answer includes the Latin word, and candidate 0 is a word in the
            // Devanagari block, U+0900 to U+097F, already shown in the field as composing text.
            TestSupport.awaitMain(() -> candidates().contains("namaste"));
            String word = candidates().get(0);
            assertTrue(word, word.matches("[\\u0900-\\u097F]+"));
            assertEquals(word, text());
            CandidateView strip = candidateView();
            long down = SystemClock.uptimeMillis();
            // A touch at (5, 5) falls on the leftmost candidate.
            strip.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 5, 5, 0));
            idle();
            // the frame drawn after the touch-down marks the candidate under the finger
            strip.draw(new Canvas(Bitmap.createBitmap(strip.getWidth(), strip.getHeight(), Bitmap.Config.ARGB_8888)));
            strip.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, 5, 5, 0));
            idle();
            // After the candidate is chosen the strip is cleared, and a space commits the word
            // followed by the space.
            assertTrue(candidates().isEmpty());
            type(" ");
            assertEquals(word + " ", text());
        } finally {
            server.stop();
        }
    }

    @Implements(AudioManager.class)
    public static class ClickShadow extends ShadowAudioManager {
        static int clicks;

        @Implementation
        protected void playSoundEffect(int effectType) {
            clicks++;
        }
    }

    @Test
    @Config(shadows = ClickShadow.class)
    public void aKeyPressClicksAndVibratesAsTheSettingsStandAtThePress() {
        start(InputType.TYPE_CLASS_TEXT, 0);
        ClickShadow.clicks = 0;
        ShadowVibrator vibrator = shadowOf((Vibrator) kb.getSystemService(Context.VIBRATOR_SERVICE));
        // The first flag turns on the click and the second the vibration, as the two presses show.
        // With sound off, the count stays at 1 after the second press.
        FeedbackSettings.INSTANCE.saveSettings(app, true, false);
        type("क");
        assertEquals(1, ClickShadow.clicks);
        assertFalse(vibrator.isVibrating());
        FeedbackSettings.INSTANCE.saveSettings(app, false, true);
        type("क");
        assertEquals(1, ClickShadow.clicks);
        assertTrue(vibrator.isVibrating());
    }

    @Test
    public void theSavedThemeIsTheKeyboardBackground() {
        // The saved name "keyboard_bg3" becomes that drawable resource, and "white" becomes a
        // white ColorDrawable; the new value takes effect on the next input start.
        new SessionManager(app).setSavedBgImage("keyboard_bg3");
        start(InputType.TYPE_CLASS_TEXT, 0);
        assertEquals(R.drawable.keyboard_bg3, shadowOf(view.getBackground()).getCreatedFromResId());
        new SessionManager(app).setSavedBgImage("white");
        restart();
        assertEquals(Color.WHITE, ((ColorDrawable) view.getBackground()).getColor());
    }

    @Test
    public void shiftOnMarathiShowsTheShiftedLettersAndShiftAgainBringsMarathiBack() {
        // IME_ACTION_GO is set so the check below shows that the shifted layout's enter key also
        // carries the action icon.
        start(InputType.TYPE_CLASS_TEXT, EditorInfo.IME_ACTION_GO);
        int shift = LatinKeyboardView.Companion.getKeyCodeShift();
        press(shift, 10);
        assertSame(SoftKeyboard.getMarathiShiftKeyboard(kb), view.getKeyboard());
        assertEquals(R.mipmap.ic_go, shadowOf(key(10).icon).getCreatedFromResId());
        type("घ");
        // A second shift returns to the Marathi layout, so र is typed unshifted and the field
        // reads "घर".
        press(shift, 10);
        type("र");
        assertEquals("घर", text());
        press(shift, 10);
        press(shift, 10);
        assertSame(SoftKeyboard.getMarathiKeyboard(kb), view.getKeyboard());
        // Toggling from the shifted Marathi layout goes to QWERTY, not back to Marathi.
        press(shift, 10);
        toggle();
        assertSame(SoftKeyboard.getQwertyKeyboard(kb), view.getKeyboard());
    }

    @Test
    public void theToggleCyclesMarathiAndQwertyAndTakesSymbolsToQwerty() {
        start(InputType.TYPE_CLASS_TEXT, 0);
        assertSame(SoftKeyboard.getMarathiKeyboard(kb), view.getKeyboard());
        toggle();
        assertSame(SoftKeyboard.getQwertyKeyboard(kb), view.getKeyboard());
        toggle();
        assertSame(SoftKeyboard.getMarathiKeyboard(kb), view.getKeyboard());
        // Symbols reached from Marathi still toggle to QWERTY, and two mode changes on QWERTY come
        // back to QWERTY.
        press(Keyboard.KEYCODE_MODE_CHANGE, 10);
        assertSame(SoftKeyboard.getSymbolsKeyboard(kb), view.getKeyboard());
        toggle();
        assertSame(SoftKeyboard.getQwertyKeyboard(kb), view.getKeyboard());
        press(Keyboard.KEYCODE_MODE_CHANGE, 10);
        press(Keyboard.KEYCODE_MODE_CHANGE, 10);
        assertSame(SoftKeyboard.getQwertyKeyboard(kb), view.getKeyboard());
    }

    @Test
    public void theEnterKeyShowsTheFieldsActionAndPerformsIt() {
        int[] actions = {EditorInfo.IME_ACTION_SEND, EditorInfo.IME_ACTION_GO, EditorInfo.IME_ACTION_SEARCH, EditorInfo.IME_ACTION_NEXT, EditorInfo.IME_ACTION_DONE};
        int[] icons = {R.mipmap.ic_send, R.mipmap.ic_go, R.mipmap.ic_search1, R.mipmap.ic_next, R.mipmap.ic_enter};
        start(InputType.TYPE_CLASS_TEXT, actions[0]);
        // Each action gets its own icon, and only SEND also labels the key "Send"; the rest have a
        // null label.
        for (int i = 0; i < actions.length; i++) {
            field.setImeOptions(actions[i]);
            restart();
            Keyboard.Key enter = key(10);
            assertEquals(icons[i], shadowOf(enter.icon).getCreatedFromResId());
            assertEquals(i == 0 ? "Send" : null, enter.label == null ? null : enter.label.toString());
        }
        List<Integer> performed = new ArrayList<>();
        field.setOnEditorActionListener((v, action, event) -> performed.add(action));
        // The field ends on IME_ACTION_DONE, so enter performs that action once and inserts no
        // newline.
        press(10, 10);
        assertEquals(List.of(EditorInfo.IME_ACTION_DONE), performed);
        assertEquals("", text());
    }

    @Test
    public void anUnreachableServiceOrAnEmptyAnswerLeavesTheTypedLettersToCommit() {
        start(InputType.TYPE_CLASS_TEXT, 0);
        toggle();
        type("ab");
        // Waits for the status error that the failed lookup logs; the typed letters stay in the
        // field meanwhile.
        TestSupport.awaitMain(() -> !ShadowLog.getLogsForTag("MarathiStatus:  error").isEmpty());
        assertEquals("ab", text());
        // An answer for the typed word "ab" whose hws list is empty, fed straight to both
        // listeners.
        String empty = "[{\"ew\":\"ab\",\"hws\":[]}]";
        new SuggestionResponseListener<>(kb).onResponse(empty);
        // With no suggestions, the composing text still equals the field text.
        assertEquals(text(), SoftKeyboard.getMComposing(kb).toString());
        new LookupResponseListener<>(kb).onResponse(empty);
        assertEquals("ab", text());
        // With no lookups, the only candidate is the typed word itself, and a space commits it as
        // typed.
        assertEquals(List.of("ab"), candidates());
        type(" ");
        assertEquals("ab ", text());
    }
}

/*
 * Runs the app start to finish under Robolectric and prints what each step shows, with no
 * assertions. It starts StandInServer and shows the splash screen. It then advances the main
 * looper 3 s to reach MainActivity, types on that screen's own keyboard panel and taps a
 * suggestion. Next it binds the SoftKeyboard service to an EditText in a plain activity and types
 * a Devanagari key and then QWERTY letters. The run fails only on an exception or an awaitMain
 * timeout, and the server is stopped in finally whatever happens.
 */
package com.teltator.marathikeyboard;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.os.Binder;
import android.os.IBinder;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethod;
import android.view.inputmethod.InputMethodManager;
import android.view.inputmethod.InputMethodSubtype;
import android.widget.EditText;
import android.widget.TextView;

import com.teltator.marathikeyboard.Activitys.MainActivity;
import com.teltator.marathikeyboard.Activitys.SplashScreen;
import com.teltator.marathikeyboard.Keyboard.SoftKeyboard;
import com.teltator.marathikeyboard.Utils.TranslationState;

import java.time.Duration;

import local.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowViewRootImpl;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * The start (README: mvn -q test -Dtest=AppStart): the launcher, its 3 s, the main screen, and
 * the keyboard service bound to an editor field, with the stand-in server running and the
 * service addresses set to it. Prints what each shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    private static void say(String what) {
        System.out.println("[app] " + what);
    }

    /**
     * Builds a one-line dump of the visible text under a view by recursion. A TextView yields its
     * text in brackets, and an empty text adds nothing. For example, a visible group holding
     * TextViews "A" and "" gives "[A] ". EditText is a TextView, so editor contents are included.
     */
    private static String texts(View view) {
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            return text.length() > 0 ? "[" + text + "] " : "";
        }
        StringBuilder all = new StringBuilder();
        // Only a VISIBLE group is walked, so an INVISIBLE or GONE group hides all its children,
        // but a TextView's own visibility is never checked.
        if (view instanceof ViewGroup && view.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                all.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return all.toString();
    }

    /**
     * Taps every key whose primary code equals c; the char is compared as its int value, and with
     * no match nothing happens. The loop does not break, so keys sharing a code are each tapped.
     */
    private static void touch(KeyboardView view, char c) {
        for (Keyboard.Key key : view.getKeyboard().getKeys()) {
            if (key.codes[0] == c) {
                // Key coordinates are relative to the padded area, so the view's padding is added
                // to hit the key centre.
                float x = view.getPaddingLeft() + key.x + key.width / 2f;
                float y = view.getPaddingTop() + key.y + key.height / 2f;
                long t = SystemClock.uptimeMillis();
                view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
                view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, x, y, 0));
                // Runs the work the key posted on the main looper before the next key is touched.
                shadowOf(Looper.getMainLooper()).idle();
            }
        }
    }

    @Test
    public void start() throws Exception {
        StandInServer server = StandInServer.start();
        try {
            // Prints the two system properties StandInServer set, which are the service addresses
            // the app reads.
            say("stand-in server: " + System.getProperty(StandInServer.TRANSLITERATE_PROPERTY)
                    + " and " + System.getProperty(StandInServer.TRANSLATE_PROPERTY));
            SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
            say("splash screen shows: " + texts(splash.findViewById(android.R.id.content)));
            // Advancing the clock 3 s fires the splash screen's delayed start, after which
            // getNextStartedActivity holds the intent used to build MainActivity.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            MainActivity main = Robolectric.buildActivity(MainActivity.class,
                    shadowOf(splash).getNextStartedActivity()).setup().get();
            say("after 3 s the main screen shows: " + texts(main.findViewById(android.R.id.content)));

            main.findViewById(R.id.abcButton).performClick();
            KeyboardView panel = main.findViewById(R.id.keyboardView);
            for (char c : "namaste ".toCharArray()) {
                touch(panel, c);
            }
            // Suggestions come back on another thread, so this polls the main looper until
            // textView1 shows text.
            TestSupport.awaitMain(() -> MainActivity.Companion.getTextView1().getText().length() > 0);
            say("typed \"namaste \" on its own keyboard; editor: " + MainActivity.editText.getText()
                    + ", suggestions: " + TranslationState.INSTANCE.getCandidates());
            // Clicking textView1 puts the first suggestion into the editor, which the next line
            // prints.
            MainActivity.Companion.getTextView1().performClick();
            say("tapped the first suggestion; editor: " + MainActivity.editText.getText());

            Activity host = Robolectric.buildActivity(Activity.class).setup().get();
            EditText field = new EditText(host);
            host.setContentView(field);
            // The field needs both view focus and window focus before an input method can serve
            // it.
            field.requestFocus();
            ((ShadowViewRootImpl) Shadow.extract(field.getViewRootImpl())).callWindowFocusChanged(true);
            // The subtype is set before the service is created so that it sees a Marathi (mr_IN)
            // subtype when it builds its layouts.
            shadowOf(host.getSystemService(InputMethodManager.class)).setCurrentInputMethodSubtype(
                    new InputMethodSubtype.InputMethodSubtypeBuilder().setSubtypeLocale("mr_IN").build());
            SoftKeyboard keyboard = Robolectric.buildService(SoftKeyboard.class).create().get();
            InputMethod method = keyboard.onCreateInputMethodInterface();
            // The window gets a token directly, because showWindow needs one before it can add the
            // window.
            ReflectionHelpers.callInstanceMethod(keyboard.getWindow(), "setToken",
                    ClassParameter.from(IBinder.class, new Binder()));
            EditorInfo info = new EditorInfo();
            // startInput hands the service the field's input connection, so every commit from here
            // lands in field.
            method.startInput(field.onCreateInputConnection(info), info);
            keyboard.showWindow(true);
            shadowOf(Looper.getMainLooper()).idle();
            KeyboardView view = SoftKeyboard.getKeyboardView(keyboard);
            // Concatenates the labels of the first ten keys; this needs at least ten keys, each
            // with a non-null label.
            say("keyboard service bound to a field; first row: " + view.getKeyboard().getKeys().subList(0, 10)
                    .stream().map(k -> k.label.toString()).reduce("", String::concat));
            touch(view, 'क');
            say("touched क; field: " + field.getText());
            ((View) view.getParent()).findViewById(R.id.keyboardToggle).performClick();
            for (char c : "namaste".toCharArray()) {
                touch(view, c);
            }
            // Waits until the suggestions from the server's answer include the typed Latin word
            // itself.
            TestSupport.awaitMain(() -> TranslationState.INSTANCE.getSuggestions().contains("namaste"));
            say("typed \"namaste\" on QWERTY; field: " + field.getText() + ", candidates: "
                    + TranslationState.INSTANCE.getSuggestions());
            // Picks candidate 0, which commits it to the field in place of the composing letters.
            keyboard.pickSuggestion(0);
            say("picked the first candidate; field: " + field.getText());
        } finally {
            server.stop();
        }
    }
}

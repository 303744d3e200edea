/*
 * Robolectric tests that check the two settings screens, ImePreferences and KeyboardSetting, agree
 * on the sound and vibration flags stored through FeedbackSettings, whichever screen changes them.
 * Each test seeds or reads the flags through the application context and builds activities with
 * setup(), which runs them to the resumed state. Preference rows are clicked through the hidden
 * performClick method, and plain views through performClick. The class-level Config installs
 * PickerShadow for InputMethodManager, so the keyboard picker call only raises a static flag that
 * the test can assert on.
 */
package com.teltator.marathikeyboard.Activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.preference.PreferenceScreen;
import android.provider.Settings;
import android.support.v7.widget.Toolbar;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.teltator.marathikeyboard.Keyboard.ImePreferences;
import com.teltator.marathikeyboard.Keyboard.SoftKeyboard;
import com.teltator.marathikeyboard.R;
import com.teltator.marathikeyboard.Utils.FeedbackSettings;
import com.teltator.marathikeyboard.Utils.TranslationState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowInputMethodManager;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = SettingsScreensTest.PickerShadow.class)
public class SettingsScreensTest {
    /**
     * Flags seeded here before an activity is built must show in that activity, and flags written
     * by an activity are read back here.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Goes through the same click path as a tap on the row, so a CheckBoxPreference flips its
     * checked state and its listeners run; the method is hidden from the public API, so it is
     * called by reflection with the screen as its argument.
     */
    private static void click(ImePreferences screen, String key) {
        // Assumes the preference fragment is the first one in the fragment manager; any other
        // first fragment makes this cast throw.
        PreferenceFragment fragment = (PreferenceFragment) screen.getFragmentManager().getFragments().get(0);
        Preference preference = fragment.findPreference(key);
        ReflectionHelpers.callInstanceMethod(preference, "performClick",
                ReflectionHelpers.ClassParameter.from(PreferenceScreen.class, fragment.getPreferenceScreen()));
    }

    /**
     * Starting from sound on and vibrate off, one click on each row inverts both flags to sound
     * off and vibrate on, and a KeyboardSetting opened afterwards must show the inverted pair.
     */
    @Test
    public void imePreferencesStoresBothFlagsThatKeyboardSettingThenShows() {
        FeedbackSettings.INSTANCE.saveSettings(context, true, false);
        ImePreferences screen = Robolectric.buildActivity(ImePreferences.class).setup().get();
        // These preferences are held in companion fields that ImePreferences fills during setup,
        // so they can only be read after the activity is built.
        CheckBoxPreference sound = ImePreferences.Companion.getIS_SOUND_ONpreference();
        CheckBoxPreference vibrate = ImePreferences.Companion.getIS_VIBRATE_ONpreference();
        assertTrue(sound.isChecked());
        assertFalse(vibrate.isChecked());

        click(screen, "IS_SOUND_ON");
        click(screen, "IS_VIBRATE_ON");
        assertFalse(FeedbackSettings.INSTANCE.isSoundEnabled(context));
        assertTrue(FeedbackSettings.INSTANCE.isVibrationEnabled(context));

        KeyboardSetting setting = Robolectric.buildActivity(KeyboardSetting.class).setup().get();
        assertFalse(((CheckBox) setting.findViewById(R.id.checkBoxSound)).isChecked());
        assertTrue(((CheckBox) setting.findViewById(R.id.checkBoxVibrate)).isChecked());
    }

    /**
     * The themes row must start ThemesActivity, and the toolbar's navigation button must finish
     * the screen.
     */
    @Test
    public void imePreferencesOpensThemesAndItsToolbarClosesIt() {
        ImePreferences screen = Robolectric.buildActivity(ImePreferences.class).setup().get();
        click(screen, "myCoolButton");
        assertEquals(ThemesActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // android.R.id.list is the preference ListView, and three parents up is the LinearLayout
        // whose first child is the toolbar; a change in nesting depth breaks this cast.
        LinearLayout root = (LinearLayout) screen.findViewById(android.R.id.list).getParent().getParent().getParent();
        Toolbar bar = (Toolbar) root.getChildAt(0);
        // The navigation button is found by type instead of by index, so the test does not depend
        // on where the toolbar places its title view.
        for (int i = 0; i < bar.getChildCount(); i++) {
            if (bar.getChildAt(i) instanceof ImageButton) {
                bar.getChildAt(i).performClick();
            }
        }
        assertTrue(screen.isFinishing());
    }

    /**
     * From sound off and vibrate on, the sound checkbox gives true,true, the vibrate checkbox then
     * gives true,false, and ImePreferences opened afterwards must show that same pair.
     */
    @Test
    public void keyboardSettingStoresOneFlagAndKeepsTheOtherAsShown() {
        FeedbackSettings.INSTANCE.saveSettings(context, false, true);
        KeyboardSetting setting = Robolectric.buildActivity(KeyboardSetting.class).setup().get();
        ((CheckBox) setting.findViewById(R.id.checkBoxSound)).performClick();
        assertTrue(FeedbackSettings.INSTANCE.isSoundEnabled(context));
        assertTrue(FeedbackSettings.INSTANCE.isVibrationEnabled(context));
        ((CheckBox) setting.findViewById(R.id.checkBoxVibrate)).performClick();
        assertTrue(FeedbackSettings.INSTANCE.isSoundEnabled(context));
        assertFalse(FeedbackSettings.INSTANCE.isVibrationEnabled(context));

        ImePreferences screen = Robolectric.buildActivity(ImePreferences.class).setup().get();
        assertTrue(ImePreferences.Companion.getIS_SOUND_ONpreference().isChecked());
        assertFalse(ImePreferences.Companion.getIS_VIBRATE_ONpreference().isChecked());
    }

    /**
     * With SoftKeyboard stored as the default input method, setup is expected to set
     * TranslationState's checked flag, and each button must start what it names.
     */
    @Test
    public void keyboardSettingButtonsStartWhatTheyNameAndItRecordsTheDefaultKeyboard() {
        // Writes the short flattened component name of SoftKeyboard into the secure setting before
        // KeyboardSetting is built, so the activity reads it during setup.
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD,
                new ComponentName(context, SoftKeyboard.class).flattenToShortString());
        KeyboardSetting setting = Robolectric.buildActivity(KeyboardSetting.class).setup().get();
        assertTrue(TranslationState.INSTANCE.getChecked());
        setting.findViewById(R.id.install_keyboard).performClick();
        // This string is the value of Settings.ACTION_INPUT_METHOD_SETTINGS, the system screen for
        // enabling keyboards.
        assertEquals("android.settings.INPUT_METHOD_SETTINGS", shadowOf(setting).getNextStartedActivity().getAction());
        setting.findViewById(R.id.textViewTheme).performClick();
        assertEquals(ThemesActivity.class.getName(), shadowOf(setting).getNextStartedActivity().getComponent().getClassName());
        setting.findViewById(R.id.btnEnableKeyboard).performClick();
        // The enable button calls InputMethodManager.showInputMethodPicker, which PickerShadow
        // turns into this flag.
        assertTrue(PickerShadow.shown);
    }

    /**
     * Overrides only showInputMethodPicker, so the rest of InputMethodManager keeps Robolectric's
     * standard shadow behaviour; the flag is static so the test can read it without looking up the
     * shadow instance.
     */
    @Implements(InputMethodManager.class)
    public static class PickerShadow extends ShadowInputMethodManager {
        static boolean shown;

        @Implementation
        protected void showInputMethodPicker() {
            shown = true;
        }
    }
}

/*
 * Shows the keyboard's settings screen as a single preference fragment with no header list, and
 * adds a toolbar above it. getIntent rewrites the launch intent so PreferenceActivity opens
 * SettingsFragment directly, and isValidFragment accepts only that class. SettingsFragment
 * inflates the XML preferences and stores the sound and vibration checkboxes in the activity's
 * companion fields. It then sets their checked state from FeedbackSettings and attaches the click
 * listeners. setContentView inserts the toolbar once the platform layout exists.
 */
package com.teltator.marathikeyboard.Keyboard

import android.content.Intent
import android.os.Bundle
import android.preference.CheckBoxPreference
import android.preference.PreferenceActivity
import android.support.v7.widget.Toolbar
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import base.preference.fragment.support.BasePreferenceFragment
import com.teltator.marathikeyboard.R
import com.teltator.marathikeyboard.Utils.FeedbackSettings

class ImePreferences : PreferenceActivity() {

    companion object {
        /**
         * Both fields are assigned only in SettingsFragment.onCreate, so reading them earlier
         * throws UninitializedPropertyAccessException; every new fragment overwrites them.
         */
        lateinit var IS_SOUND_ONpreference: CheckBoxPreference
        lateinit var IS_VIBRATE_ONpreference: CheckBoxPreference
    }

    /**
     * PreferenceActivity reads these extras to pick its first fragment; copying the original
     * intent keeps any extras the caller supplied.
     */
    override fun getIntent(): Intent {
        val modIntent = Intent(super.getIntent())
        modIntent.putExtra(EXTRA_SHOW_FRAGMENT, SettingsFragment::class.java.name)
        modIntent.putExtra(EXTRA_NO_HEADERS, true)
        return modIntent
    }

    /**
     * Called before a fragment named in an intent is created; any name other than SettingsFragment
     * is refused.
     */
    override fun isValidFragment(fragmentName: String): Boolean {
        return SettingsFragment::class.java.name == fragmentName
    }
    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
    }


    public class SettingsFragment : BasePreferenceFragment() {

        var isSoundOn: Boolean = false
        var isVibrateOn: Boolean = false

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            // Must run before the findPreference lookups, which otherwise return null and make the
            // casts throw.
            addPreferencesFromResource(R.xml.ime_preferences)

            //Getting checkboxes
            IS_SOUND_ONpreference = findPreference("IS_SOUND_ON") as CheckBoxPreference
            // The keys must match the XML, and the cast throws if a key is missing or is not a
            // checkbox.
            IS_VIBRATE_ONpreference = findPreference("IS_VIBRATE_ON") as CheckBoxPreference
            val button = findPreference("myCoolButton")
            button.onPreferenceClickListener =ThemesClickListener(this)

            //Get state of checkboxes
            isSoundOn = FeedbackSettings.isSoundEnabled(activity)
            isVibrateOn = FeedbackSettings.isVibrationEnabled(activity)


            // Checked state comes from FeedbackSettings rather than the XML default, so the boxes
            // show the current setting each time the fragment is created.
            if(FeedbackSettings.isSoundEnabled(activity)){
                IS_SOUND_ONpreference.isChecked=true
            }
            else{
                IS_SOUND_ONpreference.isChecked=false
            }
            if(FeedbackSettings.isVibrationEnabled(activity)){
                IS_VIBRATE_ONpreference.isChecked=true
            }
            else{
                IS_VIBRATE_ONpreference.isChecked=false
            }

            //Listen to click of checkboxes
            IS_SOUND_ONpreference.onPreferenceClickListener = SoundToggleListener(this)
            IS_VIBRATE_ONpreference.onPreferenceClickListener = VibrationToggleListener(this)
        }

        public override fun onDestroyView() {
            super.onDestroyView()
        }
    }

    override fun setContentView(layoutResID: Int) {
        super.setContentView(layoutResID)

        // Hook up the toolbar
        val root = findViewById<View>(android.R.id.list).parent.parent.parent as LinearLayout
        val bar = LayoutInflater.from(this).inflate(R.layout.settings_toolbar, root, false) as Toolbar
        // Index 0 puts the toolbar above the preference list.
        root.addView(bar, 0) // insert at top
        bar.setNavigationOnClickListener ( FinishClickListener(this))
    }
}

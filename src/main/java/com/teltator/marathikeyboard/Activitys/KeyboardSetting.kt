/*
 * A settings screen for the keyboard that loads a banner ad, shows sound and vibration checkboxes
 * and exposes buttons for choosing and enabling the input method. onCreate seeds the checkboxes
 * from FeedbackSettings before attaching their listener classes, so restoring saved state does not
 * fire them. It also logs whether this package is among the enabled input methods and whether the
 * system default input method is this app's SoftKeyboard service, then stores the result of
 * isDefaultKeyboard in the shared TranslationState.checked. Listener classes reach the private
 * picker method through the companion's launchInputMethodPicker, passing this activity in.
 */
package com.teltator.marathikeyboard.Activitys

import android.annotation.SuppressLint
import android.content.ComponentName
import android.content.Context
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.inputmethod.InputMethodInfo
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.teltator.marathikeyboard.Keyboard.SoftKeyboard
import com.teltator.marathikeyboard.R
import com.teltator.marathikeyboard.Utils.FeedbackSettings
import com.teltator.marathikeyboard.Utils.TranslationState

class KeyboardSetting : android.support.v7.app.AppCompatActivity() {
    lateinit var enableKeyboardButton: Button
    private var inputMethodManager: InputMethodManager? = null
    lateinit var enabledInputMethods: MutableList<InputMethodInfo>
    lateinit var installKeyboardButton: Button

    lateinit var enableButtonLayout: LinearLayout
    lateinit var installButtonLayout: LinearLayout

    lateinit var themeTextView: TextView
    /**
     * Private copies of the checkbox states, set in onCreate from the checkboxes once they are
     * seeded; the setters and getters below are the only way other classes reach them.
     */
    private var soundEnabled: Boolean = false
    private var vibrationEnabled: Boolean = false

    lateinit var packageLocal: String
    lateinit var soundCheckBox: CheckBox
    lateinit var vibrateCheckBox: CheckBox

    /**
     * Matches by substring: the whole enabled list is turned into text and searched for the
     * package name, so any entry whose text contains it counts, not only an exact package match.
     */
    private val isPackageInEnabledList: Boolean
        @SuppressLint("WrongConstant")
        get() {
            val packageInEnabledList: Boolean
            // "input_method" is the value of Context.INPUT_METHOD_SERVICE; the SuppressLint
            // annotation silences the lint check that flags a literal in place of the constant.
            val inputMethodManager = getSystemService("input_method") as InputMethodManager
            packageInEnabledList = inputMethodManager.enabledInputMethodList.toString().contains(applicationContext.packageName)
            return packageInEnabledList
        }

    fun setSoundEnabled(soundEnabled: Boolean) {
        this.soundEnabled = soundEnabled
    }

    fun setVibrationEnabled(vibrationEnabled: Boolean) {
        this.vibrationEnabled = vibrationEnabled
    }




    fun getSoundEnabled(): Boolean {
        return soundEnabled
    }

    fun getVibrationEnabled(): Boolean {
        return vibrationEnabled
    }

    protected override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be inflated before any findViewById call below, or those lookups return
        // null and the casts fail.
        setContentView(R.layout.activity_keyboarsetting)

        title = "Settings"
        val adView = findViewById(R.id.adViewsetting) as AdView
        val adRequest = AdRequest.Builder().build()
        adView.loadAd(adRequest)

        enableKeyboardButton = findViewById(R.id.btnEnableKeyboard) as Button
        installKeyboardButton = findViewById(R.id.install_keyboard) as Button
        packageLocal = getPackageName()
        inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        assert(inputMethodManager != null)

        // A snapshot taken once per onCreate; if the user enables the keyboard elsewhere, this
        // list stays stale until the activity is created again.
        enabledInputMethods = inputMethodManager!!.enabledInputMethodList

        enableButtonLayout = findViewById(R.id.enable_btn_lay) as LinearLayout
        installButtonLayout = findViewById(R.id.install_btn_lay) as LinearLayout

        themeTextView = findViewById(R.id.textViewTheme) as TextView
        themeTextView.setOnClickListener(OpenThemesClickListener(this))

        soundCheckBox = findViewById(R.id.checkBoxSound) as CheckBox
        vibrateCheckBox = findViewById(R.id.checkBoxVibrate) as CheckBox
        // Checked state is applied before the change listeners are attached further down, so
        // setting it here never triggers them.
        if (FeedbackSettings.isSoundEnabled(this)) {
            soundCheckBox.isChecked = true

        } else {
            soundCheckBox.isChecked = false
        }

        if (FeedbackSettings.isVibrationEnabled(this)) {
            vibrateCheckBox.setChecked(true)
        } else {
            vibrateCheckBox.setChecked(false)
        }
        soundEnabled = soundCheckBox.isChecked
        vibrationEnabled = vibrateCheckBox.isChecked
        soundCheckBox.setOnCheckedChangeListener(KeyboardSettingSoundListener(this))
        vibrateCheckBox.setOnCheckedChangeListener(KeyboardSettingVibrationListener(this))

        isPackageInEnabledList

        // Logs once per enabled input method, so "Not Enable" appears for every other enabled
        // keyboard even when this one is in the list.
        for (info in enabledInputMethods) {
            if (info.packageName == packageLocal) {
                Log.d("Marathi set : ", "Your Keyboard Enable")

            } else {
                Log.d("Marathi set : ", "Your Keyboard Not Enable")
            }
        }

        for (info in enabledInputMethods) {

            // The DEFAULT_INPUT_METHOD setting holds the id of the current input method, so at
            // most the one matching entry reaches the service-name check.
            if (info.id == Settings.Secure.getString(this.contentResolver, Settings.Secure.DEFAULT_INPUT_METHOD)) {

                Log.d("Marathi paka : ", "" + info.packageName);
                Log.d("Marathi service : ", "" + info.serviceName);
                // Compares against the fully qualified SoftKeyboard class name; a rename or move
                // of that class would make this branch log false.
                if (info.serviceName == "com.teltator.marathikeyboard.Keyboard.SoftKeyboard") {

                    Log.d("Marathi set : ", "if true");
                } else {


                    Log.d("Marathi set : ", "elase false");
                }

            }
        }

        // Shared flag written for other parts of the app; it reflects the default keyboard only at
        // the moment this screen is created.
        TranslationState.checked = isDefaultKeyboard()

        TranslationState.checked
        enableKeyboardButton.setOnClickListener(KeyboardSettingPickerClickListener(this))
        installKeyboardButton.setOnClickListener(OpenInputSettingsClickListener(this))

    }

    /**
     * Parses the stored default input method as a flattened component and compares it with this
     * app's SoftKeyboard component; any exception while reading or parsing the setting yields
     * false.
     */
    fun isDefaultKeyboard(): Boolean {
        try {
            val ime = android.provider.Settings.Secure.getString(applicationContext.getContentResolver(),
                    android.provider.Settings.Secure.DEFAULT_INPUT_METHOD)
            //The current keyboard is our (default) keyboard
            return ComponentName.unflattenFromString(ime) == ComponentName(this, SoftKeyboard::class.java)
        } catch (E: Exception) {
            return false
        }

    }

    /**
     * Opens the system input method chooser; the return value is always false and carries no
     * result of the user's choice.
     */
    private fun showInputMethodPicker(): Boolean {

        val inputMethodManager = this.applicationContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.showInputMethodPicker()
        return false

    }
    companion object{

        private val requestCode = 1


        /**
         * Gives code outside this class access to the private showInputMethodPicker on a given
         * KeyboardSetting instance.
         */
        fun launchInputMethodPicker(layout: KeyboardSetting): Boolean {
            return layout.showInputMethodPicker()


        }
    }

}

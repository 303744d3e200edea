package base.preference.fragment.support;

import android.preference.PreferenceFragment;

/**
 * Base of the keyboard's settings fragment, which ImePreferences shows directly.
 */
public abstract class BasePreferenceFragment extends PreferenceFragment {
}

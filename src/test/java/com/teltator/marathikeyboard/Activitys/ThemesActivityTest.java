/*
 * Robolectric tests of ThemesActivity's theme list. Tapping a row moves the radio-button mark, and
 * Done in the action bar stores the position and background image name through SessionManager and
 * finishes the screen. Up or Back leaves the stored theme untouched. A fresh activity marks the
 * stored position. marked() reads the mark from every adapter row, and tap() delivers an item
 * click; with nothing stored, the stored values are position 0 and "black".
 */
package com.teltator.marathikeyboard.Activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.app.ActionBar;
import android.widget.ListView;
import android.widget.RadioButton;

import com.teltator.marathikeyboard.R;
import com.teltator.marathikeyboard.Utils.SessionManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ThemesActivityTest {
    /**
     * Builds each row from the adapter with no view to reuse, so it reads the adapter's current
     * state instead of whatever is on screen; it returns -1 when no row is marked and fails as
     * soon as a second marked row is found.
     */
    private static int marked(ListView list) {
        int marked = -1;
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            RadioButton mark = list.getAdapter().getView(i, null, list).findViewById(R.id.themeSelected);
            if (mark.isChecked()) {
                assertEquals(-1, marked);
                marked = i;
            }
        }
        return marked;
    }

    /**
     * Passes a freshly built row view, with the position also used as the id, to the list's item
     * click listener, then returns the list so the result can go straight into marked().
     */
    private static ListView tap(ThemesActivity themes, int position) {
        ListView list = themes.findViewById(R.id.list);
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        return list;
    }

    @Test
    public void aThemePickedAndSavedWithDoneIsStoredAndMarkedOnTheNextOpen() {
        ThemesActivity themes = Robolectric.buildActivity(ThemesActivity.class).setup().get();
        assertTrue((themes.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        ListView list = themes.findViewById(R.id.list);
        // The adapter holds 14 themes, at positions 0 to 13.
        assertEquals(14, list.getAdapter().getCount());
        // Nothing has been stored yet, so the default position 0 is marked.
        assertEquals(0, marked(list));

        assertEquals(4, marked(tap(themes, 4)));
        shadowOf(themes).clickMenuItem(R.id.action_done);
        assertTrue(themes.isFinishing());
        SessionManager session = new SessionManager(themes);
        assertEquals(4, session.getSavedPosition());
        // Position 4 is stored with the image name keyboard_bg3; position 13 is stored with
        // keyboard_bg12, one below the position in both cases.
        assertEquals("keyboard_bg3", session.getSavedBgImage());

        // A new instance reads the stored position back from SessionManager to place the mark.
        ThemesActivity again = Robolectric.buildActivity(ThemesActivity.class).setup().get();
        assertEquals(4, marked(again.findViewById(R.id.list)));
    }

    /**
     * Position 13 is stored by Done on a first visit; a second visit taps 7 but leaves by Up; a
     * third visit still marks 13, and Done without a tap stores 13 again with its image.
     */
    @Test
    public void doneWithoutATapKeepsTheSavedThemeAndUpLeavesSavingNothing() {
        ThemesActivity themes = Robolectric.buildActivity(ThemesActivity.class).setup().get();
        tap(themes, 13);
        shadowOf(themes).clickMenuItem(R.id.action_done);
        themes = Robolectric.buildActivity(ThemesActivity.class).setup().get();
        tap(themes, 7);
        shadowOf(themes).clickMenuItem(android.R.id.home);
        assertTrue(themes.isFinishing());
        themes = Robolectric.buildActivity(ThemesActivity.class).setup().get();
        assertEquals(13, marked(themes.findViewById(R.id.list)));
        shadowOf(themes).clickMenuItem(R.id.action_done);
        assertEquals(13, new SessionManager(themes).getSavedPosition());
        assertEquals("keyboard_bg12", new SessionManager(themes).getSavedBgImage());
    }

    /**
     * A tap followed by Back leaves the default position 0 and the default image "black" in
     * storage.
     */
    @Test
    public void aTapWithoutDoneStoresNothing() {
        ThemesActivity themes = Robolectric.buildActivity(ThemesActivity.class).setup().get();
        tap(themes, 7);
        themes.onBackPressed();
        assertEquals(0, new SessionManager(themes).getSavedPosition());
        assertEquals("black", new SessionManager(themes).getSavedBgImage());
    }
}

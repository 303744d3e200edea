/*
 * Checks that the dictionary asset is copied into the app's databases folder, and that a prefix
 * lookup publishes the matching words through TranslationState.getTranslations.
 */
package app.dictionary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.teltator.marathikeyboard.Utils.TranslationState;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DictionaryDatabaseTest {
    @Test
    public void copiesTheAssetIntoTheAppsDatabasesAndFindsWordsByPrefix() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        DictionaryDatabase dictionary = new DictionaryDatabase(app);
        dictionary.copyDatabaseIfMissing();
        // The copy is checked by size: the asset's byte count is compared with the database file's
        // length.
        assertEquals(app.getAssets().open("marathi.sqlite").readAllBytes().length, app.getDatabasePath("marathi.sqlite").length());

        assertTrue(dictionary.loadWordsByPrefix("नम"));
        assertEquals(Arrays.asList("नमक", "नमन", "नमस्कार", "नमस्ते", "नमाज", "नमुना", "नमूद", "नम्र"),
                TranslationState.INSTANCE.getTranslations());
        // The test expects a second lookup to replace the earlier list rather than add to it.
        dictionary.loadWordsByPrefix("क्ष");
        assertEquals(Arrays.asList("क्षण"), TranslationState.INSTANCE.getTranslations());
    }
}

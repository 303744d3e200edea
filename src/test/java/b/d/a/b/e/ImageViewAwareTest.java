/*
 * Tests ImageViewAware in two ways: through the theme list that uses it, and directly on a bare
 * ImageView for bitmaps, animations, size and scale type.
 */
package b.d.a.b.e;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.widget.ImageView;
import android.widget.ListView;

import com.nostra13.universalimageloader.core.assist.ViewScaleType;
import com.teltator.marathikeyboard.Activitys.ThemesActivity;
import com.teltator.marathikeyboard.R;
import com.teltator.marathikeyboard.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ImageViewAwareTest {
    @Test
    public void themePreviewsLoadIntoTheirImageViews() {
        ThemesActivity themes = Robolectric.buildActivity(ThemesActivity.class).setup().get();
        ListView list = themes.findViewById(R.id.list);
        // Row 2 is built with no recycled view, so the adapter inflates it and starts the load.
        // awaitMain then waits until the preview holds a BitmapDrawable instead of checking at
        // once.
        ImageView preview = list.getAdapter().getView(2, null, list).findViewById(R.id.themeImage);
        TestSupport.awaitMain(() -> preview.getDrawable() instanceof BitmapDrawable);
    }

    @Test
    public void setsBitmapsAndDrawablesStartsAnimationsAndReportsItsSize() {
        ImageView view = new ImageView(RuntimeEnvironment.getApplication());
        ImageViewAware aware = new ImageViewAware(view);
        // The bitmap is expected to end up inside a BitmapDrawable that holds this same instance.
        Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        assertTrue(aware.setImageBitmap(bitmap));
        assertSame(bitmap, ((BitmapDrawable) view.getDrawable()).getBitmap());

        AnimationDrawable animation = new AnimationDrawable();
        // Two frames make a real animation, and setImageDrawable is expected to start it.
        animation.addFrame(new ColorDrawable(), 100);
        animation.addFrame(new ColorDrawable(), 100);
        assertTrue(aware.setImageDrawable(animation));
        assertSame(animation, view.getDrawable());
        assertTrue(animation.isRunning());

        // The view is never laid out, so the test expects the reported size to fall back to the
        // max width and height set here.
        view.setMaxWidth(120);
        view.setMaxHeight(80);
        assertEquals(120, aware.getWidth());
        assertEquals(80, aware.getHeight());
        // CENTER_CROP is expected to map to the loader's CROP scale type.
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        assertEquals(ViewScaleType.CROP, aware.getScaleType());
    }
}

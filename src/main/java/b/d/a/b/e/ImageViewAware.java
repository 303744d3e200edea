/*
 * Adapts an ImageView to the image loader's ViewAware contract. It draws loaded bitmaps and
 * drawables into the view and starts animation drawables. It reports the view's scale type. When
 * the base class gives no positive width or height, it falls back to the ImageView's max width or
 * height, read by reflection. Each lookup goes through viewRef, so once the view is gone the base
 * class's answers are used.
 */
package b.d.a.b.e;

import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.assist.ViewScaleType;
import com.nostra13.universalimageloader.core.imageaware.ViewAware;
import com.nostra13.universalimageloader.utils.L;

import java.lang.reflect.Field;

public class ImageViewAware extends ViewAware {
    public ImageViewAware(ImageView imageView) {
        super(imageView);
    }

    // Reads a private int field of ImageView by reflection; 0 when unset or unreadable.
    private static int getImageViewFieldValue(Object imageView, String fieldName) {
        try {
            Field declaredField = ImageView.class.getDeclaredField(fieldName);
            declaredField.setAccessible(true);
            int intValue = ((Integer) declaredField.get(imageView)).intValue();
            // A value of Integer.MAX_VALUE yields 0, as a non-positive value does. For example, a
            // max of 300 is returned as 300, while 0 or MAX_VALUE gives 0.
            return (intValue <= 0 || intValue >= Integer.MAX_VALUE) ? 0 : intValue;
        } catch (Exception e) {
            // Any failure is logged and reported as 0, the same as no limit: a missing field,
            // refused access, or a null value failing the Integer unboxing.
            L.e(e);
            return 0;
        }
    }

    @Override
    public ImageView getWrappedView() {
        return (ImageView) super.getWrappedView();
    }

    @Override
    protected void setImageBitmapInto(Bitmap bitmap, View view) {
        ((ImageView) view).setImageBitmap(bitmap);
    }

    @Override
    protected void setImageDrawableInto(Drawable drawable, View view) {
        ((ImageView) view).setImageDrawable(drawable);
        // An AnimationDrawable does not play by itself, so it is started here after it is set.
        if (drawable instanceof AnimationDrawable) {
            ((AnimationDrawable) drawable).start();
        }
    }

    @Override
    public ViewScaleType getScaleType() {
        ImageView imageView = (ImageView) this.viewRef.get();
        // If the weakly held view has been collected, the base class's default is used.
        return imageView == null ? super.getScaleType() : ViewScaleType.fromImageView(imageView);
    }

    @Override
    public int getHeight() {
        int height = super.getHeight();
        // The max-height fallback applies only when the base class gives no positive height. If
        // the max is also unusable, the result is 0.
        if (height <= 0) {
            ImageView imageView = (ImageView) this.viewRef.get();
            if (imageView != null) {
                return getImageViewFieldValue(imageView, "mMaxHeight");
            }
        }
        return height;
    }

    @Override
    public int getWidth() {
        int width = super.getWidth();
        // The same fallback as getHeight, using the max width: for example, a base width of 0 with
        // a max of 200 returns 200.
        if (width <= 0) {
            ImageView imageView = (ImageView) this.viewRef.get();
            if (imageView != null) {
                return getImageViewFieldValue(imageView, "mMaxWidth");
            }
        }
        return width;
    }
}

package b.d.a.b.e;

import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import b.d.a.b.a.i;
import b.d.a.c.d;

import java.lang.reflect.Field;

public class b_2 extends c_2 {
    public b_2(ImageView imageView) {
        super(imageView);
    }

    // Reads a private int field of ImageView by reflection; 0 when unset or unreadable.
    private static int a(Object imageView, String str) {
        try {
            Field declaredField = ImageView.class.getDeclaredField(str);
            declaredField.setAccessible(true);
            int intValue = ((Integer) declaredField.get(imageView)).intValue();
            return (intValue <= 0 || intValue >= Integer.MAX_VALUE) ? 0 : intValue;
        } catch (Exception e) {
            d.a(e);
            return 0;
        }
    }

    @Override
    public ImageView a() {
        return (ImageView) super.a();
    }

    @Override
    protected void a(Bitmap bitmap, View view) {
        ((ImageView) view).setImageBitmap(bitmap);
    }

    @Override
    protected void a(Drawable drawable, View view) {
        ((ImageView) view).setImageDrawable(drawable);
        if (drawable instanceof AnimationDrawable) {
            ((AnimationDrawable) drawable).start();
        }
    }

    @Override
    public i c() {
        ImageView imageView = (ImageView) this.a.get();
        return imageView == null ? super.c() : i.a(imageView);
    }

    @Override
    public int getHeight() {
        int height = super.getHeight();
        if (height <= 0) {
            ImageView imageView = (ImageView) this.a.get();
            if (imageView != null) {
                return a(imageView, "mMaxHeight");
            }
        }
        return height;
    }

    @Override
    public int getWidth() {
        int width = super.getWidth();
        if (width <= 0) {
            ImageView imageView = (ImageView) this.a.get();
            if (imageView != null) {
                return a(imageView, "mMaxWidth");
            }
        }
        return width;
    }
}

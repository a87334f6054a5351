package com.veldatra.brand.zenlauncher.model;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

/**
 * Converts launcher icons between bitmaps and drawables: toBitmap draws any drawable stretched
 * into a square ARGB bitmap, and toDrawable wraps a bitmap with the system resources.
 */
public class IconUtils {

    public static Drawable toDrawable(Bitmap icon) {
        // Uses the system resources' density, not the app's.
        return new BitmapDrawable(Resources.getSystem(), icon);
    }

    /**
     * Draws the drawable into a new size x size bitmap.
     */
    public static Bitmap toBitmap(Drawable drawable, int size) {
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Stretches the drawable to fill the square and leaves its bounds changed after the call.
        drawable.setBounds(0, 0, size, size);
        drawable.draw(canvas);
        return bitmap;
    }
}

/*
 * Turns a drawable resource into a bitmap: a bitmap drawable gives its own bitmap, and any other
 * drawable is drawn by IconUtils at the system app icon size.
 */
package com.veldatra.brand.zenlauncher.scenes.utils;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.veldatra.brand.zenlauncher.model.IconUtils;

public class WidgetPreviewLoader {

    /**
     * The drawable as a bitmap of the launcher icon size.
     */
    public static Bitmap loadBitmap(Resources res, int resId) {
        Drawable drawable = res.getDrawable(resId);
        if (drawable instanceof BitmapDrawable) {
            // This path returns the bitmap at its own size, not scaled to the icon size.
            return ((BitmapDrawable) drawable).getBitmap();
        }
        return IconUtils.toBitmap(drawable, res.getDimensionPixelSize(android.R.dimen.app_icon_size));
    }
}

package com.veldatra.brand.zenlauncher.wallpaper.local;

import android.graphics.drawable.Drawable;

/**
 * Callback that receives a decoded drawable with its path and request tag.
 */
public interface LoadListener {
    void onDrawableLoaded(Drawable drawable, String path, String tag);
}

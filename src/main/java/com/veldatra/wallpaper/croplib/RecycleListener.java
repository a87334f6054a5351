/*
 * A one-method callback that hands a Bitmap to whatever implements it.
 */
package com.veldatra.wallpaper.croplib;

import android.graphics.Bitmap;

/**
 * Given each bitmap that CropImageView stops showing.
 */
public interface RecycleListener {
    void recycle(Bitmap bitmap);
}

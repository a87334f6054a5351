/*
 * Receives bitmaps the crop view no longer needs, recycles each at once and requests a garbage
 * collection; a null bitmap would throw.
 */
package com.veldatra.brand.zenlauncher.wallpaper;

import android.graphics.Bitmap;

import com.veldatra.wallpaper.croplib.RecycleListener;

class RecycleCropCallback implements RecycleListener {

    final DetailAndCropActivity activity;

    RecycleCropCallback(DetailAndCropActivity activity) {
        this.activity = activity;
    }

    @Override
    public void recycle(Bitmap recycled) {
        recycled.recycle();
        System.gc();
    }
}

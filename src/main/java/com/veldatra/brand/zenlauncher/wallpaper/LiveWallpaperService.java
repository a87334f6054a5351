/*
 * Creates a LiveWallpaperEngine for each wallpaper instance the system asks for, and gives the
 * engines a shared main-thread handler and a helper that resizes bitmaps.
 */
package com.veldatra.brand.zenlauncher.wallpaper;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Handler;
import android.os.Looper;
import android.service.wallpaper.WallpaperService;

/**
 * The launcher's live wallpaper: each engine draws the drawable wallpaper stretched to the screen.
 * Listed in the system's live-wallpaper chooser through the manifest and xml/wallpaper.
 */
public class LiveWallpaperService extends WallpaperService {

    /** Where the engines' redraws run (the main thread). */
    static final Handler handler = new Handler(Looper.getMainLooper());

    /** Set by each engine in onCreate; drawWallpaper draws with it. */
    Matrix matrix;

    @Override
    public Engine onCreateEngine() {
        return new LiveWallpaperEngine(this);
    }

    /** The bitmap scaled by the two ratios, each axis on its own. */
    Bitmap scale(Bitmap bitmap, float widthRatio, float heightRatio) {
        // Scales each axis on its own: ratios of 0.5 and 2 turn a 100 by 100 bitmap into 50 by
        // 200.
        Matrix scaleMatrix = new Matrix();
        scaleMatrix.postScale(widthRatio, heightRatio);
        // The filter flag smooths the result while scaling.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(),
                scaleMatrix, true);
    }
}

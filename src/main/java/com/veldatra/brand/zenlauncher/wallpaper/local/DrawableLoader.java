/*
 * Decodes image files on background threads and caches the drawables by path through soft
 * references, which the runtime may clear. On a cache hit loadDrawable returns the drawable at
 * once. On a miss it starts a LoadThread and returns null, and the listener gets the result later.
 */
package com.veldatra.brand.zenlauncher.wallpaper.local;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;

import java.lang.ref.SoftReference;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class DrawableLoader {

    Map drawableCache = Collections.synchronizedMap(new HashMap());
    private static String cacheTag = "LocalWallpaper";

    public DrawableLoader() {
    }

    public static Drawable decodeBitmap(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // A sample size of 4 decodes a quarter of the width and height, one sixteenth of the
        // pixels.
        options.inSampleSize = 4;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        return new BitmapDrawable(bitmap);
    }

    public Drawable loadDrawable(final String path, final String tag,
            final LoadListener listener) {
        if (drawableCache.containsKey(path)) {
            SoftReference reference = (SoftReference) drawableCache.get(path);
            Drawable drawable = (Drawable) reference.get();
            if (drawable != null) {
                return drawable;
            }
        }
        Handler handler = new ImageLoadHandler(this, listener, path, tag);
        LoadThread thread = new LoadThread(this, path, handler);
        thread.start();
        return null;
    }

}

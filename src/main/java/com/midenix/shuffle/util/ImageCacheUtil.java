/*
 * Lazily builds one LruCache of bitmaps keyed by URL and wraps it in Volley's ImageCache
 * interface, so every ImageLoader given this cache shares the same entries.
 */
package com.midenix.shuffle.util;

import android.graphics.Bitmap;
import android.util.LruCache;

import com.android.volley.toolbox.ImageLoader;

/**
 * The one memory cache of the shuffle's pictures, shared by every image loader of the shuffle
 * screens (an eighth of the memory the app may use).
 */
public class ImageCacheUtil {

    private static ImageLoader.ImageCache cache;

    public static synchronized ImageLoader.ImageCache getCache() {
        if (cache == null) {
            // The budget is in bytes: with 256 MB of maxMemory the cache keeps about 32 MB of
            // bitmaps.
            int size = (int) (Runtime.getRuntime().maxMemory() / 8);
            final LruCache<String, Bitmap> bitmaps = new LruCache<String, Bitmap>(size) {
                @Override
                protected int sizeOf(String key, Bitmap value) {
                    // Sizing entries by byte count makes the budget count pixels, not entries; the
                    // least recently used bitmaps are evicted first.
                    return value.getByteCount();
                }
            };
            cache = new ImageLoader.ImageCache() {
                @Override
                public Bitmap getBitmap(String url) {
                    return bitmaps.get(url);
                }

                @Override
                public void putBitmap(String url, Bitmap bitmap) {
                    bitmaps.put(url, bitmap);
                }
            };
        }
        return cache;
    }
}

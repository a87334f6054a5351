/*
 * Process-wide singleton created on first use; RequestHelper queues its requests here and card
 * views fetch thumbnails through the image loader.
 */
package com.midenix.shuffle;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;
import com.midenix.shuffle.util.ImageCacheUtil;

/**
 * The shuffle's one Volley queue and the image loader on it, whose bitmaps go to
 * ImageCacheUtil's cache.
 */
public class VolleyManager {

    private static VolleyManager instance;

    private final RequestQueue requestQueue;
    private final ImageLoader imageLoader;

    private VolleyManager(Context context) {
        // The application context keeps the long-lived queue from holding on to the first activity
        // that asked.
        requestQueue = Volley.newRequestQueue(context.getApplicationContext());
        imageLoader = new ImageLoader(requestQueue, ImageCacheUtil.getCache());
    }

    /**
     * Synchronized so two first callers cannot build two queues.
     */
    public static synchronized VolleyManager getInstance(Context context) {
        if (instance == null) {
            instance = new VolleyManager(context);
        }
        return instance;
    }

    public RequestQueue getRequestQueue() {
        return requestQueue;
    }

    public ImageLoader getImageLoader() {
        return imageLoader;
    }

    /** Cancels the pending requests tagged with tag. */
    public void cancelAll(String tag) {
        // Matches the class-name tags that RequestHelper sets; requests already delivered are
        // unaffected.
        requestQueue.cancelAll(tag);
    }
}

/*
 * Stand-in for the search library's core (not in the tree, not served): the plug-in's image loader.
 */
package com.yahoo.mobile.client.share.search.interfaces;

import android.graphics.drawable.Drawable;
import android.net.Uri;

import java.util.concurrent.Future;

public interface IImageLoader {
    void clearCache();

    Drawable loadImage(Uri uri, IImageLoadListener listener);

    Future<Drawable> loadImageAsync(Uri uri, IImageLoadListener listener, int[] xy);

    void removeCacheEntryForUri(Uri uri);
}

/*
 * Stand-in for the search library's core (not in the tree, not served): told when a requested image is ready.
 */
package com.yahoo.mobile.client.share.search.interfaces;

import android.graphics.drawable.Drawable;
import android.net.Uri;

public interface IImageLoadListener {
    void onImageReady(Drawable image);

    void onImageReady(Drawable image, Uri uri);
}

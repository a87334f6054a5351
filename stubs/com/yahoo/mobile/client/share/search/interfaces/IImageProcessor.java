/*
 * Stand-in for the search library's core (not in the tree, not served): the plug-in's image processor (blur).
 */
package com.yahoo.mobile.client.share.search.interfaces;

import android.graphics.Bitmap;

public interface IImageProcessor {
    Bitmap blur(Bitmap bitmap, int radius);
}

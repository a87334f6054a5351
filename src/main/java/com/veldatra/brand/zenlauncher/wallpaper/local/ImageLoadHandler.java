/*
 * Delivers a LoadThread result to the listener, along with the path and tag fixed at construction.
 * The implicit Handler constructor binds to the creating thread's Looper, so the listener runs
 * there, normally the UI thread.
 */
package com.veldatra.brand.zenlauncher.wallpaper.local;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;

class ImageLoadHandler extends Handler {
    final DrawableLoader loader;
    final LoadListener listener;
    final String path;
    final String tag;

    ImageLoadHandler(DrawableLoader loader, LoadListener listener, String path, String tag) {
        this.loader = loader;
        this.listener = listener;
        this.path = path;
        this.tag = tag;
    }

    @Override
    public void handleMessage(Message message) {
        listener.onDrawableLoaded((Drawable) message.obj, path, tag);
    }

}

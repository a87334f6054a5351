/*
 * Decodes one file off the calling thread and stores a soft reference to the drawable in the
 * loader's shared synchronized cache. It then sends the drawable as message.obj to the handler,
 * whose thread runs the listener.
 */
package com.veldatra.brand.zenlauncher.wallpaper.local;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;

import java.lang.ref.SoftReference;

class LoadThread extends Thread {
    final DrawableLoader loader;
    final String path;
    final Handler handler;

    LoadThread(DrawableLoader loader, String path, Handler handler) {
        this.loader = loader;
        this.path = path;
        this.handler = handler;
    }

    @Override
    public void run() {
        Drawable drawable = loader.decodeBitmap(path);
        loader.drawableCache.put(path, new SoftReference(drawable));
        Message message = handler.obtainMessage(0, drawable);
        handler.sendMessage(message);
    }

}

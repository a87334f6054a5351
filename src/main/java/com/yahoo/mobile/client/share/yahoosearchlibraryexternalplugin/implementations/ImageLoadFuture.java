package com.yahoo.mobile.client.share.yahoosearchlibraryexternalplugin.implementations;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;

import com.b.a.b.d_2;
import com.yahoo.mobile.client.share.search.interfaces.IImageLoadListener;

import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

/**
 * Future filled in by load callbacks. get never blocks; it returns null until the bitmap callback
 * sets the drawable.
 */
final class ImageLoadFuture implements com.b.a.b.f.a_2, Future<Drawable> {

    private boolean cancelled = false;
    private Context context = null;
    private com.b.a.b.e.b imageRequest = null;
    private d_2 imageCache = null;
    private IImageLoadListener listener = null;

    private BitmapDrawable drawable = null;

    public ImageLoadFuture(Context ctx, com.b.a.b.e.b ndr, d_2 cache, IImageLoadListener listener) {
        this.context = ctx;
        imageRequest = ndr;
        imageCache = cache;
        this.listener = listener;
    }

    @Override
    public final void a(String imageUri, View view) {

    }

    @Override
    public final void a(String uri, View view, Bitmap loadedImage) {
        // Passing the app's resources lets the drawable use the screen density. The listener must
        // not be null, and it gets both overloads, with and without the URI.
        drawable = new BitmapDrawable(context.getResources(), loadedImage);
        listener.onImageReady(drawable, Uri.parse(uri));
        listener.onImageReady(drawable);
    }

    @Override
    public final void a(String imageUri, View view, com.b.a.b.a.b failReason) {

    }

    @Override
    public final void b(String imageUri, View view) {
        // Only this callback sets the cancelled flag; cancel() below leaves it unchanged.
        cancelled = true;
    }

    @Override
    public final boolean cancel(boolean mayInterruptIfRunning) {
        // Returns true whatever the cache did, and ignores mayInterruptIfRunning.
        imageCache.a( imageRequest);
        return true;
    }

    @Override
    public final Drawable get() {
        return drawable;
    }

    @Override
    public final Drawable get(long timeout, TimeUnit unit) {
        return drawable;
    }

    @Override
    public final boolean isCancelled() {
        return cancelled;
    }

    @Override
    public final boolean isDone() {
        // Done means a drawable arrived, so a failed load never reports done.
        return drawable != null;
    }
}

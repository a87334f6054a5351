/*
 * Connects one Universal Image Loader request to both the search library's IImageLoadListener and
 * a Future that does not block. onLoadingComplete wraps the bitmap in a drawable, stores it and
 * notifies the listener twice, once with the URI and once without. get never waits: it returns the
 * stored drawable or null, and isDone reports whether a drawable has arrived. cancel asks the
 * loader to drop the display task for this future's own target.
 */
package com.yahoo.mobile.client.share.yahoosearchlibraryexternalplugin.implementations;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.yahoo.mobile.client.share.search.interfaces.IImageLoadListener;

import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

final class ImageLoadFuture implements com.nostra13.universalimageloader.core.listener.ImageLoadingListener, Future<Drawable> {

    private boolean cancelled = false;
    private Context context = null;
    private com.nostra13.universalimageloader.core.imageaware.NonViewAware imageRequest = null;
    private ImageLoader imageCache = null;
    private IImageLoadListener listener = null;

    /**
     * Null until onLoadingComplete runs; get and isDone both read it.
     */
    private BitmapDrawable drawable = null;

    public ImageLoadFuture(Context ctx, com.nostra13.universalimageloader.core.imageaware.NonViewAware imageAware, ImageLoader cache, IImageLoadListener listener) {
        this.context = ctx;
        imageRequest = imageAware;
        imageCache = cache;
        this.listener = listener;
    }

    @Override
    public final void onLoadingStarted(String imageUri, View view) {

    }

    @Override
    public final void onLoadingComplete(String uri, View view, Bitmap loadedImage) {
        // The context's resources give the drawable the display density; listener must be non-null
        // here.
        drawable = new BitmapDrawable(context.getResources(), loadedImage);
        listener.onImageReady(drawable, Uri.parse(uri));
        listener.onImageReady(drawable);
    }

    @Override
    public final void onLoadingFailed(String imageUri, View view, com.nostra13.universalimageloader.core.assist.FailReason failReason) {

    }

    @Override
    public final void onLoadingCancelled(String imageUri, View view) {
        // Set only by the loader's own cancellation callback; cancel() below does not set it.
        cancelled = true;
    }

    @Override
    public final boolean cancel(boolean mayInterruptIfRunning) {
        // Cancels by target rather than URI, so only this request's wrapper is affected.
        imageCache.cancelDisplayTask( imageRequest);
        return true;
    }

    @Override
    public final Drawable get() {
        // Returns at once: null if loading has not completed or did not succeed.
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
        return drawable != null;
    }
}

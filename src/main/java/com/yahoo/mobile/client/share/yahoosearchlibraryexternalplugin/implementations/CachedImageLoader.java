/*
 * Gives the search library one process-wide image loader built on Universal Image Loader, which
 * caches decoded images in memory and stores files on disk. getInstance creates it once from the
 * application context. The constructor configures the shared ImageLoader and registers low-memory
 * callbacks that clear its memory cache. Each loadImageAsync call wraps the URI in a view-less
 * target and an ImageLoadFuture; that future receives the bitmap and passes it on to the caller's
 * listener. loadImage returns a drawable only if the future already holds one when displayImage
 * returns.
 */
package com.yahoo.mobile.client.share.yahoosearchlibraryexternalplugin.implementations;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.yahoo.mobile.client.share.search.interfaces.IImageLoadListener;
import com.yahoo.mobile.client.share.search.interfaces.IImageLoader;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public class CachedImageLoader implements IImageLoader {

    /**
     * Double-checked locking: volatile makes the fully built instance visible to threads that read
     * it outside the lock.
     */
    private static volatile CachedImageLoader instance = null;
    ImageLoader cache = null;
    private Context context = null;

    private CachedImageLoader(Context context) {
        // Only the application context is kept, so the singleton holds no activity; later
        // getInstance calls ignore their context argument.
        this.context = context.getApplicationContext();

        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .build();

        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context.getApplicationContext())
                .defaultDisplayImageOptions(options)
                .diskCache(new com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache(com.nostra13.universalimageloader.utils.StorageUtils.getCacheDirectory(this.context, false)))
                .diskCacheSize(50 * 1024 * 1024)
                .diskCacheFileCount(100)
                .build();

        cache = SharedImageCache.getSharedInstance();
        // The shared loader must be initialised before any displayImage call, so init runs before
        // getInstance hands out this object.
        cache.init(config);

        // Registered on the application context, so the callbacks last as long as the process.
        this.context.registerComponentCallbacks(new LowMemoryCallbacks(this));
    }

    public static CachedImageLoader getInstance(Context context) {
        // The outer check skips locking once the instance exists; the inner one stops two threads
        // that both saw null from each building a loader.
        if (null == instance) {
            synchronized (CachedImageLoader.class) {
                if (null == instance) {
                    instance = new CachedImageLoader(context);
                }
            }
        }

        return instance;
    }

    @Override
    public void clearCache() {
        cache.clearMemoryCache();
        cache.clearDiskCache();
    }

    @Override
    public Drawable loadImage(Uri uri, IImageLoadListener listener) {
        // A null size gives a 0 x 0 target, so no explicit bounds are set. The check passes only
        // if ImageLoadFuture received the bitmap before displayImage returned. Otherwise null
        // comes back and the image reaches the caller only through the listener.
        Future<Drawable> future = loadImageAsync(uri, listener, null);
        try {
            // The catches satisfy Future.get's checked exceptions; either way the method falls
            // through to null.
            if (future != null && future.isDone() && !future.isCancelled()) {
                return future.get();
            }
        } catch (InterruptedException e) {
        } catch (ExecutionException e) {
        }

        return null;
    }

    @Override
    public Future<Drawable> loadImageAsync(Uri uri, IImageLoadListener listener, int[] xy) {
        final com.nostra13.universalimageloader.core.assist.ImageSize targetImageSize;
        // xy holds width at index 0 and height at index 1.
        if (null != xy) {
            targetImageSize = new com.nostra13.universalimageloader.core.assist.ImageSize(xy[0], xy[1]);
        } else {
            targetImageSize = new com.nostra13.universalimageloader.core.assist.ImageSize(0, 0);
        }

        // Each load is its own target: UIL keys targets by id, and with the URI's hash as the id
        // a second load of the same URI cancelled the first's delivery to the later listener.
        com.nostra13.universalimageloader.core.imageaware.NonViewAware imageAware = new com.nostra13.universalimageloader.core.imageaware.NonViewAware(uri.toString(), targetImageSize, com.nostra13.universalimageloader.core.assist.ViewScaleType.FIT_INSIDE) {
            @Override
            public int getId() {
                return System.identityHashCode(this);
            }
        };

        // The future is both the loading listener and the handle returned, so the bitmap the
        // library delivers is what get() later returns.
        ImageLoadFuture future = new ImageLoadFuture(this.context, imageAware, cache, listener);
        cache.displayImage(uri.toString(), imageAware, future);

        return future;
    }

    @Override
    public void removeCacheEntryForUri(Uri uri) {
        // Entries are removed from both layers under the URI's string form, the same string passed
        // to displayImage.
        cache.getMemoryCache().remove( uri.toString() );
        cache.getDiskCache().remove( uri.toString() );
    }
}

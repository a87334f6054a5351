package com.yahoo.mobile.client.share.yahoosearchlibraryexternalplugin.implementations;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.b.a.b.b_2;
import com.b.a.b.c_2;
import com.b.a.b.d_2;
import com.b.a.b.e_2;
import com.b.a.b.f_2;
import com.yahoo.mobile.client.share.search.interfaces.IImageLoadListener;
import com.yahoo.mobile.client.share.search.interfaces.IImageLoader;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

/**
 * Process-wide singleton that loads images through the shared image cache.
 */
public class CachedImageLoader implements IImageLoader {

    private static volatile CachedImageLoader instance = null;
    d_2 cache = null;
    private Context context = null;

    private CachedImageLoader(Context context) {
        // The instance lives in a static field, so the application context is kept instead of a
        // possibly short-lived activity.
        this.context = context.getApplicationContext();

        b_2 options = new c_2()
                .a(true)
                .b(true)
                .a();

        e_2 config = new f_2(context.getApplicationContext())
                .a(options)
                .a(new com.b.a.a.a.a.b(com.b.a.c.f.a(this.context, false)))
                .a(50 * 1024 * 1024)
                .b(100)
                .a();

        // This is the same cache object any other caller of getSharedInstance gets.
        cache = SharedImageCache.getSharedInstance();
        cache.a(config);

        // Registered only once, since the constructor runs once per process. The application
        // context then holds this loader through the callback.
        this.context.registerComponentCallbacks(new LowMemoryCallbacks(this));
    }

    /**
     * Double-checked locking. The volatile field makes the fully built instance visible to other
     * threads. Only the first caller's context is ever used.
     */
    public static CachedImageLoader getInstance(Context context) {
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
        cache.b();
        cache.d();
    }

    @Override
    public Drawable loadImage(Uri uri, IImageLoadListener listener) {
        // The future only holds a drawable if the image arrived before this check, so this returns
        // null while a load is pending or after it failed.
        Future<Drawable> future = loadImageAsync(uri, listener, null);
        try {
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
        final com.b.a.b.a.f targetImageSize;
        // xy needs at least two entries. Without xy a 0 x 0 size is passed.
        if (null != xy) {
            targetImageSize = new com.b.a.b.a.f(xy[0], xy[1]);
        } else {
            targetImageSize = new com.b.a.b.a.f(0, 0);
        }

        com.b.a.b.e.b ndr = new com.b.a.b.e.b(uri.toString(), targetImageSize, com.b.a.b.a.i.FIT_INSIDE);

        ImageLoadFuture future = new ImageLoadFuture(this.context, ndr, cache, listener);
        cache.a(uri.toString(), ndr, future);

        return future;
    }

    @Override
    public void removeCacheEntryForUri(Uri uri) {
        cache.a().b( uri.toString() );
        cache.c().b( uri.toString() );
    }
}

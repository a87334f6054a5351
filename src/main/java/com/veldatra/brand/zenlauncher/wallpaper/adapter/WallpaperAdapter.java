/*
 * Serves one PageList as every section and page of the wallpaper grid, and builds center-cropped
 * image cells for it. Each cell shows its thumbnail from a shared memory cache at once. On a miss
 * the cell stays empty, and a task on a three-thread pool downloads the image, caches it and posts
 * it back to the main thread. The view's tag holds the url the view is meant to show, so a
 * recycled view ignores downloads started for an earlier item.
 */
package com.veldatra.brand.zenlauncher.wallpaper.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.veldatra.brand.zenlauncher.R;
import com.veldatra.brand.zenlauncher.wallpaper.data.WallpaperInfo;
import com.veldatra.wallpaper.croplib.CropUtils;
import com.veldatra.wallpaper.flowlib.core.FlowAdapter;
import com.veldatra.wallpaper.flowlib.core.PageList;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The online grid's data (one section of WallpaperInfo) and its item views, whose thumbnails are
 * downloaded in the background and kept in a memory cache.
 */
public class WallpaperAdapter implements FlowAdapter {
    /**
     * Static, so the download threads and the cache are shared by every adapter instance and
     * outlive it.
     */
    private static final ExecutorService THUMB_EXECUTOR = Executors.newFixedThreadPool(3);
    /**
     * Capacity is counted in bytes through sizeOf: 8 MiB holds about eight 512 by 512 ARGB_8888
     * thumbnails of 1 MiB each.
     */
    private static final LruCache<String, Bitmap> THUMB_CACHE =
            new LruCache<String, Bitmap>(8 * 1024 * 1024) {
                @Override
                protected int sizeOf(String key, Bitmap value) {
                    return value.getByteCount();
                }
            };

    private final Context context;
    /**
     * The single list that getSection and getPageList both return, whatever index is asked for.
     */
    private final PageList section = new PageList();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final int gap;

    public WallpaperAdapter(Context context) {
        this.context = context;
        // 2 dp of padding on each side of a cell, for example 6 px at density 3.
        gap = (int) (2 * context.getResources().getDisplayMetrics().density);
    }

    /**
     * Appends items to the section: the screen pages through the list from getDataCount().
     */
    public void setItems(List items) {
        // Items must be WallpaperInfo, because getItemView casts each one.
        section.addAll(items);
    }

    @Override
    public PageList getSection(int index) {
        return section;
    }

    @Override
    public PageList getPageList(int index) {
        return section;
    }

    @Override
    public View getItemView(int sectionIndex, int position, View convertView, ViewGroup parent) {
        // A recycled view must be an ImageView made here; any other type would fail the cast.
        ImageView view = (ImageView) convertView;
        if (view == null) {
            view = new ImageView(context);
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
            view.setPadding(gap, gap, gap, gap);
            view.setBackgroundResource(R.color.wallpaper_thumb_placeholder);
        }
        String url = ((WallpaperInfo) section.get(position)).getThumbUrl();
        // The tag marks which url this view now wants, and ThumbnailTask checks it before showing
        // a result.
        view.setTag(url);
        Bitmap cached = THUMB_CACHE.get(url);
        // Setting null on a miss clears the recycled view's old picture and leaves the placeholder
        // background until the download lands.
        view.setImageBitmap(cached);
        if (cached == null) {
            // The download runs off the main thread; the view is returned at once, still empty.
            THUMB_EXECUTOR.execute(new ThumbnailTask(view, url));
        }
        return view;
    }

    /**
     * Downloads one thumbnail and shows it if its view still shows the same item.
     */
    class ThumbnailTask implements Runnable {
        final ImageView view;
        final String url;

        ThumbnailTask(ImageView view, String url) {
            this.view = view;
            this.url = url;
        }

        @Override
        public void run() {
            InputStream in = null;
            Bitmap bitmap = null;
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                // 15 s each for connecting and for reading; a timeout ends in the catch with no
                // bitmap.
                connection.setConnectTimeout(15000);
                connection.setReadTimeout(15000);
                in = connection.getInputStream();
                // decodeStream returns null for data it cannot decode, which ends the task below.
                bitmap = BitmapFactory.decodeStream(in);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                CropUtils.closeSilently(in);
            }
            if (bitmap == null) {
                return;
            }
            // The cache is filled from the worker thread; LruCache is thread-safe, so no lock is
            // needed here.
            THUMB_CACHE.put(url, bitmap);
            final Bitmap result = bitmap;
            handler.post(new Runnable() {
                public void run() {
                    // Runs on the main thread; if the view has since been rebound to another url,
                    // the result stays only in the cache.
                    if (url.equals(view.getTag())) {
                        view.setImageBitmap(result);
                    }
                }
            });
        }
    }
}

/*
 * Shows the full-size picture named by the "extra_url" intent extra, with an optional preview from
 * "extra_thumbnail", and a button that hands off to SetWallpaperClickListener. The full image goes
 * through a Volley queue owned by this activity, backed by the cache from ImageCacheUtil, and
 * arrives in PictureLoadListener. The thumbnail uses the loader from VolleyManager instead.
 */
package com.midenix.shuffle;

import android.app.Activity;
import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.android.volley.toolbox.Volley;
import com.midenix.shuffle.util.ImageCacheUtil;
import com.midenix.shuffle.util.ResourceUtil;
import com.midenix.shuffle.view.FontTextView;

/**
 * Shows a picture and lets the user set it as wallpaper.
 */
public class ShufflePictureActivity extends Activity {
    /**
     * Package-private, so classes in the same package can reach it.
     */
    Bitmap bitmap;
    RelativeLayout progressBarLayout;
    private RequestQueue requestQueue;
    private ImageLoader imageLoader;
    private ImageView image;
    private FontTextView setWallpaperButton;
    WallpaperManager wallpaperManager;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(ResourceUtil.getLayout(this, "shuffle_activity_picture"));
        // Each opening of this screen builds its own queue.
        requestQueue = Volley.newRequestQueue(this);
        imageLoader = new ImageLoader(requestQueue, ImageCacheUtil.getCache());
        String url = getIntent().getStringExtra("extra_url");
        String thumbnailUrl = getIntent().getStringExtra("extra_thumbnail");
        setWallpaperButton = (FontTextView) findViewById(ResourceUtil.getId(this, "set_wallpaper_iv"));
        progressBarLayout = (RelativeLayout) findViewById(ResourceUtil.getId(this, "progress_bar_layout"));
        image = (ImageView) findViewById(ResourceUtil.getId(this, "image"));
        // A missing or empty url leaves the main image unloaded, while the thumbnail is still
        // handled on its own.
        if (!TextUtils.isEmpty(url)) {
            imageLoader.get(url, new PictureLoadListener(this, image, this));
        }
        if (!TextUtils.isEmpty(thumbnailUrl)) {
            // The preview view is looked up only when a thumbnail URL is given.
            NetworkImageView imageView = (NetworkImageView) findViewById(ResourceUtil.getId(this, "image_preview"));
            imageView.setImageUrl(thumbnailUrl, VolleyManager.getInstance(this).getImageLoader());
        }
        setWallpaperButton.setOnClickListener(new SetWallpaperClickListener(this));
    }

    @Override
    protected void onDestroy() {
        // The queue's dispatcher threads end with the screen that built them.
        requestQueue.stop();
        super.onDestroy();
    }
}

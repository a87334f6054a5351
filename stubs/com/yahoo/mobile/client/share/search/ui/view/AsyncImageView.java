/*
 * Stand-in for the search library's core (not in the tree, not served): an image view that loads its image
 * through the plug-in's image loader.
 */
package com.yahoo.mobile.client.share.search.ui.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;

import com.yahoo.mobile.client.share.search.interfaces.IImageLoadListener;
import com.yahoo.mobile.client.share.search.interfaces.IImageLoader;
import com.yahoo.mobile.client.share.search.settings.SearchSettings;

public class AsyncImageView extends ImageView implements IImageLoadListener {

    private Uri uri;
    private int fadeMs;

    public AsyncImageView(Context context) {
        super(context);
    }

    /** Shows the placeholder until the image at uri arrives (loader null: the plug-in's). */
    public void loadImage(IImageLoader loader, Uri uri, Drawable placeholder, int fadeMs,
            int[] size) {
        this.uri = uri;
        this.fadeMs = fadeMs;
        setImageDrawable(placeholder);
        if (loader == null) {
            loader = SearchSettings.getInstance().getImageLoader(getContext());
        }
        loader.loadImageAsync(uri, this, size);
    }

    public void reset() {
        uri = null;
        setImageDrawable(null);
    }

    @Override
    public void onImageReady(Drawable image) {
    }

    @Override
    public void onImageReady(final Drawable image, final Uri loaded) {
        post(new Runnable() {
            @Override
            public void run() {
                if (loaded != null && loaded.equals(uri)) {
                    setImageDrawable(image);
                    if (fadeMs > 0) {
                        AlphaAnimation fade = new AlphaAnimation(0f, 1f);
                        fade.setDuration(fadeMs);
                        startAnimation(fade);
                    }
                }
            }
        });
    }
}

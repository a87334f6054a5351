/*
 * Volley listener for one full-size picture request of the picture screen: a loaded bitmap
 * replaces the thumbnail in the image view and is stored on the activity, where the wallpaper
 * button reads it.
 */
package com.midenix.shuffle;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.midenix.shuffle.util.ResourceUtil;

/**
 * Shows the full picture over its thumbnail once it has loaded and keeps it for "set as
 * wallpaper"; the loading text goes either way, and a failure is told in a toast.
 */
public class PictureLoadListener implements ImageLoader.ImageListener {

    private final Context context;
    private final ImageView imageView;
    private final ShufflePictureActivity activity;

    public PictureLoadListener(Context context, ImageView imageView,
            ShufflePictureActivity activity) {
        this.context = context;
        this.imageView = imageView;
        this.activity = activity;
    }

    @Override
    public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
        // Volley's ImageLoader may first call back at once with a null bitmap when the picture is
        // not cached, so only a real bitmap hides the loading text.
        Bitmap bitmap = response.getBitmap();
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
            // Until this runs activity.bitmap is null and the wallpaper tap returns early.
            activity.bitmap = bitmap;
            activity.progressBarLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.progressBarLayout.setVisibility(View.GONE);
        Toast.makeText(context, ResourceUtil.getString(context, "shuffle_picture_failed"),
                Toast.LENGTH_SHORT).show();
    }
}
